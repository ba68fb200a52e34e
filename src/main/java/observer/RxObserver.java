/*
 * One subclass can serve both source kinds by overriding onNext alone. Because onSuccess only
 * forwards to onNext, a Single never triggers onComplete here. Every callback is a no-op except
 * onError, which prints the trace.
 */
package observer;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Base observer with empty callbacks; subclasses override what they need. It serves Observable
 * and Single sources alike: a Single's value arrives in onNext.
 */
public class RxObserver<T> implements Observer<T>, SingleObserver<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(T t) {
        onNext(t);
    }

    @Override
    public void onNext(T t) {
    }

    /**
     * Prints the trace; subclasses that handle the error call super or drop it.
     */
    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}
