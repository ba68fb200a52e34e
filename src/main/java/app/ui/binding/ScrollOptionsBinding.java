/*
 * Binds the scroll_options layout to a holder of twelve views: the LinearLayout root, six radio
 * buttons, three check boxes, an inner LinearLayout and a ScrollView. inflate creates the layout,
 * attaches it to the parent when asked and passes the root to bind. bind checks eleven ids in a
 * fixed order: radio buttons, then check boxes, then the inner layout, then the scroll view. The
 * first null result ends the lookup with an exception naming that id. Only when all eleven are
 * found is the root cast and the constructor called.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatRadioButton;

import app.R;
import views.ViewFinder;

/**
 * Holds the views of R.layout.scroll_options: a LinearLayout root with six radio buttons, three
 * check boxes, an inner LinearLayout and a ScrollView.
 */
public final class ScrollOptionsBinding {
  public final LinearLayout rootView;

  public final CheckBox checkBox1;

  public final CheckBox checkBox2;

  public final CheckBox checkBox3;

  /**
   * The inner layout is a separate child found by its own id, distinct from rootView even though
   * both are LinearLayouts.
   */
  public final LinearLayout layout;

  public final AppCompatRadioButton radioButton1;

  public final AppCompatRadioButton radioButton2;

  public final AppCompatRadioButton radioButton3;

  public final AppCompatRadioButton radioButton4;

  public final AppCompatRadioButton radioButton5;

  public final AppCompatRadioButton radioButton6;

  public final ScrollView scrollView;

  /**
   * The argument order matches the lookup order in bind. Same-typed arguments such as the six
   * buttons or the three check boxes can be swapped without a compile error.
   */
  public ScrollOptionsBinding(LinearLayout rootView,
      AppCompatRadioButton radioButton1, AppCompatRadioButton radioButton2,
      AppCompatRadioButton radioButton3, AppCompatRadioButton radioButton4,
      AppCompatRadioButton radioButton5, AppCompatRadioButton radioButton6,
      CheckBox checkBox1, CheckBox checkBox2, CheckBox checkBox3,
      LinearLayout layout, ScrollView scrollView) {
    this.rootView = rootView;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.radioButton5 = radioButton5;
    this.radioButton6 = radioButton6;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.checkBox3 = checkBox3;
    this.layout = layout;
    this.scrollView = scrollView;
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  public static ScrollOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching happens through
    // addView so bind always gets the inflated root.
    View root = inflater.inflate(R.layout.scroll_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScrollOptionsBinding bind(View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.scrollOptionsRadioButton1;
      AppCompatRadioButton radioButton1 = (AppCompatRadioButton) ViewFinder.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.scrollOptionsRadioButton2;
      AppCompatRadioButton radioButton2 = (AppCompatRadioButton) ViewFinder.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.scrollOptionsRadioButton3;
      AppCompatRadioButton radioButton3 = (AppCompatRadioButton) ViewFinder.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.scrollOptionsRadioButton4;
      AppCompatRadioButton radioButton4 = (AppCompatRadioButton) ViewFinder.findChildViewById(rootView, id);
      if (radioButton4 == null) {
        break missingId;
      }

      id = R.id.scrollOptionsRadioButton5;
      AppCompatRadioButton radioButton5 = (AppCompatRadioButton) ViewFinder.findChildViewById(rootView, id);
      if (radioButton5 == null) {
        break missingId;
      }

      id = R.id.scrollOptionsRadioButton6;
      AppCompatRadioButton radioButton6 = (AppCompatRadioButton) ViewFinder.findChildViewById(rootView, id);
      if (radioButton6 == null) {
        break missingId;
      }

      id = R.id.scrollOptionsCheckBox1;
      CheckBox checkBox1 = (CheckBox) ViewFinder.findChildViewById(rootView, id);
      if (checkBox1 == null) {
        break missingId;
      }

      id = R.id.scrollOptionsCheckBox2;
      CheckBox checkBox2 = (CheckBox) ViewFinder.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = R.id.scrollOptionsCheckBox3;
      CheckBox checkBox3 = (CheckBox) ViewFinder.findChildViewById(rootView, id);
      if (checkBox3 == null) {
        break missingId;
      }

      // Example: if every radio button and check box is present but scrollOptionsLayout is
      // missing, nine lookups succeed and id holds scrollOptionsLayout. The scroll view is never
      // looked up, and the message names scrollOptionsLayout.
      id = R.id.scrollOptionsLayout;
      LinearLayout layout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.scrollOptionsScrollView;
      ScrollView scrollView = (ScrollView) ViewFinder.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root cast happens last, so a non-LinearLayout root throws ClassCastException only
      // after all eleven children were found.
      return new ScrollOptionsBinding((LinearLayout) rootView, radioButton1, radioButton2,
          radioButton3, radioButton4, radioButton5, radioButton6, checkBox1, checkBox2, checkBox3,
          layout, scrollView);
    }
    // The message uses the full resource name of the id that stopped the lookups, not its numeric
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
