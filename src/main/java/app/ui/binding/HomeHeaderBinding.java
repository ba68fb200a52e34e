/*
 * Gives typed access to a header row built from R.layout.homeHeaderLayout: a LinearLayout root
 * holding one image view and two text views. inflate creates the tree and calls bind, which looks
 * up the three children in order and throws on the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import views.ViewFinder;
import app.R;

public final class HomeHeaderBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView collectIcon;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView numberText;

    public HomeHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView collectIcon,
            @NonNull TextView nameText, @NonNull TextView numberText) {
        this.rootView = rootView;
        this.collectIcon = collectIcon;
        this.nameText = nameText;
        this.numberText = numberText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so bind gets the header's own root; addView attaches it
        // afterwards and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.homeHeaderLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Field names do not follow the ids: collectIcon reads imageView4, nameText reads
            // textView6 and numberText reads textView7.
            id = R.id.imageView4;
            ImageView collectIcon = ViewFinder.findChildViewById(rootView, id);
            if (collectIcon == null) {
                break missingId;
            }

            id = R.id.textView6;
            TextView nameText = ViewFinder.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.textView7;
            TextView numberText = ViewFinder.findChildViewById(rootView, id);
            if (numberText == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException after all
            // three lookups have succeeded.
            return new HomeHeaderBinding((LinearLayout) rootView, collectIcon, nameText, numberText);
        }
        // Example: without R.id.textView6 the first lookup succeeds, id stays at textView6, and
        // the message names that id rather than the field nameText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
