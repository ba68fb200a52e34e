/*
 * Holds direct references to the four child views of a channel list item, built from the
 * channelItem layout. inflate turns that layout into a view tree and passes the root to bind,
 * which can also be called on a root inflated elsewhere. bind looks up each child by id in a fixed
 * order and throws on the first one it cannot find. A binding it returns therefore has every view
 * field set, and the fields are final, so they point at the same views for the binding's whole
 * life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansatec.app.ui.widget.FocusFixedRelativeLayout;
import com.lansatec.app.ui.widget.MarqueeTextView;

import views.ViewFinder;
import app.R;

public final class ChannelItemBinding {
    /**
     * bind casts the root it is given to FocusFixedRelativeLayout, so a layout whose top element
     * is another class makes bind throw ClassCastException.
     */
    public final FocusFixedRelativeLayout rootView;
    public final ImageView leftImage;
    public final ImageView rightImage;
    public final MarqueeTextView epgText;
    public final TextView nameText;

    public ChannelItemBinding(
        FocusFixedRelativeLayout root,
        ImageView channelLeftImage,
        ImageView channelRightImage,
        MarqueeTextView channelEpgText,
        TextView channelNameText) {
        this.rootView = root;
        this.leftImage = channelLeftImage;
        this.rightImage = channelRightImage;
        this.epgText = channelEpgText;
        this.nameText = channelNameText;
    }

    public FocusFixedRelativeLayout getRoot() {
        return rootView;
    }

    /**
     * The inflater is always called with attachToRoot false, so the parent only supplies layout
     * params, and the view is added to it here when asked. A null parent with attachToParent true
     * fails at parent.addView.
     */
    public static ChannelItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.channelItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is reassigned just before each lookup, so when any lookup returns null the code drops
     * past the nested ifs with id still holding the first missing view's id. Example: both images
     * are found but the EPG view is absent, so id is R.id.nameText when the exception is built.
     */
    public static ChannelItemBinding bind(View root) {
        int id = R.id.channelLeftImage;
        ImageView channelLeftImage = (ImageView) ViewFinder.findChildViewById(root, id);
        if (channelLeftImage != null) {
            id = R.id.channelRightImage;
            ImageView channelRightImage = (ImageView) ViewFinder.findChildViewById(root, id);
            if (channelRightImage != null) {
                // The EPG field is looked up under R.id.nameText, not an id named after the
                // field, so the layout must declare the EPG view with that id. The name field is
                // looked up under R.id.descriptionText.
                id = R.id.nameText;
                MarqueeTextView channelEpgText = (MarqueeTextView) ViewFinder.findChildViewById(root, id);
                if (channelEpgText != null) {
                    id = R.id.descriptionText;
                    TextView channelNameText = (TextView) ViewFinder.findChildViewById(root, id);
                    if (channelNameText != null) {
                        return new ChannelItemBinding(
                            (FocusFixedRelativeLayout) root,
                            channelLeftImage,
                            channelRightImage,
                            channelEpgText,
                            channelNameText);
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
