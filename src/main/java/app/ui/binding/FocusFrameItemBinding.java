/*
 * Binds the focus_frame_item layout: a FocusFixedFrameLayout root holding one TextView found by
 * the label ID. inflate creates the layout detached, optionally adds it to parent, and passes it
 * to bind, which looks up the label and fails at once if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lansatec.app.ui.widget.FocusFixedFrameLayout;

import app.R;
import views.ViewFinder;

public final class FocusFrameItemBinding {
    @NonNull
    public final FocusFixedFrameLayout rootView;

    @NonNull
    public final TextView label;

    public FocusFrameItemBinding(@NonNull FocusFixedFrameLayout rootView,
            @NonNull TextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @NonNull
    public FocusFixedFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FocusFrameItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.focus_frame_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FocusFrameItemBinding bind(@NonNull View view) {
        int resId;

        resId = R.id.label;
        // Casting a null result is allowed, so absence is caught by the check below, which reports
        // the full resource name in package:type/entry form.
        TextView label = (TextView) ViewFinder.findChildViewById(view, resId);
        if (label == null) {
            String resourceName = view.getResources().getResourceName(resId);
            throw new NullPointerException("Missing required view with ID: "
                    .concat(resourceName));
        }
        // The root must be a FocusFixedFrameLayout or this cast throws ClassCastException.
        return new FocusFrameItemBinding((FocusFixedFrameLayout) view,
                label);
    }
}
