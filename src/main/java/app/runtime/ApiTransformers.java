/*
 * Moves RxJava streams onto a background scheduler and delivers their results on the Android main
 * thread. It also turns a Single of ApiResult into either that result's data or a
 * MessageException. Each transformer factory returns a lambda or method reference that delegates
 * to the matching transformX method. Every transformX method gets its background scheduler from
 * ioScheduler.
 */
package app.runtime;

import com.lansatec.app.model.entity.ApiResult;

import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.error.MessageException;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public abstract class ApiTransformers {
    /**
     * Pool size is twice the processor count plus one, e.g. 9 threads on a 4-core device;
     * ioScheduler wraps it only when SchedulerConfig.useCustomExecutor() returns true.
     */
    public static ExecutorService executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() * 2 + 1);

    public static io.reactivex.CompletableTransformer completableTransformer() {
        return (io.reactivex.CompletableTransformer) ApiTransformers::transformCompletable;
    }

    public static <T> io.reactivex.FlowableTransformer<T, T> flowableTransformer() {
        // The raw cast lets the untyped transformFlowable serve any element type T, since the
        // stream's element type is left unchanged.
        return (io.reactivex.FlowableTransformer) ApiTransformers::transformFlowable;
    }

    public static Scheduler ioScheduler() {
        // The choice is made on every call, so a change in SchedulerConfig affects only streams
        // composed afterwards; Schedulers.from builds a new Scheduler around the shared pool each
        // time.
        return SchedulerConfig.useCustomExecutor() ? io.reactivex.schedulers.Schedulers.from(executor) : io.reactivex.schedulers.Schedulers.io();
    }

    public static io.reactivex.CompletableSource transformCompletable(io.reactivex.Completable observable) {
        // subscribeOn decides where upstream work starts, while observeOn hands every downstream
        // signal to the main looper.
        return observable.subscribeOn(ioScheduler()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public static org.reactivestreams.Publisher transformFlowable(io.reactivex.Flowable observable) {
        return observable.subscribeOn(ioScheduler()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public static io.reactivex.MaybeSource transformMaybe(io.reactivex.Maybe observable) {
        return observable.subscribeOn(ioScheduler()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public static io.reactivex.ObservableSource transformObservable(io.reactivex.Observable observable) {
        return observable.subscribeOn(ioScheduler()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public static SingleSource transformSingle(Single observable) {
        return observable.subscribeOn(ioScheduler()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public static boolean isSuccess(ApiResult response) {
        // Any non-null response counts as success here whatever its status; the status itself is
        // checked afterwards in toDataOrError.
        return !app.util.ObjectUtils.equals(response, null);
    }

    public static io.reactivex.MaybeSource toDataOrError(ApiResult response) throws IllegalAccessException, NoSuchFieldException {
        // Status 0 is the only success value; any other status becomes an error carrying the
        // response's message.
        if (response.getStatus() == 0) {
            // Maybe.just rejects null, so an absent payload is replaced by a plain Object through
            // reflection; the field must be named "data" and declared on the response's own
            // runtime class, or NoSuchFieldException is thrown.
            if (null == response.getData()) {
                Field field = response.getClass().getDeclaredField("data");
                field.setAccessible(true);
                field.set(response, new Object());
            }
            return io.reactivex.Maybe.just(response.getData());
        }
        return io.reactivex.Maybe.error(new MessageException(response.getMessage()));
    }

    public static SingleSource apiTransform(Single observable) {
        // The Single is first moved to io and main threads, then filtered into a Maybe, then
        // flat-mapped to data or an error; reflection exceptions thrown inside flatMap arrive as
        // onError, and toSingle fails with NoSuchElementException if the filter drops the value.
        return observable.compose(singleTransformer())
                .filter(apiResult -> isSuccess((ApiResult) apiResult)).flatMap(t -> toDataOrError((ApiResult) t)).toSingle();
    }


    public static <T> io.reactivex.MaybeTransformer<T, T> maybeTransformer() {
        return observable -> transformMaybe(observable);
    }

    public static <T> io.reactivex.ObservableTransformer<T, T> observableTransformer() {
        return observable -> transformObservable(observable);
    }

    public static <T> SingleTransformer<T, T> singleTransformer() {
        return observable -> transformSingle(observable);
    }

    public static <T> SingleTransformer<ApiResult<T>, T> apiTransformer() {
        // Narrows a Single of ApiResult<T> to a Single of T through apiTransform; the element type
        // is not checked at runtime.
        return observable -> apiTransform(observable);
    }

    /**
     * Same transformer as singleTransformer: subscribe on io, observe on the main thread.
     */
    public static <T> SingleTransformer<T, T> applySchedulers() {
        return singleTransformer();
    }
}
