/*
 * Rewrites request URLs to test variants before they are sent. When the URL contains any of the
 * three filter strings and the store is not enabled, every ".json" in it becomes "_test.json",
 * e.g. a/config.json becomes a/config_test.json. Otherwise the request proceeds with the same URL.
 */
package app.net;

import app.storage.BootEnvStore;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TestUrlInterceptor implements Interceptor {
    public BootEnvStore store;
    public String urlFilterFirst;
    public String urlFilterSecond;
    public String urlFilterThird;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String oldUrl = request.url().toString();
        String newUrl = oldUrl;
        if ((oldUrl.contains(urlFilterFirst) || oldUrl.contains(urlFilterSecond) || oldUrl.contains(urlFilterThird)) && !store.isEnabled()) {
            newUrl = oldUrl.replace(".json", "_test.json");
        }
        Request newRequest = request.newBuilder()
                .url(newUrl)
                .build();
        return chain.proceed(newRequest != null ? newRequest : request);
    }
}
