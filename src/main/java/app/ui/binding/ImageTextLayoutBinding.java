/*
 * Builds a typed holder for the views of one layout, either by inflating the layout or by looking
 * the views up inside an existing root. Both inflate overloads delegate to bind. bind looks up the
 * image view and then the text view by id, and fails with a NullPointerException that names the
 * first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.R;
import views.ViewFinder;

/**
 * Holds the views of R.layout.image_text_layout. Its root must be a FrameLayout containing an
 * ImageView and a TextView.
 */
public final class ImageTextLayoutBinding {
  public final FrameLayout rootView;

  public final ImageView captchaImage;

  public final TextView loginText;

  public ImageTextLayoutBinding(FrameLayout rootView, ImageView captchaImage, TextView loginText) {
    this.rootView = rootView;
    this.captchaImage = captchaImage;
    this.loginText = loginText;
  }

  public FrameLayout getRootView() {
    return rootView;
  }

  public static ImageTextLayoutBinding inflate(LayoutInflater inflater) {
    // Passes no parent and never attaches, so the inflated root gets no layout params generated
    // from a parent.
    return inflate(inflater, null, false);
  }

  public static ImageTextLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached and attaches afterwards, so bind always receives the layout's own root
    // rather than the parent. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.image_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageTextLayoutBinding bind(View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView captchaImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (captchaImage == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView loginText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A root that is not a FrameLayout throws
      // ClassCastException here, not the missing-view exception.
      return new ImageTextLayoutBinding((FrameLayout) rootView, captchaImage, loginText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
