/*
 * Injector interface adding no members; its builder only extends ComponentInjector.Factory.
 */
package app.di2;

import inject.ComponentInjector;

public interface CollectSubcomponent extends ComponentInjector {

    interface CollectSubcomponentBuilder extends ComponentInjector.Factory {
    }
}
