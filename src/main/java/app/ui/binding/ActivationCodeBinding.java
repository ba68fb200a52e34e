/*
 * Binds the player controls layout to typed fields. inflate builds the view tree from
 * R.layout.playerControls, attaches it to a parent only when asked, and passes its root to bind.
 * bind resolves seventeen child views by id in a fixed order, casts the root to RelativeLayout and
 * hands all eighteen views to the constructor, which stores them in final fields. Instances hold
 * no other state and never change after construction, so a binding stays tied to the one view tree
 * it was made from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import views.ViewFinder;
import app.R;

/**
 * Holds typed references to the views of the player controls layout, looked up once so callers
 * avoid repeated searches. Every field is non-null when the instance comes from bind or inflate.
 * The public constructor itself checks nothing.
 */
public final class ActivationCodeBinding {
    /**
     * bind obtains this by casting the view it was given. That cast runs only after all seventeen
     * child lookups succeed, so a root of another type fails with ClassCastException instead of a
     * missing-view error.
     */
    public final RelativeLayout rootView;
    /**
     * The eight buttons are resolved first, first through eighth, matching the order of these
     * fields and of the constructor parameters.
     */
    public final Button playerFirstButton;
    public final Button playerSecondButton;
    public final Button playerThirdButton;
    public final Button playerFourthButton;
    public final Button playerFifthButton;
    public final Button playerSixthButton;
    public final Button playerSeventhButton;
    public final Button playerEighthButton;
    /**
     * Filled from the view with id playerButtonGrid; the field name and id differ, so search for
     * the id when tracing this field to the layout.
     */
    public final GridLayout codeGrid;
    /**
     * The five panels are resolved in numeric order after the grid.
     */
    public final LinearLayout playerPanel1;
    public final LinearLayout playerPanel2;
    public final LinearLayout playerPanel3;
    public final LinearLayout playerPanel4;
    public final LinearLayout playerPanel5;
    /**
     * Filled from the view with id playerContainerFrame.
     */
    public final FrameLayout progressFrame;
    public final TextView playerTitleText;
    /**
     * Filled from the view with id playerSubtitleText, the last one bind looks up.
     */
    public final TextView accountText;

    /**
     * Arguments are positional and several share a type: eight Buttons, five LinearLayouts and two
     * TextViews. Swapping two of them still compiles and binds the wrong views, so keep the
     * argument order in bind aligned with this list.
     */
    public ActivationCodeBinding(
        RelativeLayout root,
        Button playerFirstButton,
        Button playerSecondButton,
        Button playerThirdButton,
        Button playerFourthButton,
        Button playerFifthButton,
        Button playerSixthButton,
        Button playerSeventhButton,
        Button playerEighthButton,
        GridLayout playerButtonGrid,
        LinearLayout playerPanel1,
        LinearLayout playerPanel2,
        LinearLayout playerPanel3,
        LinearLayout playerPanel4,
        LinearLayout playerPanel5,
        FrameLayout playerContainerFrame,
        TextView playerTitleText,
        TextView playerSubtitleText) {
        // Stored as passed. bind always supplies the layout's top-level view here, not one of its
        // children.
        this.rootView = root;
        this.playerFirstButton = playerFirstButton;
        this.playerSecondButton = playerSecondButton;
        this.playerThirdButton = playerThirdButton;
        this.playerFourthButton = playerFourthButton;
        this.playerFifthButton = playerFifthButton;
        this.playerSixthButton = playerSixthButton;
        this.playerSeventhButton = playerSeventhButton;
        this.playerEighthButton = playerEighthButton;
        this.codeGrid = playerButtonGrid;
        this.playerPanel1 = playerPanel1;
        this.playerPanel2 = playerPanel2;
        this.playerPanel3 = playerPanel3;
        this.playerPanel4 = playerPanel4;
        this.playerPanel5 = playerPanel5;
        this.progressFrame = playerContainerFrame;
        this.playerTitleText = playerTitleText;
        this.accountText = playerSubtitleText;
    }

    /**
     * Returns the exact view stored at construction; after inflate with attachToParent false it
     * has no parent yet and must still be added to a container.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's own layout_* attributes produce no LayoutParams.
     * Whichever container later receives the view supplies them.
     */
    public static ActivationCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivationCodeBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent) {
        // Inflating against the parent with attachToRoot false lets the parent generate the root's
        // LayoutParams while still returning the inflated root rather than the parent. When
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.playerControls, parent, false);
        if (attachToParent) {
            // addView appends the root as the parent's last child. Binding runs afterwards, so if
            // a required view is missing the exception is thrown with the root already attached.
            parent.addView(root);
        }
        // bind receives the inflated root itself, which is the view the RelativeLayout cast at the
        // end of bind expects.
        return bind(root);
    }

    /**
     * Looks up each required view in a fixed order and stops at the first one missing. A null
     * result leads to the exception below. A view of a different type than the field makes the
     * cast throw ClassCastException. root must be the layout's RelativeLayout root.
     */
    public static ActivationCodeBinding bind(View root) {
        // id always holds the id last looked up, so after any failed check it names the view that
        // was missing.
        int id = R.id.playerFirstButton;
        // The lookups nest so that every found view stays in scope for the single constructor call
        // at the innermost level; each one runs only if all earlier ones succeeded.
        Button playerFirstButton = (Button) ViewFinder.findChildViewById(root, id);
        if (playerFirstButton != null) {
            id = R.id.playerSecondButton;
            Button playerSecondButton = (Button) ViewFinder.findChildViewById(root, id);
            if (playerSecondButton != null) {
                id = R.id.playerThirdButton;
                Button playerThirdButton = (Button) ViewFinder.findChildViewById(root, id);
                if (playerThirdButton != null) {
                    id = R.id.playerFourthButton;
                    Button playerFourthButton = (Button) ViewFinder.findChildViewById(root, id);
                    if (playerFourthButton != null) {
                        id = R.id.playerFifthButton;
                        Button playerFifthButton = (Button) ViewFinder.findChildViewById(root, id);
                        if (playerFifthButton != null) {
                            id = R.id.playerSixthButton;
                            Button playerSixthButton = (Button) ViewFinder.findChildViewById(root, id);
                            if (playerSixthButton != null) {
                                id = R.id.playerSeventhButton;
                                Button playerSeventhButton = (Button) ViewFinder.findChildViewById(root, id);
                                if (playerSeventhButton != null) {
                                    id = R.id.playerEighthButton;
                                    Button playerEighthButton = (Button) ViewFinder.findChildViewById(root, id);
                                    if (playerEighthButton != null) {
                                        // The grid is checked only after all eight buttons, so a
                                        // layout missing both a button and the grid reports the
                                        // button.
                                        id = R.id.playerButtonGrid;
                                        GridLayout playerButtonGrid = (GridLayout) ViewFinder.findChildViewById(root, id);
                                        if (playerButtonGrid != null) {
                                            id = R.id.playerPanel1;
                                            LinearLayout playerPanel1 = (LinearLayout) ViewFinder.findChildViewById(root, id);
                                            if (playerPanel1 != null) {
                                                id = R.id.playerPanel2;
                                                LinearLayout playerPanel2 = (LinearLayout) ViewFinder.findChildViewById(root, id);
                                                if (playerPanel2 != null) {
                                                    id = R.id.playerPanel3;
                                                    LinearLayout playerPanel3 = (LinearLayout) ViewFinder.findChildViewById(root, id);
                                                    if (playerPanel3 != null) {
                                                        id = R.id.playerPanel4;
                                                        LinearLayout playerPanel4 = (LinearLayout) ViewFinder.findChildViewById(root, id);
                                                        if (playerPanel4 != null) {
                                                            id = R.id.playerPanel5;
                                                            LinearLayout playerPanel5 = (LinearLayout) ViewFinder.findChildViewById(root, id);
                                                            if (playerPanel5 != null) {
                                                                id = R.id.playerContainerFrame;
                                                                FrameLayout playerContainerFrame = (FrameLayout) ViewFinder.findChildViewById(root, id);
                                                                if (playerContainerFrame != null) {
                                                                    id = R.id.playerTitleText;
                                                                    TextView playerTitleText = (TextView) ViewFinder.findChildViewById(root, id);
                                                                    if (playerTitleText != null) {
                                                                        // The two TextViews come last: the title first, then
                                                                        // the subtitle view that becomes accountText.
                                                                        id = R.id.playerSubtitleText;
                                                                        TextView playerSubtitleText = (TextView) ViewFinder.findChildViewById(root, id);
                                                                        if (playerSubtitleText != null) {
                                                                            // Every lookup succeeded. This is the only path that
                                                                            // returns, so a returned binding never holds a null
                                                                            // view.
                                                                            return new ActivationCodeBinding(
                                                                                (RelativeLayout) root,
                                                                                playerFirstButton,
                                                                                playerSecondButton,
                                                                                playerThirdButton,
                                                                                playerFourthButton,
                                                                                playerFifthButton,
                                                                                playerSixthButton,
                                                                                playerSeventhButton,
                                                                                playerEighthButton,
                                                                                playerButtonGrid,
                                                                                playerPanel1,
                                                                                playerPanel2,
                                                                                playerPanel3,
                                                                                playerPanel4,
                                                                                playerPanel5,
                                                                                playerContainerFrame,
                                                                                playerTitleText,
                                                                                playerSubtitleText);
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
                    }
                }
            }
        }
        // Example: if the first four buttons are found but playerFifthButton is not, id is still
        // R.id.playerFifthButton and the message reports that resource name. Only the first
        // missing view is reported, even if later ones are absent too.
        String missingId = root.getResources().getResourceName(id);
        // The message carries the full resource name in package:id/name form, for example ending
        // in id/playerPanel3. getResourceName runs only on this failure path, so a successful bind
        // does no resource-name lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
