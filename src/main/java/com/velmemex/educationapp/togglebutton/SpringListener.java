package com.velmemex.educationapp.togglebutton;

import com.facebook.rebound.Spring;

/**
 * Listen for spring rest and activation events
 */
public interface SpringListener {

    /**
     * triggered when spring is checked and found to be active.
     *
     * @param spring
     */
    public void onSpringActivate(Spring spring);

    /**
     * triggered during each integration step where the spring is active.
     *
     * @param spring
     */
    public void onSpringUpdate(Spring spring);

    /**
     * triggered when the spring comes to a natural rest.
     *
     * @param spring
     */
    public void onSpringAtRest(Spring spring);

    /**
     * triggered when the end state of a spring has changed.
     *
     * @param spring
     */
    public void onSpringEndStateChange(Spring spring);

}
