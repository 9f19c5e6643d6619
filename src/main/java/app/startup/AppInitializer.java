/*
 * Contract for startup components: init prepares one for the application, release undoes it.
 */
package app.startup;

import android.app.Application;

public interface AppInitializer {
    void init(Application application);

    void release(Application application);
}
