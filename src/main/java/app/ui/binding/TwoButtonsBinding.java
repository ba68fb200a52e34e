package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import app.R;
import views.ViewFinder;

/**
 * Holds the two Buttons of Layouts.two_buttons under a LinearLayout root.
 */
public final class TwoButtonsBinding {
  public final LinearLayout rootView;

  public final Button button1;

  public final Button button2;

  public TwoButtonsBinding(LinearLayout rootView, Button button1, Button button2) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  public static TwoButtonsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false here and calling addView below attaches the root at most once. parent must be
    // non-null when attachToParent is true.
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
      id = R.id.twoButtonsButton1;
      Button button1 = (Button) ViewFinder.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.twoButtonsButton2;
      Button button2 = (Button) ViewFinder.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both buttons were
      // found.
      return new TwoButtonsBinding((LinearLayout) rootView, button1, button2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
