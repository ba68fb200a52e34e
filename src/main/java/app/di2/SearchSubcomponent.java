/*
 * Injector interface adding no members; its builder only extends ComponentInjector.Factory.
 */
package app.di2;

import inject.ComponentInjector;

public interface SearchSubcomponent extends ComponentInjector {

    interface SearchSubcomponentBuilder extends ComponentInjector.Factory {
    }
}
