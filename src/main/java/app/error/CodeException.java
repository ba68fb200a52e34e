/*
 * Checked exception carrying a public, mutable integer code set at construction.
 */
package app.error;

public class CodeException extends Exception {

    public int code;

    public CodeException(int code) {
        this.code = code;
    }

}
