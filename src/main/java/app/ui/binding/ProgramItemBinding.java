package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansatec.app.ui.widget.MarqueeTextView;

import views.ViewFinder;
import res.IdRes;
import res.LayoutRes;

/**
 * Binding for a program list item rooted at a RelativeLayout. bind returns only when all seven
 * child views exist.
 */
public final class ProgramItemBinding {
    public final RelativeLayout rootView;
    public final ImageView programLeftImage;
    public final ImageView programRightImage;
    public final TextView programTitleText;
    public final TextView programSubtitleText;
    public final MarqueeTextView programMarqueeText;
    public final TextView programTimeText;
    public final TextView programStatusText;

    public ProgramItemBinding(
        RelativeLayout root,
        ImageView programLeftImage,
        ImageView programRightImage,
        TextView programTitleText,
        TextView programSubtitleText,
        MarqueeTextView programMarqueeText,
        TextView programTimeText,
        TextView programStatusText) {
        this.rootView = root;
        this.programLeftImage = programLeftImage;
        this.programRightImage = programRightImage;
        this.programTitleText = programTitleText;
        this.programSubtitleText = programSubtitleText;
        this.programMarqueeText = programMarqueeText;
        this.programTimeText = programTimeText;
        this.programStatusText = programStatusText;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * attachToParent true requires a non-null parent. parent is passed to inflate with
     * attachToRoot false so it provides the root's LayoutParams while the inflated root itself is
     * returned.
     */
    public static ProgramItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.programItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProgramItemBinding bind(View root) {
        int id = IdRes.programLeftImage;
        ImageView programLeftImage = (ImageView) ViewFinder.findViewById(root, id);
        if (programLeftImage != null) {
            id = IdRes.programRightImage;
            ImageView programRightImage = (ImageView) ViewFinder.findViewById(root, id);
            if (programRightImage != null) {
                // The title field is looked up under IdRes.descriptionText, so a missing title is
                // reported under that id name, not programTitleText.
                id = IdRes.descriptionText;
                TextView programTitleText = (TextView) ViewFinder.findViewById(root, id);
                if (programTitleText != null) {
                    id = IdRes.programSubtitleText;
                    TextView programSubtitleText = (TextView) ViewFinder.findViewById(root, id);
                    if (programSubtitleText != null) {
                        id = IdRes.programMarqueeText;
                        MarqueeTextView programMarqueeText = (MarqueeTextView) ViewFinder.findViewById(root, id);
                        if (programMarqueeText != null) {
                            id = IdRes.programTimeText;
                            TextView programTimeText = (TextView) ViewFinder.findViewById(root, id);
                            if (programTimeText != null) {
                                id = IdRes.programStatusText;
                                TextView programStatusText = (TextView) ViewFinder.findViewById(root, id);
                                if (programStatusText != null) {
                                    return new ProgramItemBinding(
                                        (RelativeLayout) root,
                                        programLeftImage,
                                        programRightImage,
                                        programTitleText,
                                        programSubtitleText,
                                        programMarqueeText,
                                        programTimeText,
                                        programStatusText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the last id tried. For example, if both images are found but there is no
        // descriptionText view, the message names descriptionText. Only the first missing view is
        // reported.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
