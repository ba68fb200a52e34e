/*
 * Marker injector interface; its nested builder adds nothing to ComponentInjector.Factory.
 */
package app.di2;

import inject.ComponentInjector;

public interface PushSubcomponent extends ComponentInjector {

    interface PushSubcomponentBuilder extends ComponentInjector.Factory {
    }
}
