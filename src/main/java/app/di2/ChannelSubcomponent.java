/*
 * Marker injector interface with an empty builder extending ComponentInjector.Factory.
 */
package app.di2;

import inject.ComponentInjector;

public interface ChannelSubcomponent extends ComponentInjector {

    interface ChannelSubcomponentBuilder extends ComponentInjector.Factory {
    }
}
