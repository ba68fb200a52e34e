/*
 * Null-aware equality: the same reference or both null gives true; otherwise a.equals(b) decides.
 */
package app.util;

public final class ObjectUtils {

    private ObjectUtils() {
    }

    public static boolean equals(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
