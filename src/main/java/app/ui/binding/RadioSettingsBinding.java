/*
 * Binds the radio_settings layout: a RelativeLayout root with nine RadioButtons, their RadioGroup,
 * two FrameLayouts and a divider view, stored as public final fields. Both inflate overloads
 * create the root without attaching it through the inflater and pass it to bind. bind resolves the
 * thirteen children in a fixed order inside a labelled block; the first ID that yields null sends
 * control to one shared throw that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.R;
import views.ViewFinder;

public final class RadioSettingsBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * radioOption1 to radioOption9 are each bound from the ID of the same name, in numeric order.
     */
    @NonNull
    public final RadioButton radioOption1;

    @NonNull
    public final RadioButton radioOption2;

    @NonNull
    public final RadioButton radioOption3;

    @NonNull
    public final RadioButton radioOption4;

    @NonNull
    public final RadioButton radioOption5;

    @NonNull
    public final RadioButton radioOption6;

    @NonNull
    public final RadioButton radioOption7;

    @NonNull
    public final RadioButton radioOption8;

    @NonNull
    public final RadioButton radioOption9;

    /**
     * Looked up after all nine options, so a layout missing both an option and the group reports
     * the option.
     */
    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final FrameLayout firstFrame;

    @NonNull
    public final FrameLayout secondFrame;

    /**
     * Typed as plain View, so whatever view carries R.id.divider is accepted without a cast.
     */
    @NonNull
    public final View divider;

    public RadioSettingsBinding(@NonNull RelativeLayout rootView,
            @NonNull RadioButton radioOption1,
            @NonNull RadioButton radioOption2,
            @NonNull RadioButton radioOption3,
            @NonNull RadioButton radioOption4,
            @NonNull RadioButton radioOption5,
            @NonNull RadioButton radioOption6,
            @NonNull RadioButton radioOption7,
            @NonNull RadioButton radioOption8,
            @NonNull RadioButton radioOption9,
            @NonNull RadioGroup radioGroup,
            @NonNull FrameLayout firstFrame,
            @NonNull FrameLayout secondFrame,
            @NonNull View divider) {
        this.rootView = rootView;
        this.radioOption1 = radioOption1;
        this.radioOption2 = radioOption2;
        this.radioOption3 = radioOption3;
        this.radioOption4 = radioOption4;
        this.radioOption5 = radioOption5;
        this.radioOption6 = radioOption6;
        this.radioOption7 = radioOption7;
        this.radioOption8 = radioOption8;
        this.radioOption9 = radioOption9;
        this.radioGroup = radioGroup;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.divider = divider;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RadioSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so no parent supplies layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RadioSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the RelativeLayout root rather than parent,
        // which bind requires; parent must be non-null when attachToParent is true or addView
        // throws NullPointerException.
        View view = inflater.inflate(R.layout.radio_settings, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RadioSettingsBinding bind(@NonNull View view) {
        // Reassigned before each lookup, so after a break it holds the ID that was not found.
        int resId;

        // Every lookup that returns null breaks here to the throw below; only a view tree
        // containing all thirteen IDs reaches the return.
        missingId: {
            resId = R.id.radioOption1;
            // Casting a null result succeeds, so a missing option is caught by the check; a view
            // of another type under this ID throws ClassCastException instead.
            RadioButton radioOption1 = (RadioButton) ViewFinder.findChildViewById(view, resId);
            if (radioOption1 == null) {
                break missingId;
            }

            resId = R.id.radioOption2;
            RadioButton radioOption2 = (RadioButton) ViewFinder.findChildViewById(view, resId);
            if (radioOption2 == null) {
                break missingId;
            }

            resId = R.id.radioOption3;
            RadioButton radioOption3 = (RadioButton) ViewFinder.findChildViewById(view, resId);
            if (radioOption3 == null) {
                break missingId;
            }

            resId = R.id.radioOption4;
            RadioButton radioOption4 = (RadioButton) ViewFinder.findChildViewById(view, resId);
            if (radioOption4 == null) {
                break missingId;
            }

            resId = R.id.radioOption5;
            RadioButton radioOption5 = (RadioButton) ViewFinder.findChildViewById(view, resId);
            if (radioOption5 == null) {
                break missingId;
            }

            resId = R.id.radioOption6;
            RadioButton radioOption6 = (RadioButton) ViewFinder.findChildViewById(view, resId);
            if (radioOption6 == null) {
                break missingId;
            }

            resId = R.id.radioOption7;
            RadioButton radioOption7 = (RadioButton) ViewFinder.findChildViewById(view, resId);
            if (radioOption7 == null) {
                break missingId;
            }

            resId = R.id.radioOption8;
            RadioButton radioOption8 = (RadioButton) ViewFinder.findChildViewById(view, resId);
            if (radioOption8 == null) {
                break missingId;
            }

            resId = R.id.radioOption9;
            RadioButton radioOption9 = (RadioButton) ViewFinder.findChildViewById(view, resId);
            if (radioOption9 == null) {
                break missingId;
            }

            // The group is found by its own ID under the root, in a lookup separate from the
            // options.
            resId = R.id.radioGroup;
            RadioGroup radioGroup = (RadioGroup) ViewFinder.findChildViewById(view, resId);
            if (radioGroup == null) {
                break missingId;
            }

            resId = R.id.firstFrame;
            FrameLayout firstFrame = (FrameLayout) ViewFinder.findChildViewById(view, resId);
            if (firstFrame == null) {
                break missingId;
            }

            resId = R.id.secondFrame;
            FrameLayout secondFrame = (FrameLayout) ViewFinder.findChildViewById(view, resId);
            if (secondFrame == null) {
                break missingId;
            }

            resId = R.id.divider;
            // No cast here, matching the View-typed field.
            View divider = ViewFinder.findChildViewById(view, resId);
            if (divider == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if view is not a RelativeLayout.
            return new RadioSettingsBinding((RelativeLayout) view,
                    radioOption1,
                    radioOption2,
                    radioOption3,
                    radioOption4,
                    radioOption5,
                    radioOption6,
                    radioOption7,
                    radioOption8,
                    radioOption9,
                    radioGroup,
                    firstFrame,
                    secondFrame,
                    divider);
        }
        // For example, if radioOption5 is absent the message names R.id.radioOption5 in
        // package:type/entry form, and radioOption6 onward are never searched.
        String resourceName = view.getResources()
                .getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: "
                .concat(resourceName));
    }
}
