/*
 * Static setters that put the store and the three filter strings into a TestUrlInterceptor's
 * public fields after construction; TestUrlInterceptorProvider.get calls each of them once for
 * every new instance.
 */
package app.net;

public abstract class TestUrlInterceptorBinder {
    public static void setStore(TestUrlInterceptor target,
                                app.storage.BootEnvStore value) {
        target.store = value;
    }

    public static void setFirstUrlFilter(TestUrlInterceptor target, java.lang.String value) {
        target.urlFilterFirst = value;
    }

    public static void setSecondUrlFilter(TestUrlInterceptor target, java.lang.String value) {
        target.urlFilterSecond = value;
    }

    public static void setThirdUrlFilter(TestUrlInterceptor target, java.lang.String value) {
        target.urlFilterThird = value;
    }
}
