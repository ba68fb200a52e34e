/*
 * Marker injector interface with an empty builder extending ComponentInjector.Factory.
 */
package app.di2;

import inject.ComponentInjector;

public interface RegisterSubcomponent extends ComponentInjector {

    interface RegisterSubcomponentBuilder extends ComponentInjector.Factory {
    }
}
