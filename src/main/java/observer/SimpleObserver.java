package observer;

/**
 * Observer with the default callbacks of RxObserver, for callers that only want the value.
 */
public class SimpleObserver<T> extends RxObserver<T> {
}
