// Stand-in for RxDownload3 (zlc.season:rxdownload3), which no registry serves: downloads a
// mission over OkHttp 3 and reports its progress as Status emissions.
package zlc.season.rxdownload3;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import zlc.season.rxdownload3.core.Downloading;
import zlc.season.rxdownload3.core.Failed;
import zlc.season.rxdownload3.core.Mission;
import zlc.season.rxdownload3.core.Status;
import zlc.season.rxdownload3.core.Succeed;

public final class RxDownload {

    public static final RxDownload INSTANCE = new RxDownload();

    private final OkHttpClient client = new OkHttpClient();

    private RxDownload() {
    }

    /**
     * Downloads when subscribed (the stand-in always starts, whatever autoStart says) into a
     * ".download" file that is renamed to the mission's name once complete. Emits Downloading as
     * bytes arrive, then Succeed, or Failed on an error or an unsuccessful response. Disposing
     * cancels the call.
     */
    public Flowable<Status> create(Mission mission, boolean autoStart) {
        // Each subscription requests the whole file from byte zero into a fresh temp file, unlike
        // RxDownload3, which resumes a partly downloaded file with ranged requests.
        return Flowable.create(emitter -> download(mission, emitter), BackpressureStrategy.LATEST);
    }

    private void download(Mission mission, FlowableEmitter<Status> emitter) {
        Status status = new Status(0, -1);
        Call call = client.newCall(new Request.Builder().url(mission.getUrl()).build());
        emitter.setCancellable(call::cancel);
        File target = new File(mission.getSavePath(), mission.getSaveName());
        File temp = new File(mission.getSavePath(), mission.getSaveName() + ".download");
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + mission.getUrl());
            }
            ResponseBody body = response.body();
            long total = body.contentLength();
            long done = 0;
            // Only Downloading, Succeed and Failed are ever emitted here; the library's other
            // states, such as Waiting or Suspend, never appear.
            emitter.onNext(new Downloading(status = new Status(done, total)));
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    emitter.onNext(new Downloading(status = new Status(done, total)));
                }
            }
            target.delete();
            if (!temp.renameTo(target)) {
                throw new IOException("Cannot rename " + temp + " to " + target);
            }
            emitter.onNext(new Succeed(status));
            emitter.onComplete();
        } catch (IOException e) {
            temp.delete();
            if (!emitter.isCancelled()) {
                emitter.onNext(new Failed(status, e));
                emitter.onComplete();
            }
        }
    }
}
