/*
 * Wraps a detail screen layout by holding typed references to its root and eighteen child views,
 * so callers reach them without repeated lookups. Either inflate builds the view tree from
 * R.layout.detailLayout and hands its root to bind, or bind is called directly on a tree that
 * already exists. bind looks up each required child by id in a fixed order. The first child not
 * found aborts the binding with an exception, so a DetailBinding never exists with a child
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import views.ViewFinder;
import app.R;

public final class DetailBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final LinearLayout layout2;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final TextView textView8;

    public DetailBinding(@NonNull RelativeLayout rootView, @NonNull Button button,
            @NonNull ImageView imageView, @NonNull ImageView imageView2,
            @NonNull ImageView imageView3, @NonNull ImageView imageView4,
            @NonNull ImageView imageView5, @NonNull LinearLayout layout,
            @NonNull LinearLayout layout2, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView, @NonNull TextView textView,
            @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
            @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7,
            @NonNull TextView textView8) {
        this.rootView = rootView;
        this.button = button;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.layout = layout;
        this.layout2 = layout2;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflated root gets no layout params from a parent and is not
        // attached, so the caller must add getRoot to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attachToParent is true, because inflating with attach
        // on returns the parent rather than the new layout root; the parent here only supplies
        // layout params, and attaching is done by addView below so bind always receives the
        // layout's own root.
        View root = inflater.inflate(R.layout.detailLayout, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailBinding bind(@NonNull View rootView) {
        // Each step sets this before its lookup, so after a break it still holds the id of the
        // view that was not found, which the error message below reports.
        int id;
        // Every break from this labeled block skips the return and falls through to the throw;
        // reaching the return means all eighteen lookups found a view.
        missingId: {
            // button, layout, layout2 and progressBar are the same R.id constants HomeBinding
            // reads, so changing one of these ids touches both bindings.
            id = R.id.button;
            Button button = ViewFinder.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // From here the ids do not follow the field names: imageView5 fills imageView,
            // imageView6 fills imageView2, imageView3 fills imageView4, recyclerView3 fills
            // recyclerView, textView8 and textView9 fill textView and textView2, textView10 fills
            // textView7, and textView5 fills textView8.
            id = R.id.imageView5;
            ImageView imageView = ViewFinder.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.imageView6;
            ImageView imageView2 = ViewFinder.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.imageView7;
            ImageView imageView3 = ViewFinder.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.imageView3;
            ImageView imageView4 = ViewFinder.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

            id = R.id.imageView8;
            ImageView imageView5 = ViewFinder.findChildViewById(rootView, id);
            if (imageView5 == null) {
                break missingId;
            }

            id = R.id.layout;
            LinearLayout layout = ViewFinder.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.layout2;
            LinearLayout layout2 = ViewFinder.findChildViewById(rootView, id);
            if (layout2 == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewFinder.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerView3;
            RecyclerView recyclerView = ViewFinder.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.textView8;
            TextView textView = ViewFinder.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.textView9;
            TextView textView2 = ViewFinder.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView3 = ViewFinder.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView4 = ViewFinder.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView5 = ViewFinder.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.textView4;
            TextView textView6 = ViewFinder.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            id = R.id.textView10;
            TextView textView7 = ViewFinder.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            id = R.id.textView5;
            TextView textView8 = ViewFinder.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }

            // The cast requires the root of the bound tree to be a RelativeLayout; any other root
            // type throws ClassCastException here, even after all children were found.
            return new DetailBinding((RelativeLayout) rootView, button, imageView, imageView2,
                    imageView3, imageView4, imageView5, layout, layout2, progressBar, recyclerView,
                    textView, textView2, textView3, textView4, textView5, textView6, textView7,
                    textView8);
        }
        // Example: if the tree has no view with R.id.textView9, the first eleven lookups succeed,
        // id still holds textView9, and the message ends with the resource's full name, the
        // package followed by :id/textView9, even though the field it would fill is textView2.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers get either a complete binding or none
        // at all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
