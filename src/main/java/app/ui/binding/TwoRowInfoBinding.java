/*
 * Binds the two_row_info layout: a LinearLayout root holding two LinearLayout rows and two
 * TextViews, kept as public final fields. inflate builds the layout detached, optionally adds it
 * to parent, and passes it to bind, which finds the four children in order and throws a
 * NullPointerException naming the first missing ID.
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

public final class TwoRowInfoBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout firstRow;

    @NonNull
    public final LinearLayout secondRow;

    /**
     * Bound from R.id.firstRowText; the field name drops the Row part of the ID, and secondText
     * likewise comes from R.id.secondRowText.
     */
    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    public TwoRowInfoBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout firstRow,
            @NonNull LinearLayout secondRow,
            @NonNull TextView firstText,
            @NonNull TextView secondText) {
        this.rootView = rootView;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoRowInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TwoRowInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the new root rather than parent; with
        // attachToParent true and a null parent, addView throws NullPointerException.
        View view = inflater.inflate(R.layout.two_row_info, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static TwoRowInfoBinding bind(@NonNull View view) {
        int resId;

        // Rows are looked up before their texts; resId holds the current ID, so if secondRow is
        // missing the error names R.id.secondRow and neither text is searched.
        missingId: {
            resId = R.id.firstRow;
            LinearLayout firstRow = (LinearLayout) ViewFinder.findChildViewById(view, resId);
            if (firstRow == null) {
                break missingId;
            }

            resId = R.id.secondRow;
            LinearLayout secondRow = (LinearLayout) ViewFinder.findChildViewById(view, resId);
            if (secondRow == null) {
                break missingId;
            }

            resId = R.id.firstRowText;
            TextView firstText = (TextView) ViewFinder.findChildViewById(view, resId);
            if (firstText == null) {
                break missingId;
            }

            resId = R.id.secondRowText;
            TextView secondText = (TextView) ViewFinder.findChildViewById(view, resId);
            if (secondText == null) {
                break missingId;
            }

            // Only reached when all four views were found; a root that is not a LinearLayout
            // throws ClassCastException on this cast.
            return new TwoRowInfoBinding((LinearLayout) view,
                    firstRow,
                    secondRow,
                    firstText,
                    secondText);
        }
        String resourceName = view.getResources()
                .getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: "
                .concat(resourceName));
    }
}
