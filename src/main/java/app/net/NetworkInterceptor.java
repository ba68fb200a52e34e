/*
 * Forwards each request through the remaining interceptor chain unchanged and returns that chain's
 * response, adding no headers, retries or logging.
 */
package app.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The network interceptor of the shared OkHttpClient. It hands each request that reaches the
 * network on unchanged.
 */
public class NetworkInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
