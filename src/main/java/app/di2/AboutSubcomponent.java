/*
 * Marker injector interface whose nested builder only extends ComponentInjector.Factory.
 */
package app.di2;

import inject.ComponentInjector;

public interface AboutSubcomponent extends ComponentInjector {

    interface AboutSubcomponentBuilder extends ComponentInjector.Factory {
    }
}
