/*
 * Replaces a BootEnvStore's context after construction; the fields derived from the old one stay
 * as they were.
 */
package app.storage;

public abstract class BootEnvStoreBinder {
    public static void setContext(BootEnvStore target,
                                  android.content.Context value) {
        target.context = value;
    }
}
