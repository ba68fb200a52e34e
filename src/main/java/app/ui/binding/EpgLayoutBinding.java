/*
 * Gives typed access to the views of R.layout.epgLayout. inflate builds the tree from that layout,
 * adds it to a parent if asked, and passes it to bind. bind looks up each required child by ID and
 * throws NullPointerException with the resource name if one is absent, then casts the root to
 * RelativeLayout. The views end up in final public fields, with the root also returned by
 * getRootLayout. Callers that already have an inflated tree can call bind directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansatec.app.ui.widget.FocusKeepRecyclerView;

import app.R;
import views.ViewFinder;

/**
 * Fields are non-null when the object comes from bind; the public constructor stores whatever it
 * is given without checks.
 */
public final class EpgLayoutBinding {
    /**
     * Root of the bound tree, the same object getRootLayout returns.
     */
    public final RelativeLayout rootView;
    
    public final TextView titleText;
    public final TextView timeText;
    
    public final View emptyView;
    
    public final RecyclerView channelList;
    public final FocusKeepRecyclerView epgList;
    public final RecyclerView dateList;

    public EpgLayoutBinding(
        RelativeLayout rootView,
        View emptyView,
        RecyclerView channelList,
        FocusKeepRecyclerView epgList,
        RecyclerView dateList,
        TextView titleText,
        TextView timeText
    ) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.channelList = channelList;
        this.epgList = epgList;
        this.dateList = dateList;
        this.titleText = titleText;
        this.timeText = timeText;
    }

    /**
     * Some fields read IDs with other names: channelList from R.id.recyclerView, titleText from
     * R.id.headerText and timeText from R.id.clockText. The first absent ID throws, and later
     * ones are not checked.
     */
    public static EpgLayoutBinding bind(View view) {
        // id is set before each lookup so the exception message reports the resource name of the
        // lookup that just failed.
        int id = R.id.emptyView;
        View emptyView = ViewFinder.findChildViewById(view, id);
        if (emptyView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = R.id.recyclerView;
        RecyclerView channelList = (RecyclerView) ViewFinder.findChildViewById(view, id);
        if (channelList == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = R.id.epgList;
        FocusKeepRecyclerView epgList = (FocusKeepRecyclerView) ViewFinder.findChildViewById(view, id);
        if (epgList == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = R.id.dateList;
        RecyclerView dateList = (RecyclerView) ViewFinder.findChildViewById(view, id);
        if (dateList == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = R.id.headerText;
        TextView titleText = (TextView) ViewFinder.findChildViewById(view, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = R.id.clockText;
        TextView timeText = (TextView) ViewFinder.findChildViewById(view, id);
        if (timeText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The root cast runs after every child check, so a root that is not a RelativeLayout fails
        // with ClassCastException only once all six children were found.
        return new EpgLayoutBinding(
            (RelativeLayout) view,
            emptyView,
            channelList,
            epgList,
            dateList,
            titleText,
            timeText
        );
    }

    public static EpgLayoutBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout parameters and is attached
        // nowhere.
        return inflate(inflater, null, false);
    }

    public static EpgLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, and parent only supplies layout
        // parameters for the root.
        View view = inflater.inflate(R.layout.epgLayout, parent, false);
        // The view is added before bind runs, so a failed lookup throws after the view is already
        // in parent; attachToParent true with a null parent throws at addView.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public RelativeLayout getRootLayout() {
        return rootView;
    }
}
