/*
 * Binds the textFrame layout, a FrameLayout root holding one required TextView. inflate builds the
 * tree, optionally adds it to the parent, and returns the result of bind on its root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import views.ViewFinder;
import app.R;

public final class TextFrameBinding {
    public final FrameLayout rootView;
    public final TextView messageText;

    public TextFrameBinding(FrameLayout root, TextView frameMessageText) {
        this.rootView = root;
        this.messageText = frameMessageText;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static TextFrameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.textFrame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With only one child there is no nesting, so the null check throws straight away. The root is
     * cast to FrameLayout only after the text view is found, so a wrong root class gives
     * ClassCastException.
     */
    public static TextFrameBinding bind(View root) {
        int id = R.id.frameMessageText;
        TextView frameMessageText = (TextView) ViewFinder.findChildViewById(root, id);
        if (frameMessageText == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new TextFrameBinding((FrameLayout) root, frameMessageText);
    }

}
