package androidx.room;

/**
 * Stand-in for androidx.room.EmptyResultSetException of room-rxjava2 (not served at a version
 * matching Room 2.3.0): the error a Single query emits when it finds no row.
 */
public class EmptyResultSetException extends RuntimeException {

    public EmptyResultSetException(String message) {
        super(message);
    }
}
