package observer;

/**
 * Observer of a request's result, with the default callbacks of RxObserver.
 */
public class ResultSubscriber<T> extends RxObserver<T> {
}
