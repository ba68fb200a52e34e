/*
 * Checked exception with no members of its own beyond Exception.
 */
package app.error;

public class LoginException extends Exception {
}
