/*
 * Binds the info_panel layout, a LinearLayout root with four TextViews, and keeps them as public
 * final fields. Both inflate overloads build the layout detached and lead into bind; the
 * one-argument form passes a null parent and no attach. bind looks each ID up in order and, on the
 * first miss, leaves the labelled block to throw with that ID's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.R;
import views.ViewFinder;

public final class InfoPanelBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    public InfoPanelBinding(@NonNull LinearLayout rootView,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull TextView thirdText,
            @NonNull TextView fourthText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InfoPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InfoPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the new root, not parent, which is what bind
        // needs; with attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        View view = inflater.inflate(R.layout.info_panel, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static InfoPanelBinding bind(@NonNull View view) {
        int resId;

        // resId is reassigned before each lookup, so after a break it still holds the ID that
        // failed; for example, if thirdText is absent the message names R.id.thirdText and
        // fourthText is never looked up.
        missingId: {
            resId = R.id.firstText;
            TextView firstText = (TextView) ViewFinder.findChildViewById(view, resId);
            if (firstText == null) {
                break missingId;
            }

            resId = R.id.secondText;
            TextView secondText = (TextView) ViewFinder.findChildViewById(view, resId);
            if (secondText == null) {
                break missingId;
            }

            resId = R.id.thirdText;
            TextView thirdText = (TextView) ViewFinder.findChildViewById(view, resId);
            if (thirdText == null) {
                break missingId;
            }

            resId = R.id.fourthText;
            TextView fourthText = (TextView) ViewFinder.findChildViewById(view, resId);
            if (fourthText == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed; the root cast throws ClassCastException
            // if view is not a LinearLayout.
            return new InfoPanelBinding((LinearLayout) view,
                    firstText,
                    secondText,
                    thirdText,
                    fourthText);
        }
        String resourceName = view.getResources()
                .getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: "
                .concat(resourceName));
    }
}
