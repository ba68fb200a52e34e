/*
 * Marker injector interface; its nested builder adds nothing to ComponentInjector.Factory.
 */
package app.di2;

import inject.ComponentInjector;

public interface DownloadSubcomponent extends ComponentInjector {

    interface DownloadSubcomponentBuilder extends ComponentInjector.Factory {
    }
}
