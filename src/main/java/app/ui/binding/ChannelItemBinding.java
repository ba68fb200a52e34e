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

/**
 * Binding for a channel list item whose root is a FocusFixedRelativeLayout. bind casts the root to
 * that type and throws ClassCastException otherwise.
 */
public final class ChannelItemBinding {
    public final FocusFixedRelativeLayout rootView;
    public final ImageView leftImage;
    public final ImageView rightImage;
    public final MarqueeTextView titleText;
    public final TextView descriptionText;

    public ChannelItemBinding(
        FocusFixedRelativeLayout root,
        ImageView channelLeftImage,
        ImageView channelRightImage,
        MarqueeTextView channelTitleText,
        TextView channelDescriptionText) {
        this.rootView = root;
        this.leftImage = channelLeftImage;
        this.rightImage = channelRightImage;
        this.titleText = channelTitleText;
        this.descriptionText = channelDescriptionText;
    }

    public FocusFixedRelativeLayout getRoot() {
        return rootView;
    }

    /**
     * attachToParent true needs a non-null parent. parent is used with attachToRoot false so it
     * supplies LayoutParams while the inflated root is returned.
     */
    public static ChannelItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.channelItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChannelItemBinding bind(View root) {
        int id = R.id.channelLeftImage;
        ImageView channelLeftImage = (ImageView) ViewFinder.findChildViewById(root, id);
        if (channelLeftImage != null) {
            id = R.id.channelRightImage;
            ImageView channelRightImage = (ImageView) ViewFinder.findChildViewById(root, id);
            if (channelRightImage != null) {
                // The title field is looked up under IdRes.nameText, not an id named after the
                // field, so the layout must declare the title view with that id. The same holds
                // for the description view under IdRes.descriptionText.
                id = R.id.nameText;
                MarqueeTextView channelTitleText = (MarqueeTextView) ViewFinder.findChildViewById(root, id);
                if (channelTitleText != null) {
                    id = R.id.descriptionText;
                    TextView channelDescriptionText = (TextView) ViewFinder.findChildViewById(root, id);
                    if (channelDescriptionText != null) {
                        return new ChannelItemBinding(
                            (FocusFixedRelativeLayout) root,
                            channelLeftImage,
                            channelRightImage,
                            channelTitleText,
                            channelDescriptionText);
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
