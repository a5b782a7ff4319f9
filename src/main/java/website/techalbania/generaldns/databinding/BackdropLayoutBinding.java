/*
 * Wraps the view tree of the backdrop_layout resource in typed fields so callers can reach the two
 * switches, their titles and the about text without repeated lookups. Callers either use an
 * inflate overload, which inflates the layout and passes the result to bind, or pass an existing
 * view tree to bind directly. bind finds each required child by ID and stops at the first one that
 * is missing, throwing with that view's resource name.
 */
package website.techalbania.generaldns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bitvale.switcher.SwitcherX;
import com.google.android.material.textview.MaterialTextView;

import website.techalbania.generaldns.R;

public final class BackdropLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialTextView aboutTextView;

  public final SwitcherX autoConnectSwitch;

  public final MaterialTextView autoConnectSwitchTitle;

  /**
   * backdropLinear is the root view itself rather than a child, so it and getRoot return the same
   * ConstraintLayout.
   */
  public final ConstraintLayout backdropLinear;

  public final SwitcherX themeSwitch;

  public final MaterialTextView themeSwitchTitle;

  private BackdropLayoutBinding(ConstraintLayout rootView,
      MaterialTextView aboutTextView, SwitcherX autoConnectSwitch,
      MaterialTextView autoConnectSwitchTitle,
      ConstraintLayout backdropLinear, SwitcherX themeSwitch,
      MaterialTextView themeSwitchTitle) {
    this.rootView = rootView;
    this.aboutTextView = aboutTextView;
    this.autoConnectSwitch = autoConnectSwitch;
    this.autoConnectSwitchTitle = autoConnectSwitchTitle;
    this.backdropLinear = backdropLinear;
    this.themeSwitch = themeSwitch;
    this.themeSwitchTitle = themeSwitchTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BackdropLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false, and the root is added to the parent
   * afterwards only when asked; that path needs a non-null parent or addView throws.
   */
  public static BackdropLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.backdrop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BackdropLayoutBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the ID just tried,
    // so the code after the block can report exactly which view is missing.
    missingId: {
      id = R.id.aboutTextView;
      MaterialTextView aboutTextView = rootView.findViewById(id);
      if (aboutTextView == null) {
        break missingId;
      }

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

      // This step does no lookup: the cast assumes the layout's root is a ConstraintLayout and
      // throws ClassCastException if it is not.
      ConstraintLayout backdropLinear = (ConstraintLayout) rootView;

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

      return new BackdropLayoutBinding((ConstraintLayout) rootView, aboutTextView, autoConnectSwitch,
          autoConnectSwitchTitle, backdropLinear, themeSwitch, themeSwitchTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
