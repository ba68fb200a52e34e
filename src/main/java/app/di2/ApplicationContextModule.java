/*
 * Supplies the application Context by returning the given Application itself, unchanged.
 */
package app.di2;

import android.app.Application;
import android.content.Context;

public class ApplicationContextModule {

    public Context provideApplicationContext(Application application) {
        return application;
    }

}
