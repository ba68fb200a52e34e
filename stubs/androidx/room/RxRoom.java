package androidx.room;

import java.util.concurrent.Callable;

import io.reactivex.Single;

/**
 * Stand-in for androidx.room.RxRoom of room-rxjava2 (not served at a version matching Room 2.3.0):
 * only createSingle, which the hand-written DAOs call.
 */
public class RxRoom {

    /**
     * A Single that runs the callable on each subscribe and emits its value, or its thrown error
     * (for example EmptyResultSetException) as onError.
     */
    public static <T> Single<T> createSingle(final Callable<T> callable) {
        return Single.fromCallable(callable);
    }
}
