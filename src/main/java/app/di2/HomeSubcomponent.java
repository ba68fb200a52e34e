/*
 * Marker injector interface whose nested builder only extends ComponentInjector.Factory.
 */
package app.di2;

import inject.ComponentInjector;

public interface HomeSubcomponent extends ComponentInjector {

  interface HomeSubcomponentBuilder extends ComponentInjector.Factory {
  }
}
