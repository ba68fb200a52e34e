/*
 * Injector interface adding no members; its builder only extends ComponentInjector.Factory.
 */
package app.di2;

import inject.ComponentInjector;

public interface NewsSubcomponent extends ComponentInjector {

    interface NewsSubcomponentBuilder extends ComponentInjector.Factory {
    }
}
