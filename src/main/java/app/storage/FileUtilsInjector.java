/*
 * Fills the context dependency of an already constructed FileUtils after creation.
 */
package app.storage;

import android.content.Context;

public abstract class FileUtilsInjector {

  /**
   * Writes the context straight into the FileUtils field, with no checks.
   */
  public static void injectContext(FileUtils instance, Context context) {
    instance.context = context;
  }

}
