/*
 * Binds the views of the activity_location layout to typed fields so callers can use them without
 * repeated lookups. The inflate overloads inflate the layout unattached, add it to the parent
 * afterwards if asked, and pass the root to bind. bind looks up six child views by id in a fixed
 * order and builds the holder only when all are present. Otherwise it throws, naming the first id
 * that was missing.
 */
package website.techalbania.generaldns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import website.techalbania.generaldns.R;

public final class ActivityLocationBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, so callers can pass it straight to setContentView
   * or add it to a container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton acceptButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final TextView locationDescription;

  @NonNull
  public final AppCompatImageView locationIcon;

  @NonNull
  public final TextView locationSubDescription;

  @NonNull
  public final TextView locationTitle;

  private ActivityLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton acceptButton, @NonNull MaterialButton cancelButton,
      @NonNull TextView locationDescription, @NonNull AppCompatImageView locationIcon,
      @NonNull TextView locationSubDescription, @NonNull TextView locationTitle) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.cancelButton = cancelButton;
    this.locationDescription = locationDescription;
    this.locationIcon = locationIcon;
    this.locationSubDescription = locationSubDescription;
    this.locationTitle = locationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root view keeps no container layout parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false yields the layout root itself rather than the parent,
    // which bind requires; the parent only shapes its layout parameters.
    View root = inflater.inflate(R.layout.activity_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the id just tried; if locationIcon is
    // missing, id equals R.id.locationIcon at the throw.
    missingId: {
      id = R.id.acceptButton;
      MaterialButton acceptButton = rootView.findViewById(id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      MaterialButton cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.locationDescription;
      TextView locationDescription = rootView.findViewById(id);
      if (locationDescription == null) {
        break missingId;
      }

      id = R.id.locationIcon;
      AppCompatImageView locationIcon = rootView.findViewById(id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.locationSubDescription;
      TextView locationSubDescription = rootView.findViewById(id);
      if (locationSubDescription == null) {
        break missingId;
      }

      id = R.id.locationTitle;
      TextView locationTitle = rootView.findViewById(id);
      if (locationTitle == null) {
        break missingId;
      }

      // Runs only after all six views were found; the cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityLocationBinding((ConstraintLayout) rootView, acceptButton, cancelButton,
          locationDescription, locationIcon, locationSubDescription, locationTitle);
    }
    // The id is turned into its resource name for the message, so bind never hands back a holder
    // with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
