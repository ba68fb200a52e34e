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

/**
 * Binding for one detail item rooted at a FocusFixedRelativeLayout. Only the three-argument
 * inflate exists, so callers always pass a parent choice explicitly.
 */
public final class DetailItemBinding {
    @NonNull
    public final FocusFixedRelativeLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final MarqueeTextView marqueeTextView;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    public DetailItemBinding(@NonNull FocusFixedRelativeLayout rootView,
            @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull TextView textView,
            @NonNull TextView textView2, @NonNull MarqueeTextView marqueeTextView,
            @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.textView = textView;
        this.textView2 = textView2;
        this.marqueeTextView = marqueeTextView;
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
        // Attaching is done below only on request, so bind always gets the item root. With
        // attachToParent true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.detailItemLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Field names do not follow the ids. imageView and imageView2 read imageView4 and
            // imageView9, textView and textView2 read textView6 and textView7, and textView3 and
            // textView4 read textView11 and textView12. imageView4, textView6 and textView7 are
            // the same IdRes constants HomeHeaderBinding reads, so changing one affects both
            // bindings.
            id = R.id.imageView4;
            ImageView imageView = ViewFinder.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.imageView9;
            ImageView imageView2 = ViewFinder.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.textView6;
            TextView textView = ViewFinder.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.textView7;
            TextView textView2 = ViewFinder.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.marqueeTextView;
            MarqueeTextView marqueeTextView = ViewFinder.findChildViewById(rootView, id);
            if (marqueeTextView == null) {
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

            // Reached only when all seven lookups succeeded. Any root that is not a
            // FocusFixedRelativeLayout makes the cast throw ClassCastException.
            return new DetailItemBinding((FocusFixedRelativeLayout) rootView, imageView, imageView2,
                    textView, textView2, marqueeTextView, textView3, textView4);
        }
        // id names the first lookup that returned null, since the checks stop at the first miss.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
