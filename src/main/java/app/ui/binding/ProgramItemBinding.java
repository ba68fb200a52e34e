/*
 * Holds references to the seven child views of a program list item, built from the programItem
 * layout with a RelativeLayout root. inflate produces the view tree and passes its root to bind.
 * bind looks up the children one after another and stops at the first lookup that returns null. It
 * reports that view's resource name in a NullPointerException, so a returned binding never holds a
 * null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansatec.app.ui.widget.MarqueeTextView;

import views.ViewFinder;
import app.R;

public final class ProgramItemBinding {
    public final RelativeLayout rootView;
    public final ImageView leftImage;
    public final ImageView rightImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final MarqueeTextView marqueeText;
    public final TextView playbackMark;
    public final TextView statusText;

    public ProgramItemBinding(
        RelativeLayout root,
        ImageView programLeftImage,
        ImageView programRightImage,
        TextView programTitleText,
        TextView programSubtitleText,
        MarqueeTextView programMarqueeText,
        TextView programPlaybackMark,
        TextView programStatusText) {
        this.rootView = root;
        this.leftImage = programLeftImage;
        this.rightImage = programRightImage;
        this.titleText = programTitleText;
        this.subtitleText = programSubtitleText;
        this.marqueeText = programMarqueeText;
        this.playbackMark = programPlaybackMark;
        this.statusText = programStatusText;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching so the parent only contributes layout params, then adds the root
     * itself when attachToParent is true. That branch needs a non-null parent.
     */
    public static ProgramItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.programItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup runs only if every earlier one succeeded, and id always holds the id of the
     * lookup in progress. Example: if every view through programTimeText is found but
     * programStatusText is not, id is R.id.programStatusText when the exception is built.
     */
    public static ProgramItemBinding bind(View root) {
        int id = R.id.programLeftImage;
        ImageView programLeftImage = (ImageView) ViewFinder.findChildViewById(root, id);
        if (programLeftImage != null) {
            id = R.id.programRightImage;
            ImageView programRightImage = (ImageView) ViewFinder.findChildViewById(root, id);
            if (programRightImage != null) {
                // The title field is looked up under R.id.descriptionText, so a missing title is
                // reported under that id name, not programTitleText.
                id = R.id.descriptionText;
                TextView programTitleText = (TextView) ViewFinder.findChildViewById(root, id);
                if (programTitleText != null) {
                    id = R.id.programSubtitleText;
                    TextView programSubtitleText = (TextView) ViewFinder.findChildViewById(root, id);
                    if (programSubtitleText != null) {
                        id = R.id.programMarqueeText;
                        MarqueeTextView programMarqueeText = (MarqueeTextView) ViewFinder.findChildViewById(root, id);
                        if (programMarqueeText != null) {
                            // The playbackMark field is filled from the view with id
                            // R.id.programTimeText. The layout must declare it under that id, and
                            // a missing one is reported under programTimeText.
                            id = R.id.programTimeText;
                            TextView programPlaybackMark = (TextView) ViewFinder.findChildViewById(root, id);
                            if (programPlaybackMark != null) {
                                id = R.id.programStatusText;
                                TextView programStatusText = (TextView) ViewFinder.findChildViewById(root, id);
                                if (programStatusText != null) {
                                    // The root is cast to RelativeLayout only here, after all
                                    // seven children were found. A root of another class therefore
                                    // surfaces as ClassCastException rather than a missing-view
                                    // message.
                                    return new ProgramItemBinding(
                                        (RelativeLayout) root,
                                        programLeftImage,
                                        programRightImage,
                                        programTitleText,
                                        programSubtitleText,
                                        programMarqueeText,
                                        programPlaybackMark,
                                        programStatusText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry form, so the message ends with
        // something like id/programStatusText rather than a bare number.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
