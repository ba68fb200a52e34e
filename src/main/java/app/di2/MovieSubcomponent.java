/*
 * Marker injector interface with an empty builder extending ComponentInjector.Factory.
 */
package app.di2;

import inject.ComponentInjector;

public interface MovieSubcomponent extends ComponentInjector {

    interface MovieSubcomponentBuilder extends ComponentInjector.Factory {
    }
}
