package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansatec.app.ui.widget.FocusFixedRelativeLayout;
import com.lansatec.app.ui.widget.MarqueeTextView;

import views.ViewFinder;
import res.IdRes;
import res.LayoutRes;

/**
 * Binding for a channel list item whose root is a FocusFixedRelativeLayout. bind casts the root to
 * that type and throws ClassCastException otherwise.
 */
public final class ChannelItemBinding {
    public final FocusFixedRelativeLayout rootView;
    public final ImageView channelLeftImage;
    public final ImageView channelRightImage;
    public final MarqueeTextView channelTitleText;
    public final TextView channelDescriptionText;

    public ChannelItemBinding(
        FocusFixedRelativeLayout root,
        ImageView channelLeftImage,
        ImageView channelRightImage,
        MarqueeTextView channelTitleText,
        TextView channelDescriptionText) {
        this.rootView = root;
        this.channelLeftImage = channelLeftImage;
        this.channelRightImage = channelRightImage;
        this.channelTitleText = channelTitleText;
        this.channelDescriptionText = channelDescriptionText;
    }

    public FocusFixedRelativeLayout getRoot() {
        return rootView;
    }

    /**
     * attachToParent true needs a non-null parent. parent is used with attachToRoot false so it
     * supplies LayoutParams while the inflated root is returned.
     */
    public static ChannelItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.channelItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChannelItemBinding bind(View root) {
        int id = IdRes.channelLeftImage;
        ImageView channelLeftImage = (ImageView) ViewFinder.findViewById(root, id);
        if (channelLeftImage != null) {
            id = IdRes.channelRightImage;
            ImageView channelRightImage = (ImageView) ViewFinder.findViewById(root, id);
            if (channelRightImage != null) {
                // The title field is looked up under IdRes.nameText, not an id named after the
                // field, so the layout must declare the title view with that id. The same holds
                // for the description view under IdRes.descriptionText.
                id = IdRes.nameText;
                MarqueeTextView channelTitleText = (MarqueeTextView) ViewFinder.findViewById(root, id);
                if (channelTitleText != null) {
                    id = IdRes.descriptionText;
                    TextView channelDescriptionText = (TextView) ViewFinder.findViewById(root, id);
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
