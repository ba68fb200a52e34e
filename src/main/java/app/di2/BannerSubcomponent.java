/*
 * Marker injector interface; its nested builder adds nothing to ComponentInjector.Factory.
 */
package app.di2;

import inject.ComponentInjector;

public interface BannerSubcomponent extends ComponentInjector {

    interface BannerSubcomponentBuilder extends ComponentInjector.Factory {
    }
}
