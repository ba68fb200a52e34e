/*
 * Walks the direct children of a view group in index order and calls findViewById on each; that
 * call checks the child itself and then its descendants, and the first hit wins. The root's own id
 * is therefore matched only if a descendant shares it.
 */
package views;

import android.view.View;
import android.view.ViewGroup;

public final class ViewFinder {

    /**
     * Searches the children of rootView (not rootView itself) for the id. Returns null when
     * rootView is no ViewGroup or no child holds the id.
     */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        int childCount = rootViewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            T view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
