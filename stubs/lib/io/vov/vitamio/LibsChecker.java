// Plain stand-in: the native libraries are always there.
package io.vov.vitamio;

import android.app.Activity;

public class LibsChecker {

    /**
     * Always true, where Vitamio returns false while its native libraries are not yet set up.
     */
    public static boolean checkVitamioLibs(Activity context) {
        return true;
    }
}
