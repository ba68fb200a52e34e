/*
 * Binds the player_controls layout: a FrameLayout root with two buttons, a cover ImageView and
 * four TextViews, held as public final fields. Both inflate overloads create the root detached,
 * optionally add it to parent, and hand it to bind. bind looks up the seven children by ID in
 * declaration order inside a labelled block, and the first one not found leads to a
 * NullPointerException that names its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.R;
import views.ViewFinder;

public final class PlayerControlsBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView detailView;

    @NonNull
    public final TextView footerView;

    public PlayerControlsBinding(@NonNull FrameLayout rootView,
            @NonNull Button primaryButton,
            @NonNull Button secondaryButton,
            @NonNull ImageView coverImage,
            @NonNull TextView titleView,
            @NonNull TextView subtitleView,
            @NonNull TextView detailView,
            @NonNull TextView footerView) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.coverImage = coverImage;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.footerView = footerView;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): no parent supplies layout parameters and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the FrameLayout root, not parent; a null
        // parent with attachToParent true throws NullPointerException at addView.
        View view = inflater.inflate(R.layout.player_controls, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static PlayerControlsBinding bind(@NonNull View view) {
        // Updated before each lookup so that, after a break, it holds the ID that came back null.
        int resId;

        missingId: {
            resId = R.id.primaryButton;
            // The cast accepts null, so absence is caught by the check below; a view of another
            // class under this ID throws ClassCastException here.
            Button primaryButton = (Button) ViewFinder.findChildViewById(view, resId);
            if (primaryButton == null) {
                break missingId;
            }

            resId = R.id.secondaryButton;
            Button secondaryButton = (Button) ViewFinder.findChildViewById(view, resId);
            if (secondaryButton == null) {
                break missingId;
            }

            resId = R.id.coverImage;
            ImageView coverImage = (ImageView) ViewFinder.findChildViewById(view, resId);
            if (coverImage == null) {
                break missingId;
            }

            resId = R.id.titleView;
            TextView titleView = (TextView) ViewFinder.findChildViewById(view, resId);
            if (titleView == null) {
                break missingId;
            }

            resId = R.id.subtitleView;
            TextView subtitleView = (TextView) ViewFinder.findChildViewById(view, resId);
            if (subtitleView == null) {
                break missingId;
            }

            resId = R.id.detailView;
            TextView detailView = (TextView) ViewFinder.findChildViewById(view, resId);
            if (detailView == null) {
                break missingId;
            }

            resId = R.id.footerView;
            TextView footerView = (TextView) ViewFinder.findChildViewById(view, resId);
            if (footerView == null) {
                break missingId;
            }

            // Runs only when all seven lookups succeed; the root must be a FrameLayout or this
            // cast throws ClassCastException.
            return new PlayerControlsBinding((FrameLayout) view,
                    primaryButton,
                    secondaryButton,
                    coverImage,
                    titleView,
                    subtitleView,
                    detailView,
                    footerView);
        }
        // With coverImage missing, for example, the message ends with the resource name of
        // R.id.coverImage in package:type/entry form, and titleView through footerView are never
        // searched.
        String resourceName = view.getResources()
                .getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: "
                .concat(resourceName));
    }
}
