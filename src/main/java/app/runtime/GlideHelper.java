/*
 * Static entry points that get Glide's request manager for an activity, context or fragment and
 * cast it to GlideRequestManager; the cast throws ClassCastException if Glide returns a different
 * RequestManager type.
 */
package app.runtime;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.Glide;

public abstract class GlideHelper {

    public static GlideRequestManager with(final Activity activity) {
        return (GlideRequestManager) Glide.with(activity);
    }

    public static GlideRequestManager with(final Context context) {
        return (GlideRequestManager) Glide.with(context);
    }

    public static GlideRequestManager with(final androidx.fragment.app.Fragment fragment) {
        return (GlideRequestManager) Glide.with(fragment);
    }

}
