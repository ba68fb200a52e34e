/*
 * Injector interface whose nested builder only extends ComponentInjector.Factory, adding nothing.
 */
package app.di2;

import inject.ComponentInjector;

public interface FavoriteSubcomponent extends ComponentInjector {

    interface FavoriteSubcomponentBuilder extends ComponentInjector.Factory {
    }
}
