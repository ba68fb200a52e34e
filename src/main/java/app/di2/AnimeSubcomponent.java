/*
 * Injector interface with a nested builder that only extends ComponentInjector.Factory.
 */
package app.di2;

import inject.ComponentInjector;

public interface AnimeSubcomponent extends ComponentInjector {

    interface AnimeSubcomponentBuilder extends ComponentInjector.Factory {
    }
}
