/*
 * Binds the two_buttons layout to a holder of its LinearLayout root and two buttons. inflate
 * creates the layout and passes its root to bind, which resolves both buttons in order and throws
 * a NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import app.R;
import views.ViewFinder;

/**
 * Holds the two Buttons of R.layout.two_buttons under a LinearLayout root.
 */
public final class TwoButtonsBinding {
  public final LinearLayout rootView;

  public final Button confirmButton;

  public final Button cancelButton;

  public TwoButtonsBinding(LinearLayout rootView, Button confirmButton, Button cancelButton) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  public static TwoButtonsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached and attaches manually, so the returned binding's root is the layout root;
    // a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.two_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TwoButtonsBinding bind(View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // The mapping is by id alone: twoButtonsButton1 fills confirmButton and twoButtonsButton2
      // fills cancelButton.
      id = R.id.twoButtonsButton1;
      Button confirmButton = (Button) ViewFinder.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.twoButtonsButton2;
      Button cancelButton = (Button) ViewFinder.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // Casts the root only once both buttons are found; a root of another class throws
      // ClassCastException.
      return new TwoButtonsBinding((LinearLayout) rootView, confirmButton, cancelButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
