/*
 * Wraps the radio_grid layout in a holder with one final field per required view: eight radio
 * buttons and a check box under the LinearLayout root. inflate creates the layout under an
 * optional parent, attaches it itself when asked and passes the root to bind. bind looks the views
 * up in a fixed order, buttons one to eight and then the check box, and stops at the first lookup
 * that returns null. The constructor only stores references, so callers can also build an instance
 * from views they already hold.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRadioButton;

import app.R;
import views.ViewFinder;

/**
 * Holds the views of R.layout.radio_grid: a LinearLayout root with eight radio buttons and one
 * check box.
 */
public final class RadioGridBinding {
  public final LinearLayout rootView;

  public final CheckBox checkBox;

  public final AppCompatRadioButton radioButton1;

  public final AppCompatRadioButton radioButton2;

  public final AppCompatRadioButton radioButton3;

  public final AppCompatRadioButton radioButton4;

  public final AppCompatRadioButton radioButton5;

  public final AppCompatRadioButton radioButton6;

  public final AppCompatRadioButton radioButton7;

  public final AppCompatRadioButton radioButton8;

  /**
   * Parameters follow the lookup order, with the check box last even though its field is declared
   * first. The eight buttons share one type, so passing them in another order compiles and
   * silently assigns them to the wrong fields.
   */
  public RadioGridBinding(LinearLayout rootView,
      AppCompatRadioButton radioButton1, AppCompatRadioButton radioButton2,
      AppCompatRadioButton radioButton3, AppCompatRadioButton radioButton4,
      AppCompatRadioButton radioButton5, AppCompatRadioButton radioButton6,
      AppCompatRadioButton radioButton7, AppCompatRadioButton radioButton8,
      CheckBox checkBox) {
    this.rootView = rootView;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.radioButton5 = radioButton5;
    this.radioButton6 = radioButton6;
    this.radioButton7 = radioButton7;
    this.radioButton8 = radioButton8;
    this.checkBox = checkBox;
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  public static RadioGridBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent lets the inflater build layout params for the root, but attaching is left to
    // addView below so the binding's root is the inflated layout itself. A true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.radio_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RadioGridBinding bind(View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.radioGridRadioButton1;
      AppCompatRadioButton radioButton1 = (AppCompatRadioButton) ViewFinder.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radioGridRadioButton2;
      AppCompatRadioButton radioButton2 = (AppCompatRadioButton) ViewFinder.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.radioGridRadioButton3;
      AppCompatRadioButton radioButton3 = (AppCompatRadioButton) ViewFinder.findChildViewById(rootView, id);
      // Example: if radioGridRadioButton3 is absent, the first two lookups succeed and id stays at
      // radioGridRadioButton3. The break skips the remaining six lookups, and the exception
      // message names that third id.
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.radioGridRadioButton4;
      AppCompatRadioButton radioButton4 = (AppCompatRadioButton) ViewFinder.findChildViewById(rootView, id);
      if (radioButton4 == null) {
        break missingId;
      }

      id = R.id.radioGridRadioButton5;
      AppCompatRadioButton radioButton5 = (AppCompatRadioButton) ViewFinder.findChildViewById(rootView, id);
      if (radioButton5 == null) {
        break missingId;
      }

      id = R.id.radioGridRadioButton6;
      AppCompatRadioButton radioButton6 = (AppCompatRadioButton) ViewFinder.findChildViewById(rootView, id);
      if (radioButton6 == null) {
        break missingId;
      }

      id = R.id.radioGridRadioButton7;
      AppCompatRadioButton radioButton7 = (AppCompatRadioButton) ViewFinder.findChildViewById(rootView, id);
      if (radioButton7 == null) {
        break missingId;
      }

      id = R.id.radioGridRadioButton8;
      AppCompatRadioButton radioButton8 = (AppCompatRadioButton) ViewFinder.findChildViewById(rootView, id);
      if (radioButton8 == null) {
        break missingId;
      }

      id = R.id.radioGridCheckBox;
      // Each cast assumes the view under that id has the declared class. A view of another class
      // throws ClassCastException rather than the NullPointerException used for missing views.
      CheckBox checkBox = (CheckBox) ViewFinder.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      return new RadioGridBinding((LinearLayout) rootView, radioButton1, radioButton2, radioButton3,
          radioButton4, radioButton5, radioButton6, radioButton7, radioButton8, checkBox);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
