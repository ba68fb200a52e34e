/*
 * Writes the context, API locator and settings into the public fields of a ClickEventReportHook;
 * each setter is independent, and the factory calls all three right after construction.
 */
package app.report;

import android.content.Context;

import app.locator.ApiLocator;
import app.storage.SettingsPrefs;

public abstract class ClickEventReportHook_MembersInjector {
  public static void injectContext(ClickEventReportHook instance, Context context) {
    instance.context = context;
  }

  public static void injectApiLocator(ClickEventReportHook instance, ApiLocator apiLocator) {
    instance.apiLocator = apiLocator;
  }

  public static void injectSettings(ClickEventReportHook instance, SettingsPrefs settings) {
    instance.settings = settings;
  }
}
