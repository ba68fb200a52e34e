/*
 * Lets ChannelAdapterProvider write ChannelAdapter's settings field from outside that class, with
 * no null check.
 */
package app.channel.ui;

import app.storage.SettingsPrefs;

public abstract class ChannelAdapterMembersInjector {
  /**
   * Sets settings after construction; it stays unset until this runs.
   */
  public static void injectSettings(ChannelAdapter instance, SettingsPrefs settings) {
    instance.settings = settings;
  }
}
