/*
 * Sets an AppPrefs instance's converter field after construction.
 */
package app.storage;

import app.runtime.JsonCompat;

public abstract class AppPrefsInjector {

  public static void injectConverter(AppPrefs instance, JsonCompat converter) {
    instance.converter = converter;
  }
}
