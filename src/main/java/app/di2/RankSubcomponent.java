/*
 * Injector interface whose nested builder only extends ComponentInjector.Factory, adding nothing.
 */
package app.di2;

import inject.ComponentInjector;

public interface RankSubcomponent extends ComponentInjector {

    interface RankSubcomponentBuilder extends ComponentInjector.Factory {
    }
}
