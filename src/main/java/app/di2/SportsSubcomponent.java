/*
 * Marker injector interface with an empty builder extending ComponentInjector.Factory.
 */
package app.di2;

import inject.ComponentInjector;

public interface SportsSubcomponent extends ComponentInjector {

    interface SportsSubcomponentBuilder extends ComponentInjector.Factory {
    }
}
