/*
 * Starts BackEnd's server for the App, takes objects from the App's component and makes real
 * requests through them. The server is stopped in finally whether or not an assertion fails. The
 * first test waits for the member repository's asynchronous chain by polling and idling the main
 * looper. The second writes a file into the served folder and fetches it through the App's
 * OkHttpClient.
 */
package app.di3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import com.lansatec.app.App;
import com.lansatec.app.BackEnd;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.advert.MemberRepository;
import app.di.PluginHost;
import io.reactivex.observers.TestObserver;
import standin.BackEndServer;

/**
 * The member API and WeChat QR hosts are settings: pointed at the stand-in, the login QR code is
 * asked for through both and arrives as a picture. The App's client logs each answer on its way.
 */
@RunWith(RobolectricTestRunner.class)
public class HostSettingsTest {

    @Test
    public void loginQrCodeComesFromTheHostsTheSettingsName() throws Exception {
        // No @Config override here, so the application is the App, and its component is available.
        App app = (App) RuntimeEnvironment.getApplication();
        BackEndServer server = BackEnd.start(app);
        try {
            // The provider's result is cast to MemberRepository.
            MemberRepository members = (MemberRepository) ((PluginHost) app.component).memberRepositoryProvider.get();
            TestObserver<Object> qr = members.ensureMemberType().test();
            // Up to 100 rounds of 50 ms, about 5 seconds in all. Each round idles the main looper
            // so callbacks posted there run, and the loop ends as soon as a value or an error
            // arrives.
            for (int i = 0; i < 100 && qr.valueCount() == 0 && qr.errorCount() == 0; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Exactly one value and no error; a timeout would fail here with zero values.
            qr.assertNoErrors().assertValueCount(1);
            // The sample's member type gave the uuid that the QR request carries.
            assertEquals("3f6c2a9e-box", members.uuid);
            // The value is raw bytes; decoding them to a non-null bitmap shows they are image
            // data.
            byte[] png = (byte[]) qr.values().get(0);
            Bitmap bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
            assertNotNull(bitmap);
        } finally {
            server.stop();
        }
    }

    @Test
    public void aTextAnswerEndingInABackslashReachesTheCallerThroughTheLoggingClient() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        BackEndServer server = BackEnd.start(app);
        try {
            // The body ends in a backslash and is written into the served folder before the
            // request.
            Files.write(new File(BackEnd.SERVED, "help/path.txt").toPath(), "D:\\live\\".getBytes(StandardCharsets.UTF_8));
            OkHttpClient client = (OkHttpClient) ((PluginHost) app.component).okHttpClientProvider.get();
            // The first mirror URL from preferences; the path is appended directly, so the URL
            // must end with a slash.
            String url = app.getSharedPreferences("oss_server", Context.MODE_PRIVATE).getString("os1", null);
            // try-with-resources closes the response and its body.
            try (Response response = client.newCall(new Request.Builder().url(url + "help/path.txt").build()).execute()) {
                // The text must arrive byte for byte, trailing backslash included, after passing
                // through the client's logging.
                assertEquals("D:\\live\\", response.body().string());
            }
        } finally {
            server.stop();
        }
    }
}
