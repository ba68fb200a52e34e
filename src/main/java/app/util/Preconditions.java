/*
 * Returns its argument unchanged, so it can wrap a provided value inline; a null argument throws
 * NullPointerException.
 */
package app.util;

/**
 * Null check for the values the modules provide.
 */
public final class Preconditions {

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return reference;
    }
}
