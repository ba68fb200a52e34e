/*
 * Gives typed access to the views of R.layout.playerLayout. inflate builds the tree, optionally
 * adds it to a parent, and passes it to bind. bind resolves eighteen required children one by one
 * and throws NullPointerException naming the first absent ID. It then casts the root to
 * RelativeLayout and passes everything to the constructor in parameter order. The finished object
 * holds each view in a final public field and returns the root from getRootLayout.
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

import androidx.recyclerview.widget.RecyclerView;

import app.R;
import views.ViewFinder;

/**
 * Fields are non-null when built through bind; the public constructor accepts nulls without
 * complaint.
 */
public final class PlayerLayoutBinding {
    /**
     * Root of the bound tree, the object getRootLayout returns.
     */
    public final RelativeLayout rootView;
    
    /**
     * Cast to Button during bind, so the view under R.id.actionButton must be a Button or a
     * subclass.
     */
    public final Button actionButton;
    /**
     * The five ImageView fields each read the ID of the same name, checked in the order logo,
     * cover, icon, thumb, arrow.
     */
    public final ImageView logoImage;
    public final ImageView coverImage;
    public final ImageView iconImage;
    public final ImageView thumbImage;
    public final ImageView arrowImage;
    
    /**
     * Both bars must be LinearLayouts or their casts in bind fail.
     */
    public final LinearLayout topBar;
    public final LinearLayout bottomBar;
    
    /**
     * Cast to ProgressBar, so the layout must place a ProgressBar or subclass under
     * R.id.loadingBar.
     */
    public final ProgressBar loadingBar;
    /**
     * A plain RecyclerView, unlike the FocusKeepRecyclerView fields of the EPG and playback
     * bindings.
     */
    public final RecyclerView recyclerView;
    
    /**
     * Seven TextView fields, each bound from the ID that shares its name and checked in the order
     * declared here.
     */
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView timeText;
    public final TextView dateText;
    public final TextView infoText;
    public final TextView durationText;
    public final TextView statusText;
    
    /**
     * Typed as View, so any kind of view may carry R.id.divider.
     */
    public final View divider;

    public PlayerLayoutBinding(
        RelativeLayout rootView,
        Button actionButton,
        ImageView logoImage,
        ImageView coverImage,
        ImageView iconImage,
        ImageView thumbImage,
        ImageView arrowImage,
        LinearLayout topBar,
        LinearLayout bottomBar,
        ProgressBar loadingBar,
        RecyclerView recyclerView,
        TextView titleText,
        TextView subtitleText,
        TextView timeText,
        TextView dateText,
        TextView infoText,
        TextView durationText,
        TextView statusText,
        View divider
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.logoImage = logoImage;
        this.coverImage = coverImage;
        this.iconImage = iconImage;
        this.thumbImage = thumbImage;
        this.arrowImage = arrowImage;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.loadingBar = loadingBar;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.dateText = dateText;
        this.infoText = infoText;
        this.durationText = durationText;
        this.statusText = statusText;
        this.divider = divider;
    }

    /**
     * Unlike the EPG and playback bindings, every field here reads the ID with its own name. The
     * eighteen child checks run in field order, then the root cast.
     */
    public static PlayerLayoutBinding bind(View view) {
        int id;
        
        // id is set before each lookup so the exception message reports the resource name of that
        // lookup rather than an earlier one.
        id = R.id.actionButton;
        Button actionButton = (Button) ViewFinder.findChildViewById(view, id);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = R.id.logoImage;
        ImageView logoImage = (ImageView) ViewFinder.findChildViewById(view, id);
        if (logoImage == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = R.id.coverImage;
        ImageView coverImage = (ImageView) ViewFinder.findChildViewById(view, id);
        if (coverImage == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = R.id.iconImage;
        ImageView iconImage = (ImageView) ViewFinder.findChildViewById(view, id);
        if (iconImage == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = R.id.thumbImage;
        ImageView thumbImage = (ImageView) ViewFinder.findChildViewById(view, id);
        if (thumbImage == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = R.id.arrowImage;
        ImageView arrowImage = (ImageView) ViewFinder.findChildViewById(view, id);
        if (arrowImage == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = R.id.topBar;
        LinearLayout topBar = (LinearLayout) ViewFinder.findChildViewById(view, id);
        if (topBar == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = R.id.bottomBar;
        LinearLayout bottomBar = (LinearLayout) ViewFinder.findChildViewById(view, id);
        if (bottomBar == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = R.id.loadingBar;
        ProgressBar loadingBar = (ProgressBar) ViewFinder.findChildViewById(view, id);
        if (loadingBar == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        // Checks run top to bottom: if titleText and statusText are both absent, the exception
        // names titleText only, and statusText is never looked up.
        id = R.id.titleText;
        TextView titleText = (TextView) ViewFinder.findChildViewById(view, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = R.id.subtitleText;
        TextView subtitleText = (TextView) ViewFinder.findChildViewById(view, id);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = R.id.timeText;
        TextView timeText = (TextView) ViewFinder.findChildViewById(view, id);
        if (timeText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = R.id.dateText;
        TextView dateText = (TextView) ViewFinder.findChildViewById(view, id);
        if (dateText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = R.id.infoText;
        TextView infoText = (TextView) ViewFinder.findChildViewById(view, id);
        if (infoText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = R.id.durationText;
        TextView durationText = (TextView) ViewFinder.findChildViewById(view, id);
        if (durationText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = R.id.statusText;
        TextView statusText = (TextView) ViewFinder.findChildViewById(view, id);
        if (statusText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        // No cast here, so this lookup can fail only on a null result, never with
        // ClassCastException.
        id = R.id.divider;
        View divider = ViewFinder.findChildViewById(view, id);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The arguments must follow the constructor's parameter order; seven TextViews and five
        // ImageViews share types, so swapping two of them compiles but puts views in the wrong
        // fields.
        return new PlayerLayoutBinding(
            (RelativeLayout) view,
            actionButton,
            logoImage,
            coverImage,
            iconImage,
            thumbImage,
            arrowImage,
            topBar,
            bottomBar,
            loadingBar,
            recyclerView,
            titleText,
            subtitleText,
            timeText,
            dateText,
            infoText,
            durationText,
            statusText,
            divider
        );
    }

    /**
     * Inflates with no parent, so the root gets no parent layout parameters and is not attached.
     */
    public static PlayerLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PlayerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; parent only supplies the root's layout
        // parameters.
        View view = inflater.inflate(R.layout.playerLayout, parent, false);
        // The view joins parent before bind runs, so a failed lookup throws with the view already
        // added; attachToParent true with a null parent throws at addView.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public RelativeLayout getRootLayout() {
        return rootView;
    }
}
