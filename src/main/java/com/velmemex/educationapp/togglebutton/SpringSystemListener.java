package com.velmemex.educationapp.togglebutton;

import com.facebook.rebound.BaseSpringSystem;

/**
 * listen for the convergence of all of the springs in the system.
 */
public interface SpringSystemListener {

    /**
     * called before working.
     *
     * @param springSystem
     */
    public void onBeforeIntegrate(BaseSpringSystem springSystem);

    /**
     * called after working.
     *
     * @param springSystem
     */
    public void onAfterIntegrate(BaseSpringSystem springSystem);

}
