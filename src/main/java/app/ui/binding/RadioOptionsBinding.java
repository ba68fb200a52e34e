/*
 * Binds the radio_options layout to a holder that exposes its LinearLayout root, four radio
 * buttons and a check box as final fields. inflate produces the root view and hands it to bind.
 * bind resolves the five ids in order and builds the holder only when every one of them is found.
 * The first missing view ends the lookups and raises a NullPointerException carrying that view's
 * resource name.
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
 * Holds the views of R.layout.radio_options: a LinearLayout root with four radio buttons and a
 * check box.
 */
public final class RadioOptionsBinding {
  public final LinearLayout rootView;

  public final CheckBox checkBox;

  public final AppCompatRadioButton radioButton1;

  public final AppCompatRadioButton radioButton2;

  public final AppCompatRadioButton radioButton3;

  public final AppCompatRadioButton radioButton4;

  /**
   * Expects the four radio buttons in numbering order and then the check box. Swapping two button
   * arguments compiles without complaint because they share a type.
   */
  public RadioOptionsBinding(LinearLayout rootView,
      AppCompatRadioButton radioButton1, AppCompatRadioButton radioButton2,
      AppCompatRadioButton radioButton3, AppCompatRadioButton radioButton4,
      CheckBox checkBox) {
    this.rootView = rootView;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.checkBox = checkBox;
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  public static RadioOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so bind sees the layout root, then adds it to the parent only on
    // request. A null parent must come with a false attachToParent.
    View root = inflater.inflate(R.layout.radio_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RadioOptionsBinding bind(View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.radioOptionsRadioButton1;
      AppCompatRadioButton radioButton1 = (AppCompatRadioButton) ViewFinder.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radioOptionsRadioButton2;
      AppCompatRadioButton radioButton2 = (AppCompatRadioButton) ViewFinder.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.radioOptionsRadioButton3;
      AppCompatRadioButton radioButton3 = (AppCompatRadioButton) ViewFinder.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.radioOptionsRadioButton4;
      AppCompatRadioButton radioButton4 = (AppCompatRadioButton) ViewFinder.findChildViewById(rootView, id);
      if (radioButton4 == null) {
        break missingId;
      }

      // The check box is looked up last. A layout missing both radioOptionsRadioButton2 and the
      // check box therefore reports only radioOptionsRadioButton2.
      id = R.id.radioOptionsCheckBox;
      CheckBox checkBox = (CheckBox) ViewFinder.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast is checked only after all five views are found.
      return new RadioOptionsBinding((LinearLayout) rootView, radioButton1, radioButton2,
          radioButton3, radioButton4, checkBox);
    }
    // The resource name is resolved only on the failure path, from the id left by the last lookup
    // attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
