/*
 * Marker injector interface with an empty builder extending ComponentInjector.Factory.
 */
package app.di2;

import inject.ComponentInjector;

public interface FeedbackSubcomponent extends ComponentInjector {

    interface FeedbackSubcomponentBuilder extends ComponentInjector.Factory {
    }
}
