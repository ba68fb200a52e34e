/*
 * Injector interface adding no members; its builder only extends ComponentInjector.Factory.
 */
package app.di2;

import inject.ComponentInjector;

public interface HistorySubcomponent extends ComponentInjector {

    interface HistorySubcomponentBuilder extends ComponentInjector.Factory {
    }
}
