/*
 * Binds the keypad layout: a LinearLayout root with five function buttons, a TextView display and
 * ten digit buttons, held as public final fields. inflate creates the layout without attaching it
 * through the inflater, adds it to parent on request, and passes it to bind. bind resolves sixteen
 * numbered IDs in a fixed order inside a labelled block and maps them onto fields whose names
 * differ from the IDs, so the pairing of IDs to fields is set only in bind. A missing ID throws
 * NullPointerException naming that ID.
 */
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

public final class KeypadBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Bound from R.id.keyButton1; keyButton2 to keyButton5 fill clearButton, confirmButton,
     * deleteButton and randomButton in that order.
     */
    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button clearButton;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final Button deleteButton;

    @NonNull
    public final Button randomButton;

    /**
     * The only child that is not a Button, bound from R.id.display between the function keys and
     * the digit keys.
     */
    @NonNull
    public final TextView display;

    /**
     * Digit keys 1 to 9 come from R.id.keyButton6 to keyButton14, an offset of five: digitButton4
     * is keyButton9.
     */
    @NonNull
    public final Button digitButton1;

    @NonNull
    public final Button digitButton2;

    @NonNull
    public final Button digitButton3;

    @NonNull
    public final Button digitButton4;

    @NonNull
    public final Button digitButton5;

    @NonNull
    public final Button digitButton6;

    @NonNull
    public final Button digitButton7;

    @NonNull
    public final Button digitButton8;

    @NonNull
    public final Button digitButton9;

    /**
     * Bound from R.id.keyButton15, the last lookup, so zero follows nine rather than coming before
     * one.
     */
    @NonNull
    public final Button digitButton0;

    /**
     * Parameters are positional, and display sits between randomButton and digitButton1. Moving
     * display fails to compile because its type differs from Button. Swapping two buttons compiles
     * and binds the wrong keys.
     */
    public KeypadBinding(@NonNull LinearLayout rootView,
            @NonNull Button cancelButton,
            @NonNull Button clearButton,
            @NonNull Button confirmButton,
            @NonNull Button deleteButton,
            @NonNull Button randomButton,
            @NonNull TextView display,
            @NonNull Button digitButton1,
            @NonNull Button digitButton2,
            @NonNull Button digitButton3,
            @NonNull Button digitButton4,
            @NonNull Button digitButton5,
            @NonNull Button digitButton6,
            @NonNull Button digitButton7,
            @NonNull Button digitButton8,
            @NonNull Button digitButton9,
            @NonNull Button digitButton0) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.clearButton = clearButton;
        this.confirmButton = confirmButton;
        this.deleteButton = deleteButton;
        this.randomButton = randomButton;
        this.display = display;
        this.digitButton1 = digitButton1;
        this.digitButton2 = digitButton2;
        this.digitButton3 = digitButton3;
        this.digitButton4 = digitButton4;
        this.digitButton5 = digitButton5;
        this.digitButton6 = digitButton6;
        this.digitButton7 = digitButton7;
        this.digitButton8 = digitButton8;
        this.digitButton9 = digitButton9;
        this.digitButton0 = digitButton0;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KeypadBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent: no parent supplies layout parameters and the view is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeypadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the keypad root rather than parent;
        // attaching is done by addView instead, and a null parent with attachToParent true throws
        // there.
        View view = inflater.inflate(R.layout.keypad, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static KeypadBinding bind(@NonNull View view) {
        // Holds the ID of the lookup in progress, so the code after the block can report which one
        // was missing.
        int resId;

        // Each failed lookup breaks out of this block to the shared throw below; only a complete
        // set of sixteen views reaches the return.
        missingId: {
            resId = R.id.keyButton1;
            // Casting a null result is allowed, so a missing view reaches the null check; a view
            // of another type fails here with ClassCastException instead of the missing-ID
            // message.
            Button cancelButton = (Button) ViewFinder.findChildViewById(view, resId);
            if (cancelButton == null) {
                break missingId;
            }

            resId = R.id.keyButton2;
            Button clearButton = (Button) ViewFinder.findChildViewById(view, resId);
            if (clearButton == null) {
                break missingId;
            }

            resId = R.id.keyButton3;
            Button confirmButton = (Button) ViewFinder.findChildViewById(view, resId);
            if (confirmButton == null) {
                break missingId;
            }

            resId = R.id.keyButton4;
            Button deleteButton = (Button) ViewFinder.findChildViewById(view, resId);
            if (deleteButton == null) {
                break missingId;
            }

            resId = R.id.keyButton5;
            Button randomButton = (Button) ViewFinder.findChildViewById(view, resId);
            if (randomButton == null) {
                break missingId;
            }

            resId = R.id.display;
            TextView display = (TextView) ViewFinder.findChildViewById(view, resId);
            if (display == null) {
                break missingId;
            }

            // From here keyButton numbers run five ahead of the digit: keyButton6 is digit 1,
            // keyButton10 is digit 5, keyButton14 is digit 9.
            resId = R.id.keyButton6;
            Button digitButton1 = (Button) ViewFinder.findChildViewById(view, resId);
            if (digitButton1 == null) {
                break missingId;
            }

            resId = R.id.keyButton7;
            Button digitButton2 = (Button) ViewFinder.findChildViewById(view, resId);
            if (digitButton2 == null) {
                break missingId;
            }

            resId = R.id.keyButton8;
            Button digitButton3 = (Button) ViewFinder.findChildViewById(view, resId);
            if (digitButton3 == null) {
                break missingId;
            }

            resId = R.id.keyButton9;
            Button digitButton4 = (Button) ViewFinder.findChildViewById(view, resId);
            if (digitButton4 == null) {
                break missingId;
            }

            resId = R.id.keyButton10;
            Button digitButton5 = (Button) ViewFinder.findChildViewById(view, resId);
            if (digitButton5 == null) {
                break missingId;
            }

            resId = R.id.keyButton11;
            Button digitButton6 = (Button) ViewFinder.findChildViewById(view, resId);
            if (digitButton6 == null) {
                break missingId;
            }

            resId = R.id.keyButton12;
            Button digitButton7 = (Button) ViewFinder.findChildViewById(view, resId);
            if (digitButton7 == null) {
                break missingId;
            }

            resId = R.id.keyButton13;
            Button digitButton8 = (Button) ViewFinder.findChildViewById(view, resId);
            if (digitButton8 == null) {
                break missingId;
            }

            resId = R.id.keyButton14;
            Button digitButton9 = (Button) ViewFinder.findChildViewById(view, resId);
            if (digitButton9 == null) {
                break missingId;
            }

            resId = R.id.keyButton15;
            Button digitButton0 = (Button) ViewFinder.findChildViewById(view, resId);
            if (digitButton0 == null) {
                break missingId;
            }

            // Arguments follow the constructor's positional order; the root cast throws
            // ClassCastException if the inflated root is not a LinearLayout.
            return new KeypadBinding((LinearLayout) view,
                    cancelButton,
                    clearButton,
                    confirmButton,
                    deleteButton,
                    randomButton,
                    display,
                    digitButton1,
                    digitButton2,
                    digitButton3,
                    digitButton4,
                    digitButton5,
                    digitButton6,
                    digitButton7,
                    digitButton8,
                    digitButton9,
                    digitButton0);
        }
        // getResourceName gives the package:type/entry form, so a missing keyButton8 reports that
        // ID, not the field digitButton3 it would fill.
        String resourceName = view.getResources()
                .getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: "
                .concat(resourceName));
    }
}
