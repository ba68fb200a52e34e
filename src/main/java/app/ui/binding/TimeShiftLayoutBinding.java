/*
 * Gives typed access to the views of R.layout.timeShiftLayout, whose root is a FrameLayout.
 * inflate builds the tree, adds it to a parent when asked, and hands it to bind. bind resolves
 * seventeen required children in field order and throws NullPointerException naming the first ID
 * with no view. It then casts the root to FrameLayout and builds the object. The views stay in
 * final public fields, and getRootLayout returns the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansatec.app.ui.widget.TimeShiftLineView;

import app.R;
import views.ViewFinder;

/**
 * Fields are non-null only when built through bind; the constructor stores its arguments
 * unchecked.
 */
public final class TimeShiftLayoutBinding {
    /**
     * A FrameLayout, unlike the RelativeLayout roots of the other bindings; getRootLayout returns
     * this type.
     */
    public final FrameLayout rootView;
    
    /**
     * Four TextView fields, each bound from the ID of the same name.
     */
    public final TextView weekText;
    public final TextView monthText;
    public final TextView yearText;
    public final TextView todayText;
    
    /**
     * Four RadioButton fields bound by name; whether they sit inside rangeGroup depends on the
     * layout, not on this class.
     */
    public final RadioButton dayRadio;
    public final RadioButton weekRadio;
    public final RadioButton monthRadio;
    public final RadioButton yearRadio;
    
    public final Button confirmButton;
    
    public final LinearLayout filterLayout;
    
    /**
     * Cast to RadioGroup, so the view under R.id.rangeGroup must be a RadioGroup or subclass.
     */
    public final RadioGroup rangeGroup;
    
    /**
     * Plain RecyclerView types, so a view of any RecyclerView subclass passes the casts for
     * channelList and programList.
     */
    public final RecyclerView channelList;
    
    /**
     * Must be a FrameLayout under R.id.timelineContainer or the cast in bind fails.
     */
    public final FrameLayout timelineContainer;
    
    /**
     * Both panels must be LinearLayouts; R.id.leftPanel is also the ID the playback binding reads
     * into its bottomPanel.
     */
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;
    
    public final RecyclerView programList;
    
    /**
     * Cast to TimeShiftLineView, the same type and ID the playback binding reads.
     */
    public final TimeShiftLineView timeShiftLine;

    public TimeShiftLayoutBinding(
        FrameLayout rootView,
        TextView weekText,
        TextView monthText,
        TextView yearText,
        TextView todayText,
        RadioButton dayRadio,
        RadioButton weekRadio,
        RadioButton monthRadio,
        RadioButton yearRadio,
        Button confirmButton,
        LinearLayout filterLayout,
        RadioGroup rangeGroup,
        RecyclerView channelList,
        FrameLayout timelineContainer,
        LinearLayout leftPanel,
        LinearLayout rightPanel,
        RecyclerView programList,
        TimeShiftLineView timeShiftLine
    ) {
        this.rootView = rootView;
        this.weekText = weekText;
        this.monthText = monthText;
        this.yearText = yearText;
        this.todayText = todayText;
        this.dayRadio = dayRadio;
        this.weekRadio = weekRadio;
        this.monthRadio = monthRadio;
        this.yearRadio = yearRadio;
        this.confirmButton = confirmButton;
        this.filterLayout = filterLayout;
        this.rangeGroup = rangeGroup;
        this.channelList = channelList;
        this.timelineContainer = timelineContainer;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.programList = programList;
        this.timeShiftLine = timeShiftLine;
    }

    /**
     * Every field reads the ID with its own name, and the seventeen child checks run before the
     * root cast.
     */
    public static TimeShiftLayoutBinding bind(View view) {
        int id;
        
        // id is set before each lookup so a throw reports the resource name of the lookup that
        // failed, not an earlier one.
        id = R.id.weekText;
        TextView weekText = (TextView) ViewFinder.findChildViewById(view, id);
        if (weekText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = R.id.monthText;
        TextView monthText = (TextView) ViewFinder.findChildViewById(view, id);
        if (monthText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = R.id.yearText;
        TextView yearText = (TextView) ViewFinder.findChildViewById(view, id);
        if (yearText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = R.id.todayText;
        TextView todayText = (TextView) ViewFinder.findChildViewById(view, id);
        if (todayText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        // A view under any radio ID that is not a RadioButton fails here with ClassCastException,
        // before the null check runs.
        id = R.id.dayRadio;
        RadioButton dayRadio = (RadioButton) ViewFinder.findChildViewById(view, id);
        if (dayRadio == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = R.id.weekRadio;
        RadioButton weekRadio = (RadioButton) ViewFinder.findChildViewById(view, id);
        if (weekRadio == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = R.id.monthRadio;
        RadioButton monthRadio = (RadioButton) ViewFinder.findChildViewById(view, id);
        if (monthRadio == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = R.id.yearRadio;
        RadioButton yearRadio = (RadioButton) ViewFinder.findChildViewById(view, id);
        if (yearRadio == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        // R.id.confirmButton is also what the playback binding reads into its backButton field.
        id = R.id.confirmButton;
        Button confirmButton = (Button) ViewFinder.findChildViewById(view, id);
        if (confirmButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = R.id.filterLayout;
        LinearLayout filterLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
        if (filterLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        // Checks stop at the first absent ID: with both rangeGroup and programList absent, the
        // message names rangeGroup and programList is never looked up.
        id = R.id.rangeGroup;
        RadioGroup rangeGroup = (RadioGroup) ViewFinder.findChildViewById(view, id);
        if (rangeGroup == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        // Reads R.id.channelList, while the EPG binding's channelList reads R.id.recyclerView and
        // the playback binding's reads R.id.programList.
        id = R.id.channelList;
        RecyclerView channelList = (RecyclerView) ViewFinder.findChildViewById(view, id);
        if (channelList == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = R.id.timelineContainer;
        FrameLayout timelineContainer = (FrameLayout) ViewFinder.findChildViewById(view, id);
        if (timelineContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = R.id.leftPanel;
        LinearLayout leftPanel = (LinearLayout) ViewFinder.findChildViewById(view, id);
        if (leftPanel == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = R.id.rightPanel;
        LinearLayout rightPanel = (LinearLayout) ViewFinder.findChildViewById(view, id);
        if (rightPanel == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        // R.id.programList is cast to plain RecyclerView here, while the playback binding casts
        // the same ID to FocusKeepRecyclerView.
        id = R.id.programList;
        RecyclerView programList = (RecyclerView) ViewFinder.findChildViewById(view, id);
        if (programList == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = R.id.timeShiftLine;
        TimeShiftLineView timeShiftLine = (TimeShiftLineView) ViewFinder.findChildViewById(view, id);
        if (timeShiftLine == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The root is cast to FrameLayout only after all child checks pass, so a root of another
        // type fails last, with ClassCastException; arguments must match the constructor's
        // parameter order.
        return new TimeShiftLayoutBinding(
            (FrameLayout) view,
            weekText,
            monthText,
            yearText,
            todayText,
            dayRadio,
            weekRadio,
            monthRadio,
            yearRadio,
            confirmButton,
            filterLayout,
            rangeGroup,
            channelList,
            timelineContainer,
            leftPanel,
            rightPanel,
            programList,
            timeShiftLine
        );
    }

    public static TimeShiftLayoutBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root gets no parent layout parameters and is attached
        // nowhere.
        return inflate(inflater, null, false);
    }

    public static TimeShiftLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With false the inflater does not attach; parent only shapes the root's layout
        // parameters.
        View view = inflater.inflate(R.layout.timeShiftLayout, parent, false);
        // Adding happens before bind, so a failed lookup throws after the view is in parent; a
        // null parent with attachToParent true throws at addView.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public FrameLayout getRootLayout() {
        return rootView;
    }
}
