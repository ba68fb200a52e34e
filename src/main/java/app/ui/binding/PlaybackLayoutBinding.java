/*
 * Gives typed access to the views of R.layout.playbackLayout. inflate builds the tree, optionally
 * adds it to a parent, and hands it to bind. bind resolves six required children in a fixed order,
 * throws NullPointerException naming the first ID with no view, and casts the root to
 * RelativeLayout. The result keeps every view in a final public field and exposes the root through
 * getRootLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lansatec.app.ui.widget.FocusKeepRecyclerView;
import com.lansatec.app.ui.widget.TimeShiftLineView;

import app.R;
import views.ViewFinder;

/**
 * Fields are non-null only when built through bind; the constructor itself checks nothing.
 */
public final class PlaybackLayoutBinding {
    /**
     * Root of the bound tree, returned unchanged by getRootLayout.
     */
    public final RelativeLayout rootView;
    
    public final Button backButton;
    
    public final LinearLayout topPanel;
    public final LinearLayout bottomPanel;
    
    public final ImageView iconImage;
    
    public final FocusKeepRecyclerView channelList;
    
    public final TimeShiftLineView timeShiftLine;

    public PlaybackLayoutBinding(
        RelativeLayout rootView,
        Button backButton,
        LinearLayout topPanel,
        LinearLayout bottomPanel,
        ImageView iconImage,
        FocusKeepRecyclerView channelList,
        TimeShiftLineView timeShiftLine
    ) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.iconImage = iconImage;
        this.channelList = channelList;
        this.timeShiftLine = timeShiftLine;
    }

    /**
     * Several fields read IDs with other names: backButton from R.id.confirmButton, bottomPanel
     * from R.id.leftPanel, iconImage from R.id.emptyView and channelList from R.id.programList.
     * Changing one of these IDs means changing the matching lookup here. The first absent ID
     * throws.
     */
    public static PlaybackLayoutBinding bind(View view) {
        // id is reassigned before each lookup so each throw names the ID just tried; a layout
        // lacking only R.id.topPanel stops at the second check, after backButton was found.
        int id;
        
        // R.id.confirmButton, R.id.leftPanel, R.id.programList and R.id.timeShiftLine are also
        // looked up by TimeShiftLayoutBinding, so renaming one of these resources affects both
        // bindings.
        id = R.id.confirmButton;
        Button backButton = (Button) ViewFinder.findChildViewById(view, id);
        if (backButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = R.id.topPanel;
        LinearLayout topPanel = (LinearLayout) ViewFinder.findChildViewById(view, id);
        if (topPanel == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = R.id.leftPanel;
        LinearLayout bottomPanel = (LinearLayout) ViewFinder.findChildViewById(view, id);
        if (bottomPanel == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = R.id.emptyView;
        // The view found under R.id.emptyView must be an ImageView, or this cast fails.
        ImageView iconImage = (ImageView) ViewFinder.findChildViewById(view, id);
        if (iconImage == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = R.id.programList;
        FocusKeepRecyclerView channelList = (FocusKeepRecyclerView) ViewFinder.findChildViewById(view, id);
        if (channelList == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        // The view under this ID must be a TimeShiftLineView or the cast throws ClassCastException
        // rather than the null check's message.
        id = R.id.timeShiftLine;
        TimeShiftLineView timeShiftLine = (TimeShiftLineView) ViewFinder.findChildViewById(view, id);
        if (timeShiftLine == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The root is cast only after all child checks pass, so a non-RelativeLayout root fails
        // last, with ClassCastException.
        return new PlaybackLayoutBinding(
            (RelativeLayout) view,
            backButton,
            topPanel,
            bottomPanel,
            iconImage,
            channelList,
            timeShiftLine
        );
    }

    public static PlaybackLayoutBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root gets no parent layout parameters and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    public static PlaybackLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With false the inflater does not attach; parent only shapes the root's layout
        // parameters.
        View view = inflater.inflate(R.layout.playbackLayout, parent, false);
        // Adding comes before bind, so a failed lookup throws with the view already in parent; a
        // null parent with attachToParent true throws at addView.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public RelativeLayout getRootLayout() {
        return rootView;
    }
}
