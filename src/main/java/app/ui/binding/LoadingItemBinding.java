/*
 * Binds the loading_item layout by inflating it straight into a given parent and then looking its
 * views up under that parent. Because inflate binds the parent itself, rootView is that parent,
 * typed only as View, and the image, content layout, progress bar and two text views are found
 * beneath it. A missing ID ends bind with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.R;
import views.ViewFinder;

public final class LoadingItemBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    public LoadingItemBinding(@NonNull View rootView,
            @NonNull ImageView imageView,
            @NonNull LinearLayout contentLayout,
            @NonNull ProgressBar progressBar,
            @NonNull TextView titleView,
            @NonNull TextView subtitleView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @NonNull
    public static LoadingItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The parent is required because the layout is inflated into it; this check makes a null
        // parent fail here with the message parent rather than inside the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to a non-null parent and returns parent, so its result
        // is ignored and parent is bound instead.
        inflater.inflate(R.layout.loading_item, parent);
        return bind(parent);
    }

    @NonNull
    public static LoadingItemBinding bind(@NonNull View view) {
        int resId;

        // resId tracks the current lookup so the throw after the block names the first ID not
        // found, for example R.id.progress if only the progress bar is absent.
        missingId: {
            resId = R.id.image;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, resId);
            if (imageView == null) {
                break missingId;
            }

            resId = R.id.content;
            LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(view, resId);
            if (contentLayout == null) {
                break missingId;
            }

            resId = R.id.progress;
            ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(view, resId);
            if (progressBar == null) {
                break missingId;
            }

            resId = R.id.title;
            TextView titleView = (TextView) ViewFinder.findChildViewById(view, resId);
            if (titleView == null) {
                break missingId;
            }

            resId = R.id.subtitle;
            TextView subtitleView = (TextView) ViewFinder.findChildViewById(view, resId);
            if (subtitleView == null) {
                break missingId;
            }

            // view is stored as it is, with no cast, so any View can serve as the root here.
            return new LoadingItemBinding(view,
                    imageView,
                    contentLayout,
                    progressBar,
                    titleView,
                    subtitleView);
        }
        String resourceName = view.getResources()
                .getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: "
                .concat(resourceName));
    }
}
