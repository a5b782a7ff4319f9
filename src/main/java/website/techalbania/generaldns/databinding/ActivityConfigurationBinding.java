/*
 * Binds the views of the activity_configuration layout to typed fields so callers can use them
 * without repeated lookups. Either inflate overload inflates the layout unattached, adds the root
 * to the parent afterwards if asked, and then hands that root to bind. bind looks up seven child
 * views by id in a fixed order and builds the holder only when every one is found. The first
 * missing view ends the lookup and is reported by its resource name.
 */
package website.techalbania.generaldns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import club.cred.synth.views.SynthButton;

import com.bitvale.switcher.SwitcherX;
import com.google.android.material.textview.MaterialTextView;

import website.techalbania.generaldns.R;

public final class ActivityConfigurationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows the interface's View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitcherX autoConnectSwitch;

  @NonNull
  public final MaterialTextView autoConnectSwitchTitle;

  @NonNull
  public final TextView configTitleTextView;

  @NonNull
  public final ConstraintLayout containerConfig;

  @NonNull
  public final SynthButton startButton;

  @NonNull
  public final SwitcherX themeSwitch;

  @NonNull
  public final MaterialTextView themeSwitchTitle;

  private ActivityConfigurationBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitcherX autoConnectSwitch, @NonNull MaterialTextView autoConnectSwitchTitle,
      @NonNull TextView configTitleTextView, @NonNull ConstraintLayout containerConfig,
      @NonNull SynthButton startButton, @NonNull SwitcherX themeSwitch,
      @NonNull MaterialTextView themeSwitchTitle) {
    this.rootView = rootView;
    this.autoConnectSwitch = autoConnectSwitch;
    this.autoConnectSwitchTitle = autoConnectSwitchTitle;
    this.configTitleTextView = configTitleTextView;
    this.containerConfig = containerConfig;
    this.startButton = startButton;
    this.themeSwitch = themeSwitch;
    this.themeSwitchTitle = themeSwitchTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // which is what bind needs; the parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigurationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip the constructor with id still holding the id
    // that failed; if themeSwitch is absent, id equals R.id.themeSwitch when the throw runs.
    missingId: {
      id = R.id.autoConnectSwitch;
      SwitcherX autoConnectSwitch = rootView.findViewById(id);
      if (autoConnectSwitch == null) {
        break missingId;
      }

      id = R.id.autoConnectSwitchTitle;
      MaterialTextView autoConnectSwitchTitle = rootView.findViewById(id);
      if (autoConnectSwitchTitle == null) {
        break missingId;
      }

      id = R.id.configTitleTextView;
      TextView configTitleTextView = rootView.findViewById(id);
      if (configTitleTextView == null) {
        break missingId;
      }

      id = R.id.containerConfig;
      ConstraintLayout containerConfig = rootView.findViewById(id);
      if (containerConfig == null) {
        break missingId;
      }

      id = R.id.startButton;
      SynthButton startButton = rootView.findViewById(id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.themeSwitch;
      SwitcherX themeSwitch = rootView.findViewById(id);
      if (themeSwitch == null) {
        break missingId;
      }

      id = R.id.themeSwitchTitle;
      MaterialTextView themeSwitchTitle = rootView.findViewById(id);
      if (themeSwitchTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivityConfigurationBinding((RelativeLayout) rootView, autoConnectSwitch,
          autoConnectSwitchTitle, configTitleTextView, containerConfig, startButton, themeSwitch,
          themeSwitchTitle);
    }
    // Converts the numeric id into its full resource name for the message, so bind never returns a
    // holder with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
