/*
 * Wraps the focus_button layout, whose root is itself a FocusFixedButton, so the binding exposes
 * that one view twice, as rootView and as button. inflate builds the view and hands it to bind,
 * which casts it without searching for any children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lansatec.app.ui.widget.FocusFixedButton;

import app.R;

public final class FocusButtonBinding {
    @NonNull
    public final FocusFixedButton rootView;

    @NonNull
    public final FocusFixedButton button;

    public FocusButtonBinding(@NonNull FocusFixedButton rootView,
            @NonNull FocusFixedButton button) {
        this.rootView = rootView;
        this.button = button;
    }

    @NonNull
    public FocusFixedButton getRoot() {
        return rootView;
    }

    @NonNull
    public static FocusButtonBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the new button rather than parent, while parent still
        // supplies layout parameters; addView then attaches it only when asked.
        View view = inflater.inflate(R.layout.focus_button, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FocusButtonBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type fails this cast with ClassCastException.
        FocusFixedButton button = (FocusFixedButton) rootView;

        return new FocusButtonBinding(button, button);
    }
}
