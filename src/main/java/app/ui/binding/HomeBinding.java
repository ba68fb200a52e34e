/*
 * Binds the home screen layout: inflate builds the tree from R.layout.homeLayout and hands its
 * root to bind, which fetches seventeen child views by id and stores them with the root in final
 * fields. Lookups run in a fixed order and stop at the first absent view with an exception naming
 * its id, so a HomeBinding only ever holds a complete set. Here each field reads the id of the
 * same name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lansatec.app.ui.widget.TVRecyclerView;

import views.ViewFinder;
import app.R;

public final class HomeBinding {
    /**
     * The root given to bind, cast to ConstraintLayout; getRoot returns this same object, which is
     * also the one inflate attaches to a parent.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final LinearLayout layout2;

    @NonNull
    public final Button button2;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TVRecyclerView recyclerView;

    @NonNull
    public final TVRecyclerView recyclerView2;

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

    /**
     * Typed as plain View, so bind accepts any kind of view at R.id.view.
     */
    @NonNull
    public final View view;

    public HomeBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
            @NonNull ImageView imageView, @NonNull ImageView imageView2,
            @NonNull ImageView imageView3, @NonNull LinearLayout layout,
            @NonNull RadioGroup radioGroup, @NonNull LinearLayout layout2, @NonNull Button button2,
            @NonNull ProgressBar progressBar, @NonNull TVRecyclerView recyclerView,
            @NonNull TVRecyclerView recyclerView2, @NonNull TextView textView,
            @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
            @NonNull TextView textView5, @NonNull View view) {
        this.rootView = rootView;
        this.button = button;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.layout = layout;
        this.radioGroup = radioGroup;
        this.layout2 = layout2;
        this.button2 = button2;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.recyclerView2 = recyclerView2;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.view = view;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root gets no parent layout params and is not attached;
        // the caller must add getRoot to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is kept false so that inflate returns the layout's own root rather than
        // parent; attaching is then done by addView, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.homeLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeBinding bind(@NonNull View rootView) {
        // After a break this still holds the id that was not found, since each step sets it before
        // its lookup.
        int id;
        // Any break jumps to the throw after the block; the return inside is reached only after
        // all seventeen lookups succeed.
        missingId: {
            // R.id.button, layout, layout2, progressBar, imageView3 and textView through textView5
            // are also read by DetailBinding, which maps several of them to fields of other names,
            // so changing one of these ids touches both bindings.
            id = R.id.button;
            Button button = ViewFinder.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewFinder.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = ViewFinder.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.imageView3;
            ImageView imageView3 = ViewFinder.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.layout;
            LinearLayout layout = ViewFinder.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.radioGroup;
            RadioGroup radioGroup = ViewFinder.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.layout2;
            LinearLayout layout2 = ViewFinder.findChildViewById(rootView, id);
            if (layout2 == null) {
                break missingId;
            }

            id = R.id.button2;
            Button button2 = ViewFinder.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewFinder.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            TVRecyclerView recyclerView = ViewFinder.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.recyclerView2;
            TVRecyclerView recyclerView2 = ViewFinder.findChildViewById(rootView, id);
            if (recyclerView2 == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewFinder.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewFinder.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = ViewFinder.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.textView4;
            TextView textView4 = ViewFinder.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.textView5;
            TextView textView5 = ViewFinder.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewFinder.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The cast needs the root of the bound tree to be a ConstraintLayout; another root
            // type throws ClassCastException even after every child was found.
            return new HomeBinding((ConstraintLayout) rootView, button, imageView, imageView2,
                    imageView3, layout, radioGroup, layout2, button2, progressBar, recyclerView,
                    recyclerView2, textView, textView2, textView3, textView4, textView5, view);
        }
        // Example: if R.id.button2 is absent, the lookups for button through layout2 succeed, the
        // break leaves id at button2, and the message ends with id/button2; progressBar and later
        // ids are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
