/*
 * Checked exception whose message ErrorMessages returns directly as user text.
 */
package app.error;

public class MessageException extends Exception {

    public MessageException(String message) {
        super(message);
    }

}
