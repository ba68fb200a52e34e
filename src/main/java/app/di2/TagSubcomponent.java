/*
 * Injector interface adding no members; its builder only extends ComponentInjector.Factory.
 */
package app.di2;

import inject.ComponentInjector;

public interface TagSubcomponent extends ComponentInjector {

    interface TagSubcomponentBuilder extends ComponentInjector.Factory {
    }
}
