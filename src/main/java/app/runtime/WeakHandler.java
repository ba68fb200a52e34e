/*
 * A Handler that forwards each message to a callback it holds only weakly, so it does not keep
 * that callback alive; once the callback is collected, messages are dropped, so the caller must
 * keep its own strong reference to it.
 */
package app.runtime;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {

    public final WeakReference target;


    public interface MessageCallback {
        void onMessage(Message msg);
    }

    public WeakHandler(MessageCallback callback) {
        super();
        this.target = new WeakReference<>(callback);
    }

    public static WeakHandler create(MessageCallback callback) {
        return new WeakHandler(callback);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (target != null && target.get() != null) {
            ((MessageCallback) target.get()).onMessage(msg);
        }
    }
}
