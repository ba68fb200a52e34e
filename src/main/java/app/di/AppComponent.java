/*
 * Declares the app's injector component. Its builder accepts any object through bindObject, casts
 * it to App and wraps it in an AppModule, which the concrete builder stores through appModule.
 */
package app.di;

import com.lansatec.app.App;

import app.di3.AppModule;

import inject.ComponentInjector;

public interface AppComponent extends ComponentInjector {

    abstract class AppInjectorBuilder extends ComponentInjector.Builder {

        /**
         * The cast is unchecked, so any object that is not an App throws ClassCastException.
         */
        @Override
        public void bindObject(Object object) {
            bindApp((App) object);
        }

        public void bindApp(App app) {
            appModule(new AppModule(app));
        }

        public abstract AppInjectorBuilder appModule(AppModule appModule);
    }

}
