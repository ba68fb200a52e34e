/*
 * Holds typed references to the root and seven child views of one detail list item, built from
 * R.layout.detailItemLayout by inflate or from an existing tree by bind. bind looks the children
 * up one by one and throws on the first one missing, so every field is set once a binding exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lansatec.app.ui.widget.FocusFixedRelativeLayout;
import com.lansatec.app.ui.widget.MarqueeTextView;

import views.ViewFinder;
import app.R;

public final class DetailItemBinding {
    /**
     * The root passed to bind, cast to FocusFixedRelativeLayout; the item layout's root must be of
     * that type or bind throws ClassCastException.
     */
    @NonNull
    public final FocusFixedRelativeLayout rootView;

    @NonNull
    public final ImageView collectIcon;

    @NonNull
    public final ImageView markImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView numberText;

    @NonNull
    public final MarqueeTextView epgText;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    /**
     * Keeps the references as given without checks; bind is the path that guarantees none of them
     * is null.
     */
    public DetailItemBinding(@NonNull FocusFixedRelativeLayout rootView,
            @NonNull ImageView collectIcon, @NonNull ImageView markImage, @NonNull TextView nameText,
            @NonNull TextView numberText, @NonNull MarqueeTextView epgText,
            @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = rootView;
        this.collectIcon = collectIcon;
        this.markImage = markImage;
        this.nameText = nameText;
        this.numberText = numberText;
        this.epgText = epgText;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }

    @NonNull
    public FocusFixedRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent only for its layout params and attaches by hand below, so bind
        // always receives the item's own root; with attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.detailItemLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailItemBinding bind(@NonNull View rootView) {
        // Left holding the id whose lookup failed, which the thrown message reports.
        int id;
        missingId: {
            // Field names do not follow the ids. collectIcon and markImage read imageView4 and
            // imageView9, nameText and numberText read textView6 and textView7, and textView3 and
            // textView4 read textView11 and textView12. imageView4, textView6 and textView7 are
            // the same R.id constants HomeHeaderBinding reads, so changing one affects both
            // bindings.
            id = R.id.imageView4;
            ImageView collectIcon = ViewFinder.findChildViewById(rootView, id);
            if (collectIcon == null) {
                break missingId;
            }

            id = R.id.imageView9;
            ImageView markImage = ViewFinder.findChildViewById(rootView, id);
            if (markImage == null) {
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

            id = R.id.marqueeTextView;
            MarqueeTextView epgText = ViewFinder.findChildViewById(rootView, id);
            if (epgText == null) {
                break missingId;
            }

            id = R.id.textView11;
            TextView textView3 = ViewFinder.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.textView12;
            TextView textView4 = ViewFinder.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned a view.
            return new DetailItemBinding((FocusFixedRelativeLayout) rootView, collectIcon, markImage,
                    nameText, numberText, epgText, textView3, textView4);
        }
        // Example: an item layout without R.id.imageView9 stops at the second lookup, so the
        // message names imageView9, not markImage, and later ids such as textView6 are never
        // looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
