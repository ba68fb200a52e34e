package app.runtime;

import com.lansatec.app.model.entity.ApiResult;

import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.error.MessageException;
import u2c8u674.u1427u1427_2;
import u2c8u674.u1d35u1d35_2;
import u2c8u674.u2beu2be_2;
import u2c8u674.u640u640_2;

public abstract class ApiTransformers {
    /**
     * Pool size is twice the core count plus one, so 4 cores give 9 threads.
     */
    public static ExecutorService executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() * 2 + 1);

    public static u2c8u674.u2c9_2 locatorTransformer() {
        return (u2c8u674.u2c9_2) ApiTransformers::transformLocator;
    }

    public static u2c8u674.u5d9_2 blockSourceTransformer() {
        return (u2c8u674.u5d9_2) ApiTransformers::transformBlockSource;
    }

    /**
     * The shared executor is used only when SchedulerConfig.useCustomExecutor() is on.
     */
    public static u1427u1427_2 ioScheduler() {
        return SchedulerConfig.useCustomExecutor() ? u2c9u674.u2bb_2.ʼ(executor) : u2c9u674.u2bb_2.ʽ();
    }

    public static u2c8u674.u2c8_2 transformLocator(u2c8u674.u2bc_2 observable) {
        return observable.ᐧ(ioScheduler()).י(u2c8u1d35.u2bb_2.ʻ());
    }

    public static u2cau640.u2bb_2 transformBlockSource(u2c8u674.u2cb_2 observable) {
        return observable.ʻʽ(ioScheduler()).ˊˊ(u2c8u1d35.u2bb_2.ʻ());
    }

    public static u2c8u674.u1d54_2 transformSingle(u2c8u674.u640_2 observable) {
        return observable.ᐧᐧ(ioScheduler()).ﹳ(u2c8u1d35.u2bb_2.ʻ());
    }

    public static u2c8u674.ufe76_2 transformCompletable(u2c8u674.u2071_2 observable) {
        return observable.ʻᴵ(ioScheduler()).ʻˉ(u2c8u1d35.u2bb_2.ʻ());
    }

    public static u2beu2be_2 transformObservable(u1d35u1d35_2 observable) {
        return observable.ʾʾ(ioScheduler()).ᐧᐧ(u2c8u1d35.u2bb_2.ʻ());
    }

    /**
     * True for any non-null response, so all status handling lives in toDataOrError.
     */
    public static boolean isSuccess(ApiResult response) {
        return !app.util.ObjectUtils.equals(response, null);
    }

    /**
     * Status 0 passes the data on; any other status becomes a MessageException carrying the server
     * message. Null data is replaced by a new Object through the field named "data" declared on
     * the runtime class. Renaming that field makes this throw NoSuchFieldException.
     */
    public static u2c8u674.u1d54_2 toDataOrError(ApiResult response) throws IllegalAccessException, NoSuchFieldException {
        if (response.getStatus() == 0) {
            if (null == response.getData()) {
                Field field = response.getClass().getDeclaredField("data");
                field.setAccessible(true);
                field.set(response, new Object());
            }
            return u2c8u674.u640_2.ᵢ(response.getData());
        }
        return u2c8u674.u640_2.ـ(new MessageException(response.getMessage()));
    }

    public static u2beu2be_2 apiTransform(u1d35u1d35_2 observable) {
        return observable.ˈ(observableTransformer())
                .ᵢ(apiResult -> isSuccess((ApiResult) apiResult)).ᴵ(t -> toDataOrError((ApiResult) t)).ʽʽ();
    }


    public static u2c8u674.u1d62_2 singleTransformer() {
        return observable -> transformSingle(observable);
    }

    public static u2c8u674.uff9e_2 completableTransformer() {
        return observable -> transformCompletable(observable);
    }

    public static u640u640_2 observableTransformer() {
        return observable -> transformObservable(observable);
    }

    public static u640u640_2 apiTransformer() {
        return observable -> apiTransform(observable);
    }
}
