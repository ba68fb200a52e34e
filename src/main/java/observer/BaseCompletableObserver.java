/*
 * Ignores subscription and completion and prints the stack trace of any error. Subclasses override
 * only the callbacks they need, and an unhandled error still leaves a trace.
 */
package observer;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

/**
 * Base observer of a Completable with empty callbacks; the error trace is printed.
 */
public class BaseCompletableObserver implements CompletableObserver {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }
}
