/*
 * Marker injector interface whose nested builder only extends ComponentInjector.Factory.
 */
package app.di2;

import inject.ComponentInjector;

public interface CommentSubcomponent extends ComponentInjector {

    interface CommentSubcomponentBuilder extends ComponentInjector.Factory {
    }
}
