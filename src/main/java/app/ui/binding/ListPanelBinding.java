/*
 * Binds the listPanel layout, a LinearLayout root with two FocusKeepRecyclerView children. Either
 * inflate overload builds the view tree and hands its root to bind. bind requires both lists and
 * throws with the name of the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lansatec.app.ui.widget.FocusKeepRecyclerView;

import views.ViewFinder;
import app.R;

public final class ListPanelBinding {
    public final LinearLayout rootView;
    public final FocusKeepRecyclerView listFirstList;
    public final FocusKeepRecyclerView listSecondList;

    public ListPanelBinding(
        LinearLayout root,
        FocusKeepRecyclerView listFirstList,
        FocusKeepRecyclerView listSecondList) {
        this.rootView = root;
        this.listFirstList = listFirstList;
        this.listSecondList = listSecondList;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the inflated root gets no layout params from a container and is
     * never attached. Use the three-argument form when the root must be sized for a specific
     * parent.
     */
    public static ListPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListPanelBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent) {
        View root = inflater.inflate(R.layout.listPanel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first list is checked before the second. If the first is absent, the second is never
     * looked up and the message names listFirstList even when both are missing.
     */
    public static ListPanelBinding bind(View root) {
        int id = R.id.listFirstList;
        FocusKeepRecyclerView listFirstList = (FocusKeepRecyclerView) ViewFinder.findChildViewById(root, id);
        if (listFirstList != null) {
            id = R.id.listSecondList;
            FocusKeepRecyclerView listSecondList = (FocusKeepRecyclerView) ViewFinder.findChildViewById(root, id);
            if (listSecondList != null) {
                return new ListPanelBinding((LinearLayout) root, listFirstList, listSecondList);
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
