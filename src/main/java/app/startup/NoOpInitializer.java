/*
 * Initializer whose init and release both do nothing.
 */
package app.startup;

import android.app.Application;

public class NoOpInitializer implements AppInitializer {
    @Override
    public void init(Application app) {

    }

    @Override
    public void release(Application app) {

    }
}
