/*
 * Case-sensitive string comparison that treats two nulls as equal.
 */
package app.util;

public class StringUtils {
    /**
     * Equal texts, or both null.
     */
    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
