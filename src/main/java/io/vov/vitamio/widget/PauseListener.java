/*
 * Declares a single-method callback that passes implementers a boolean pause flag.
 */
package io.vov.vitamio.widget;

public interface PauseListener {
    void IsPause(boolean isPause);
}
