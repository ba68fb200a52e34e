/*
 * Marker injector interface whose nested builder only extends ComponentInjector.Factory.
 */
package app.di2;

import inject.ComponentInjector;

public interface UpdateSubcomponent extends ComponentInjector {

    interface UpdateSubcomponentBuilder extends ComponentInjector.Factory {
    }
}
