/*
 * Injector interface with a nested builder that only extends ComponentInjector.Factory.
 */
package app.di2;

import inject.ComponentInjector;

public interface DetailSubcomponent extends ComponentInjector {

    interface DetailSubcomponentBuilder extends ComponentInjector.Factory {
    }
}
