/*
 * Marker injector interface whose nested builder only extends ComponentInjector.Factory.
 */
package app.di2;

import inject.ComponentInjector;

public interface PlayerSubcomponent extends ComponentInjector {

    interface PlayerSubcomponentBuilder extends ComponentInjector.Factory {
    }
}
