/*
 * Holds references to the thirteen child views of a settings panel: radio buttons, buttons, radio
 * groups, a list container, an info area with text views, a separator and a TimeShiftLineView, all
 * under a LinearLayout root built from the settingsPanel layout. Both inflate overloads build the
 * view tree and pass the root to bind. bind looks up each child in a fixed order and casts it to
 * its declared class. It builds the binding only when every lookup returned a view, and otherwise
 * throws a NullPointerException naming the first id that failed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansatec.app.ui.widget.MarqueeTextView;
import com.lansatec.app.ui.widget.MaxHeightLinearLayout;
import com.lansatec.app.ui.widget.TimeShiftLineView;

import views.ViewFinder;
import app.R;

public final class SettingsPanelBinding {
    public final LinearLayout rootView;
    public final RadioButton settingsFirstRadio;
    public final Button settingsFirstButton;
    public final Button settingsSecondButton;
    public final RadioButton settingsSecondRadio;
    public final RadioGroup settingsFirstGroup;
    public final RadioGroup settingsSecondGroup;
    /**
     * Typed as MaxHeightLinearLayout, so bind fails with ClassCastException if the view with id
     * settingsListContainer is a plain LinearLayout or any other class.
     */
    public final MaxHeightLinearLayout settingsListContainer;
    public final RelativeLayout settingsInfoLayout;
    public final MarqueeTextView settingsTitleText;
    public final TextView settingsTimeText;
    public final TextView settingsDurationText;
    /**
     * Kept as a plain View, so any view class with id settingsSeparatorView satisfies bind.
     */
    public final View settingsSeparatorView;
    public final TimeShiftLineView settingsTimeShiftLine;

    /**
     * Stores the arguments as given and checks none of them for null. The no-null guarantee holds
     * only for instances that come from bind.
     */
    public SettingsPanelBinding(
        LinearLayout root,
        RadioButton settingsFirstRadio,
        Button settingsFirstButton,
        Button settingsSecondButton,
        RadioButton settingsSecondRadio,
        RadioGroup settingsFirstGroup,
        RadioGroup settingsSecondGroup,
        MaxHeightLinearLayout settingsListContainer,
        RelativeLayout settingsInfoLayout,
        MarqueeTextView settingsTitleText,
        TextView settingsTimeText,
        TextView settingsDurationText,
        View settingsSeparatorView,
        TimeShiftLineView settingsTimeShiftLine) {
        this.rootView = root;
        this.settingsFirstRadio = settingsFirstRadio;
        this.settingsFirstButton = settingsFirstButton;
        this.settingsSecondButton = settingsSecondButton;
        this.settingsSecondRadio = settingsSecondRadio;
        this.settingsFirstGroup = settingsFirstGroup;
        this.settingsSecondGroup = settingsSecondGroup;
        this.settingsListContainer = settingsListContainer;
        this.settingsInfoLayout = settingsInfoLayout;
        this.settingsTitleText = settingsTitleText;
        this.settingsTimeText = settingsTimeText;
        this.settingsDurationText = settingsDurationText;
        this.settingsSeparatorView = settingsSeparatorView;
        this.settingsTimeShiftLine = settingsTimeShiftLine;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent no container layout params are generated for the root and nothing is
     * attached. Callers that need the panel sized for a parent should use the three-argument
     * overload.
     */
    public static SettingsPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told not to attach, and the root is added to parent here only when
     * attachToParent is true. A null parent combined with true fails at addView.
     */
    public static SettingsPanelBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent) {
        // Inflating with attachToRoot false makes the inflater return the layout's own root rather
        // than the parent. bind relies on this, because it casts the result to LinearLayout.
        View root = inflater.inflate(R.layout.settingsPanel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The thirteen lookups run strictly in the order of the nested ifs, and each later one happens
     * only when all earlier ones succeeded. The id variable is overwritten before each attempt, so
     * on failure it names exactly the first view that is absent. Views later in the order are
     * never checked in that case.
     */
    public static SettingsPanelBinding bind(View root) {
        int id = R.id.settingsFirstRadio;
        RadioButton settingsFirstRadio = (RadioButton) ViewFinder.findChildViewById(root, id);
        if (settingsFirstRadio != null) {
            id = R.id.settingsFirstButton;
            Button settingsFirstButton = (Button) ViewFinder.findChildViewById(root, id);
            if (settingsFirstButton != null) {
                id = R.id.settingsSecondButton;
                Button settingsSecondButton = (Button) ViewFinder.findChildViewById(root, id);
                if (settingsSecondButton != null) {
                    id = R.id.settingsSecondRadio;
                    RadioButton settingsSecondRadio = (RadioButton) ViewFinder.findChildViewById(root, id);
                    if (settingsSecondRadio != null) {
                        // The radio groups are checked only after both radios and both buttons
                        // were found. A layout missing a group and a radio reports the radio,
                        // since that lookup comes first.
                        id = R.id.settingsFirstGroup;
                        RadioGroup settingsFirstGroup = (RadioGroup) ViewFinder.findChildViewById(root, id);
                        if (settingsFirstGroup != null) {
                            id = R.id.settingsSecondGroup;
                            RadioGroup settingsSecondGroup = (RadioGroup) ViewFinder.findChildViewById(root, id);
                            if (settingsSecondGroup != null) {
                                // Each found view is cast to its field's class at once. A view
                                // present under the right id but of the wrong class throws
                                // ClassCastException at that step instead of the missing-view
                                // NullPointerException.
                                id = R.id.settingsListContainer;
                                MaxHeightLinearLayout settingsListContainer = (MaxHeightLinearLayout) ViewFinder.findChildViewById(root, id);
                                if (settingsListContainer != null) {
                                    id = R.id.settingsInfoLayout;
                                    RelativeLayout settingsInfoLayout = (RelativeLayout) ViewFinder.findChildViewById(root, id);
                                    if (settingsInfoLayout != null) {
                                        id = R.id.settingsTitleText;
                                        MarqueeTextView settingsTitleText = (MarqueeTextView) ViewFinder.findChildViewById(root, id);
                                        if (settingsTitleText != null) {
                                            // The time text is found under R.id.nameText and the
                                            // duration text under R.id.descriptionText, so the
                                            // layout must use those ids for them.
                                            id = R.id.nameText;
                                            TextView settingsTimeText = (TextView) ViewFinder.findChildViewById(root, id);
                                            if (settingsTimeText != null) {
                                                id = R.id.descriptionText;
                                                TextView settingsDurationText = (TextView) ViewFinder.findChildViewById(root, id);
                                                if (settingsDurationText != null) {
                                                    id = R.id.settingsSeparatorView;
                                                    // This is the one lookup with no cast, matching the
                                                    // plain View field type.
                                                    View settingsSeparatorView = ViewFinder.findChildViewById(root, id);
                                                    if (settingsSeparatorView != null) {
                                                        // This is the last lookup. When it succeeds, the
                                                        // constructor receives all thirteen children plus
                                                        // the root, in the same order as its parameters.
                                                        id = R.id.settingsTimeShiftLine;
                                                        TimeShiftLineView settingsTimeShiftLine = (TimeShiftLineView) ViewFinder.findChildViewById(root, id);
                                                        if (settingsTimeShiftLine != null) {
                                                            // The root is cast to LinearLayout only after every
                                                            // child was found. A layout with another root class
                                                            // therefore passes all lookups and then fails here
                                                            // with ClassCastException.
                                                            return new SettingsPanelBinding(
                                                                (LinearLayout) root,
                                                                settingsFirstRadio,
                                                                settingsFirstButton,
                                                                settingsSecondButton,
                                                                settingsSecondRadio,
                                                                settingsFirstGroup,
                                                                settingsSecondGroup,
                                                                settingsListContainer,
                                                                settingsInfoLayout,
                                                                settingsTitleText,
                                                                settingsTimeText,
                                                                settingsDurationText,
                                                                settingsSeparatorView,
                                                                settingsTimeShiftLine);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if everything through settingsTitleText is found but the nameText view is not,
        // id is R.id.nameText and the message names that resource, not settingsTimeText.
        String missingId = root.getResources().getResourceName(id);
        // No partly built binding is ever returned. Callers get either a complete instance or this
        // exception, whose message carries the full resource name of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
