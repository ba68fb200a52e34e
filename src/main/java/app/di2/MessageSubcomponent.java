/*
 * Injector interface whose nested builder only extends ComponentInjector.Factory, adding nothing.
 */
package app.di2;

import inject.ComponentInjector;

public interface MessageSubcomponent extends ComponentInjector {

    interface MessageSubcomponentBuilder extends ComponentInjector.Factory {
    }
}
