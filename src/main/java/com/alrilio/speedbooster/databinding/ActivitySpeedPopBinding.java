/*
 * Ties the activity_speed_pop layout's root LinearLayout and five of its children to typed fields.
 * inflate builds the view tree without attaching it, adds it to the parent when asked, and hands
 * the root to bind, which looks up each child by id. The fields are final and non-null, because a
 * binding is built only when every child is found.
 */
package com.alrilio.speedbooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrilio.speedbooster.R;

public final class ActivitySpeedPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageType;

  @NonNull
  public final LinearLayout linePop;

  @NonNull
  public final TextView textButton;

  @NonNull
  public final TextView textDes;

  @NonNull
  public final TextView textSkip;

  private ActivitySpeedPopBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageType,
      @NonNull LinearLayout linePop, @NonNull TextView textButton, @NonNull TextView textDes,
      @NonNull TextView textSkip) {
    this.rootView = rootView;
    this.imageType = imageType;
    this.linePop = linePop;
    this.textButton = textButton;
    this.textDes = textDes;
    this.textSkip = textSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeedPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters that a parent would supply are not applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeedPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root itself and is added to the
    // parent by hand; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_speed_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeedPopBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so when a lookup fails and breaks out of the labelled
    // block, id names the first missing view.
    missingId: {
      id = R.id.imageType;
      ImageView imageType = ViewBindings.findChildViewById(rootView, id);
      if (imageType == null) {
        break missingId;
      }

      id = R.id.linePop;
      LinearLayout linePop = ViewBindings.findChildViewById(rootView, id);
      if (linePop == null) {
        break missingId;
      }

      id = R.id.textButton;
      TextView textButton = ViewBindings.findChildViewById(rootView, id);
      if (textButton == null) {
        break missingId;
      }

      id = R.id.textDes;
      TextView textDes = ViewBindings.findChildViewById(rootView, id);
      if (textDes == null) {
        break missingId;
      }

      id = R.id.textSkip;
      TextView textSkip = ViewBindings.findChildViewById(rootView, id);
      if (textSkip == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException.
      return new ActivitySpeedPopBinding((LinearLayout) rootView, imageType, linePop, textButton,
          textDes, textSkip);
    }
    // For example, a missing textDes gives "Missing required view with ID: " followed by that id's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
