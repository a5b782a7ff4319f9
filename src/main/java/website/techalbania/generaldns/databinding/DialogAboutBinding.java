/*
 * Wraps the view tree of the dialog_about resource, exposing the close button, logo, version,
 * policy, terms and feedback texts and two spacing views as typed fields. inflate builds the tree
 * and hands it to bind, or bind is called on a tree inflated elsewhere. bind requires all eight
 * children to be present and the root to be a RelativeLayout. Otherwise it throws before any
 * binding object exists, so a returned binding always has non-null fields.
 */
package website.techalbania.generaldns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import club.cred.synth.views.ElevatedView;
import club.cred.synth.views.SynthButton;

import website.techalbania.generaldns.R;

public final class DialogAboutBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * The field is typed as a plain View, so a view of any class carrying this ID passes the lookup.
   */
  public final View bottomButtonSpace;

  public final ElevatedView bottomPitView;

  public final SynthButton closeButton;

  public final TextView feedbackTextView;

  public final AppCompatImageView imgLogo;

  public final TextView policyTextView;

  public final TextView termsTextView;

  public final TextView versionText;

  private DialogAboutBinding(RelativeLayout rootView, View bottomButtonSpace,
      ElevatedView bottomPitView, SynthButton closeButton,
      TextView feedbackTextView, AppCompatImageView imgLogo,
      TextView policyTextView, TextView termsTextView,
      TextView versionText) {
    this.rootView = rootView;
    this.bottomButtonSpace = bottomButtonSpace;
    this.bottomPitView = bottomPitView;
    this.closeButton = closeButton;
    this.feedbackTextView = feedbackTextView;
    this.imgLogo = imgLogo;
    this.policyTextView = policyTextView;
    this.termsTextView = termsTextView;
    this.versionText = versionText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DialogAboutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent only after inflation, and only when attachToParent is true, in
   * which case parent must not be null.
   */
  public static DialogAboutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogAboutBinding bind(View rootView) {
    int id;
    // Lookups run in field order. If several views are missing, the error names only the first one
    // in this order, starting with bottomButtonSpace.
    missingId: {
      id = R.id.bottomButtonSpace;
      View bottomButtonSpace = rootView.findViewById(id);
      if (bottomButtonSpace == null) {
        break missingId;
      }

      id = R.id.bottomPitView;
      ElevatedView bottomPitView = rootView.findViewById(id);
      if (bottomPitView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      SynthButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.feedbackTextView;
      TextView feedbackTextView = rootView.findViewById(id);
      if (feedbackTextView == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      AppCompatImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.policyTextView;
      TextView policyTextView = rootView.findViewById(id);
      if (policyTextView == null) {
        break missingId;
      }

      id = R.id.termsTextView;
      TextView termsTextView = rootView.findViewById(id);
      if (termsTextView == null) {
        break missingId;
      }

      id = R.id.versionText;
      TextView versionText = rootView.findViewById(id);
      if (versionText == null) {
        break missingId;
      }

      // The root is cast only after all eight children are found. A wrong root type therefore
      // fails with ClassCastException, not with the missing-view message.
      return new DialogAboutBinding((RelativeLayout) rootView, bottomButtonSpace, bottomPitView,
          closeButton, feedbackTextView, imgLogo, policyTextView, termsTextView, versionText);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception message
    // names the view and not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
