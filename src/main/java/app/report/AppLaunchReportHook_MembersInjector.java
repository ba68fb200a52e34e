/*
 * Writes a context or an API locator into the public fields of an AppLaunchReportHook; the factory
 * calls both right after construction.
 */
package app.report;

import android.content.Context;

import app.locator.ApiLocator;

public abstract class AppLaunchReportHook_MembersInjector {
  public static void injectContext(AppLaunchReportHook instance, Context context) {
    instance.context = context;
  }

  public static void injectApiLocator(AppLaunchReportHook instance, ApiLocator apiLocator) {
    instance.hdpApiLocator = apiLocator;
  }
}
