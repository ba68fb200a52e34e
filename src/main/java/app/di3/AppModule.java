/*
 * Builds the app's shared objects from one Application: the database, JSON mappers, the HTTP stack
 * and an OSS storage client, each through a provide method that the factories in this package
 * call. Objects are passed along as parameters: provideCache and the interceptors feed
 * provideOkHttpClient, whose client and a JsonCompat converter feed every Retrofit builder, while
 * provideCredentialProvider and provideClientConfiguration feed provideOssClient. Base URLs and
 * the OSS endpoint are read from the oss_server preferences at each call. Apart from
 * provideApplication and provideAppDatabase, every provide method builds a new object each time,
 * so any sharing is up to the caller.
 */
package app.di3;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lansatec.app.data.dao.AppDatabase;
import com.lansatec.params.HdpParams;

import java.security.KeyStore;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import app.net.NetworkInterceptor;
import app.net.LoggingInterceptor;
import app.net.TestUrlInterceptor;

import app.runtime.BooleanTypeAdapter;
import app.runtime.JsonCompat;
import app.runtime.LogUtils;
import app.runtime.TrustedSocketFactory;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import retrofit2.Retrofit;

public class AppModule {

    /**
     * Context source for the database, the HTTP cache directory, the oss_server preferences and
     * the OSS client; set once in the constructor.
     */
    public Application application;

    /**
     * Static, so the logging lambda can forward each line without capturing this module.
     */
    public static void logOkHttp(String message) {
        LogUtils.info(LogUtils.makeTag("OkHttpClient"), message);
    }

    public AppModule(Application application) {
        this.application = application;
    }

    public AppDatabase provideAppDatabase() {
        return AppDatabase.getInstance(application);
    }

    public Application provideApplication() {
        return application;
    }

    /**
     * Gson treats boolean and Boolean as separate types, so the same adapter is registered for
     * both to make primitive and boxed fields parse alike.
     */
    public Gson provideGson() {
        return new GsonBuilder()
                .registerTypeAdapter(boolean.class, new BooleanTypeAdapter())
                .registerTypeAdapter(Boolean.class, new BooleanTypeAdapter())
                .create();
    }

    /**
     * Returns the logging interceptor. Its lines go to LogUtils under the
     * OkHttpClient tag.
     */
    public LoggingInterceptor provideLoggingInterceptor() {
        return new LoggingInterceptor((message) -> AppModule.logOkHttp(message));
    }


    private OSSClient createOssClient(OSSCredentialProvider credentialProvider, ClientConfiguration clientConfiguration) {
        // The endpoint is read from preferences at call time, so a changed oss value applies only
        // to clients built afterwards.
        return new OSSClient(application, getOssEndpoint(), credentialProvider, clientConfiguration);
    }

    // Builds the OSS client on a separate thread and waits for it
    public OSSClient provideOssClient(OSSCredentialProvider credentialProvider, ClientConfiguration clientConfiguration) {
        // Each call makes its own single-thread executor, so concurrent callers do not queue
        // behind one another.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            // get() blocks the caller until the client is built. On failure or interruption the
            // stack trace is printed and null is returned. The thread ends once the client is built.
            return executor.submit(() -> createOssClient(credentialProvider, clientConfiguration)).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            executor.shutdown();
        }
        // Reached only after an ExecutionException or InterruptedException was caught;
        // OssClientFactory hands this null to Preconditions.checkNotNull.
        return null;
    }

    public ObjectMapper provideObjectMapper() {
        final ObjectMapper objectMapper = new ObjectMapper();
        // Unknown JSON fields are skipped instead of throwing, so extra fields sent by a server do
        // not break deserialization.
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        return objectMapper;
    }

    public OkHttpClient provideOkHttpClient(Cache cache,
                                            LoggingInterceptor loggingInterceptor,
                                            TestUrlInterceptor testUrlInterceptor,
                                            NetworkInterceptor networkInterceptor
    ) {
        // Starts from default client settings; the cache, TLS setup and interceptors below are
        // layered on top.
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient().newBuilder();

        // With the cache from provideCache, responses are stored under the app cache directory, up
        // to 10 MiB.
        okHttpClientBuilder.cache(cache);

        final X509TrustManager trustManager;
        try {
            // Use the platform's default trust store
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            // Takes the first trust manager and casts it; if it is not an X509TrustManager, the
            // ClassCastException is caught below.
            trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];

            // The same trust manager goes to TrustedSocketFactory and to the builder, so both work
            // from one set of trusted certificates.
            final SSLSocketFactory sslSocketFactory = new TrustedSocketFactory(trustManager);

            okHttpClientBuilder.sslSocketFactory(sslSocketFactory, trustManager);
        } catch (Exception e) {
            // Any failure in the TLS setup is rethrown unchecked, so no client is returned without
            // it.
            throw new RuntimeException(e);
        }
        // Application interceptors run in the order added, so testUrlInterceptor sees the request
        // before loggingInterceptor. networkInterceptor is a network interceptor: it runs only for
        // requests that reach the network, not for cache hits.
        okHttpClientBuilder.addInterceptor(testUrlInterceptor);
        okHttpClientBuilder.addNetworkInterceptor(networkInterceptor);
        okHttpClientBuilder.addInterceptor(loggingInterceptor);

        return okHttpClientBuilder.build();
    }

    public Retrofit provideRetrofit(OkHttpClient okHttpClient, JsonCompat jsonCompat) {
        // The base URL is read from the api preference when this runs; a later change affects only
        // Retrofit instances built afterwards.
        return new Retrofit.Builder()
                .baseUrl(getMemberApiUrl())
                .addConverterFactory(jsonCompat.getAdapter())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }

    public Retrofit provideBackupRetrofit(OkHttpClient okHttpClient, JsonCompat jsonCompat) {
        // Same construction as provideRetrofit, giving a second, separate instance on the member
        // API URL.
        return new Retrofit.Builder()
                .baseUrl(getMemberApiUrl())
                .addConverterFactory(jsonCompat.getAdapter())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }

    public Retrofit providePrimaryRetrofit(OkHttpClient okHttpClient, JsonCompat jsonCompat, String mirrorUrl) {
        // The base URL comes from the caller; Retrofit rejects a URL it cannot parse, and one with
        // path segments must end in '/'.
        return new Retrofit.Builder()
                .baseUrl(mirrorUrl)
                .addConverterFactory(jsonCompat.getAdapter())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }

    public Retrofit provideSecondaryRetrofit(OkHttpClient okHttpClient, JsonCompat jsonCompat, String mirrorUrl) {
        // Same construction as providePrimaryRetrofit, with a caller-supplied base URL.
        return new Retrofit.Builder()
                .baseUrl(mirrorUrl)
                .addConverterFactory(jsonCompat.getAdapter())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }

    public Retrofit provideTertiaryRetrofit(OkHttpClient okHttpClient, JsonCompat jsonCompat, String host) {
        // Same construction again; host must meet the same base URL rules.
        return new Retrofit.Builder()
                .baseUrl(host)
                .addConverterFactory(jsonCompat.getAdapter())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }

    public ExecutorService provideExecutorService() {
        // A new executor on every call; whoever receives it is responsible for shutting it down.
        return Executors.newSingleThreadExecutor();
    }

    public Cache provideCache() {
        // 10 * 1024 * 1024 = 10,485,760 bytes, the most the cache keeps on disk before evicting
        // entries.
        int cacheSize = 10 * 1024 * 1024;
        return new Cache(application.getCacheDir(), cacheSize);
    }

    public ClientConfiguration provideClientConfiguration() {
        ClientConfiguration conf = new ClientConfiguration();
        // Both timeouts are in milliseconds: 15 * 1000 = 15000, so connecting and a stalled socket
        // each wait up to 15 seconds.
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        return conf;
    }

    public OSSCredentialProvider provideCredentialProvider() {
        // Builds credentials from the access key id and secret that HdpParams reads for this
        // application, anew on each call.
        return new OSSPlainTextAKSKCredentialProvider(HdpParams.ossAccessKeyId(application), HdpParams.ossAccessKeySecret(application));
    }

    public String getPrimaryOssUrl() {
        // Read on every call; the built-in default is returned while os1 has never been written.
        SharedPreferences sharedPreferences = application.getSharedPreferences("oss_server", Context.MODE_PRIVATE);
        return sharedPreferences.getString("os1", "http://config.tvhost.example");
    }

    public String getSecondaryOssUrl() {
        SharedPreferences sharedPreferences = application.getSharedPreferences("oss_server", Context.MODE_PRIVATE);
        // Same lookup under os2; an absent key yields the loopback address.
        return sharedPreferences.getString("os2", "http://127.0.0.1");
    }

    public String getTertiaryOssUrl() {
        SharedPreferences sharedPreferences = application.getSharedPreferences("oss_server", Context.MODE_PRIVATE);
        // Same lookup under os3; an absent key yields the loopback address.
        return sharedPreferences.getString("os3", "http://127.0.0.1");
    }

    /**
     * 会员接口和OSS的地址与配置镜像一样放在oss_server里，缺省为正式地址。
     */
    public String getMemberApiUrl() {
        SharedPreferences sharedPreferences = application.getSharedPreferences("oss_server", Context.MODE_PRIVATE);
        return sharedPreferences.getString("api", "https://api.tvhost.example");
    }

    public String getOssEndpoint() {
        SharedPreferences sharedPreferences = application.getSharedPreferences("oss_server", Context.MODE_PRIVATE);
        // The default endpoint applies only until an oss value is written to oss_server.
        return sharedPreferences.getString("oss", "http://oss-cn-shenzhen.aliyuncs.com");
    }

}
