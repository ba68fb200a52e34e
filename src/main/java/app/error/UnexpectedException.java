/*
 * Unchecked exception with no members, so callers need no throws clause.
 */
package app.error;

public class UnexpectedException extends RuntimeException {
}
