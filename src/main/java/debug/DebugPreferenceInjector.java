/*
 * Assigns a BootEnvStore straight into a DebugPreferenceActivity's field, injecting that
 * dependency.
 */
package debug;

import com.lansatec.app.ui.debug.DebugPreferenceActivity;

import app.storage.BootEnvStore;

public abstract class DebugPreferenceInjector {
  public static void injectBootEnvStore(DebugPreferenceActivity debugPreferenceActivity, BootEnvStore bootEnvStore) {
    debugPreferenceActivity.bootEnvStore = bootEnvStore;
  }
}
