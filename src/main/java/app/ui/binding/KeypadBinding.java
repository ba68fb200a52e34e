package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.R;
import views.ViewFinder;

/**
 * Holds the views of the keypad layout: fifteen key buttons and one display text view under a
 * LinearLayout root. All sixteen are required.
 */
public final class KeypadBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button keyButton1;

    @NonNull
    public final Button keyButton2;

    @NonNull
    public final Button keyButton3;

    @NonNull
    public final Button keyButton4;

    @NonNull
    public final Button keyButton5;

    @NonNull
    public final TextView display;

    @NonNull
    public final Button keyButton6;

    @NonNull
    public final Button keyButton7;

    @NonNull
    public final Button keyButton8;

    @NonNull
    public final Button keyButton9;

    @NonNull
    public final Button keyButton10;

    @NonNull
    public final Button keyButton11;

    @NonNull
    public final Button keyButton12;

    @NonNull
    public final Button keyButton13;

    @NonNull
    public final Button keyButton14;

    @NonNull
    public final Button keyButton15;

    /**
     * Parameters are positional, and display sits between keyButton5 and keyButton6. Moving
     * display fails to compile because its type differs from Button. Swapping two buttons compiles
     * and binds the wrong keys.
     */
    public KeypadBinding(@NonNull LinearLayout rootView,
            @NonNull Button keyButton1,
            @NonNull Button keyButton2,
            @NonNull Button keyButton3,
            @NonNull Button keyButton4,
            @NonNull Button keyButton5,
            @NonNull TextView display,
            @NonNull Button keyButton6,
            @NonNull Button keyButton7,
            @NonNull Button keyButton8,
            @NonNull Button keyButton9,
            @NonNull Button keyButton10,
            @NonNull Button keyButton11,
            @NonNull Button keyButton12,
            @NonNull Button keyButton13,
            @NonNull Button keyButton14,
            @NonNull Button keyButton15) {
        this.rootView = rootView;
        this.keyButton1 = keyButton1;
        this.keyButton2 = keyButton2;
        this.keyButton3 = keyButton3;
        this.keyButton4 = keyButton4;
        this.keyButton5 = keyButton5;
        this.display = display;
        this.keyButton6 = keyButton6;
        this.keyButton7 = keyButton7;
        this.keyButton8 = keyButton8;
        this.keyButton9 = keyButton9;
        this.keyButton10 = keyButton10;
        this.keyButton11 = keyButton11;
        this.keyButton12 = keyButton12;
        this.keyButton13 = keyButton13;
        this.keyButton14 = keyButton14;
        this.keyButton15 = keyButton15;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KeypadBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root stays unattached and gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeypadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params. attachToParent true with a null
        // parent fails at addView below.
        View view = inflater.inflate(R.layout.keypad, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static KeypadBinding bind(@NonNull View view) {
        int resId;

        // Each null lookup breaks out with resId holding that ID, skipping the return. Lookups
        // follow the constructor order, display included, so the exception names the first missing
        // view in that order.
        missingId: {
            resId = R.id.keyButton1;
            // A view with a matching ID but a type other than Button throws ClassCastException
            // here rather than reaching the null check.
            Button keyButton1 = (Button) ViewFinder.findChildViewById(view, resId);
            if (keyButton1 == null) {
                break missingId;
            }

            resId = R.id.keyButton2;
            Button keyButton2 = (Button) ViewFinder.findChildViewById(view, resId);
            if (keyButton2 == null) {
                break missingId;
            }

            resId = R.id.keyButton3;
            Button keyButton3 = (Button) ViewFinder.findChildViewById(view, resId);
            if (keyButton3 == null) {
                break missingId;
            }

            resId = R.id.keyButton4;
            Button keyButton4 = (Button) ViewFinder.findChildViewById(view, resId);
            if (keyButton4 == null) {
                break missingId;
            }

            resId = R.id.keyButton5;
            Button keyButton5 = (Button) ViewFinder.findChildViewById(view, resId);
            if (keyButton5 == null) {
                break missingId;
            }

            resId = R.id.display;
            TextView display = (TextView) ViewFinder.findChildViewById(view, resId);
            if (display == null) {
                break missingId;
            }

            resId = R.id.keyButton6;
            Button keyButton6 = (Button) ViewFinder.findChildViewById(view, resId);
            if (keyButton6 == null) {
                break missingId;
            }

            resId = R.id.keyButton7;
            Button keyButton7 = (Button) ViewFinder.findChildViewById(view, resId);
            if (keyButton7 == null) {
                break missingId;
            }

            resId = R.id.keyButton8;
            Button keyButton8 = (Button) ViewFinder.findChildViewById(view, resId);
            if (keyButton8 == null) {
                break missingId;
            }

            resId = R.id.keyButton9;
            Button keyButton9 = (Button) ViewFinder.findChildViewById(view, resId);
            if (keyButton9 == null) {
                break missingId;
            }

            resId = R.id.keyButton10;
            Button keyButton10 = (Button) ViewFinder.findChildViewById(view, resId);
            if (keyButton10 == null) {
                break missingId;
            }

            resId = R.id.keyButton11;
            Button keyButton11 = (Button) ViewFinder.findChildViewById(view, resId);
            if (keyButton11 == null) {
                break missingId;
            }

            resId = R.id.keyButton12;
            Button keyButton12 = (Button) ViewFinder.findChildViewById(view, resId);
            if (keyButton12 == null) {
                break missingId;
            }

            resId = R.id.keyButton13;
            Button keyButton13 = (Button) ViewFinder.findChildViewById(view, resId);
            if (keyButton13 == null) {
                break missingId;
            }

            resId = R.id.keyButton14;
            Button keyButton14 = (Button) ViewFinder.findChildViewById(view, resId);
            if (keyButton14 == null) {
                break missingId;
            }

            resId = R.id.keyButton15;
            Button keyButton15 = (Button) ViewFinder.findChildViewById(view, resId);
            if (keyButton15 == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new KeypadBinding((LinearLayout) view,
                    keyButton1,
                    keyButton2,
                    keyButton3,
                    keyButton4,
                    keyButton5,
                    display,
                    keyButton6,
                    keyButton7,
                    keyButton8,
                    keyButton9,
                    keyButton10,
                    keyButton11,
                    keyButton12,
                    keyButton13,
                    keyButton14,
                    keyButton15);
        }
        // getResourceName throws Resources.NotFoundException instead if resId has no resource
        // entry.
        String resourceName = view.getResources()
                .getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: "
                .concat(resourceName));
    }
}
