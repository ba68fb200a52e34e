/*
 * Marker injector interface whose nested builder only extends ComponentInjector.Factory.
 */
package app.di2;

import inject.ComponentInjector;

public interface SeriesSubcomponent extends ComponentInjector {

    interface SeriesSubcomponentBuilder extends ComponentInjector.Factory {
    }
}
