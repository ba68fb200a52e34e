/*
 * Injector interface whose nested builder only extends ComponentInjector.Factory, adding nothing.
 */
package app.di2;

import inject.ComponentInjector;

public interface CacheSubcomponent extends ComponentInjector {

    interface CacheSubcomponentBuilder extends ComponentInjector.Factory {
    }
}
