/*
 * Binds the views of the activity_terms_and_condition layout into six required public fields, with
 * inflate delegating to bind in the same way as in ActivityMainBinding. Unlike that class, bind
 * uses a labeled block: each lookup first records its ID in id, and the first null lookup breaks
 * out to a single throw that names that ID.
 */
package website.techalbania.generaldns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import club.cred.synth.views.SynthButton;

import website.techalbania.generaldns.R;

public final class ActivityTermsAndConditionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout acceptTermsLinear;

  @NonNull
  public final TextView privacyPolicyTextView;

  @NonNull
  public final TextView privacyPolicyTitleTextView;

  @NonNull
  public final SynthButton startButton;

  @NonNull
  public final TextView termsTextView;

  @NonNull
  public final TextView termsTitleTextView;

  private ActivityTermsAndConditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout acceptTermsLinear, @NonNull TextView privacyPolicyTextView,
      @NonNull TextView privacyPolicyTitleTextView, @NonNull SynthButton startButton,
      @NonNull TextView termsTextView, @NonNull TextView termsTitleTextView) {
    this.rootView = rootView;
    this.acceptTermsLinear = acceptTermsLinear;
    this.privacyPolicyTextView = privacyPolicyTextView;
    this.privacyPolicyTitleTextView = privacyPolicyTitleTextView;
    this.startButton = startButton;
    this.termsTextView = termsTextView;
    this.termsTitleTextView = termsTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsAndConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsAndConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the root is added to parent afterwards only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_terms_and_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsAndConditionBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // Labeled block: break missingId jumps past the return to the shared throw below; the block
    // never falls through, because it ends in a return.
    missingId: {
      id = R.id.acceptTermsLinear;
      LinearLayout acceptTermsLinear = rootView.findViewById(id);
      if (acceptTermsLinear == null) {
        break missingId;
      }

      id = R.id.privacyPolicyTextView;
      TextView privacyPolicyTextView = rootView.findViewById(id);
      if (privacyPolicyTextView == null) {
        break missingId;
      }

      id = R.id.privacyPolicyTitleTextView;
      TextView privacyPolicyTitleTextView = rootView.findViewById(id);
      if (privacyPolicyTitleTextView == null) {
        break missingId;
      }

      id = R.id.startButton;
      SynthButton startButton = rootView.findViewById(id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.termsTextView;
      TextView termsTextView = rootView.findViewById(id);
      if (termsTextView == null) {
        break missingId;
      }

      id = R.id.termsTitleTextView;
      TextView termsTitleTextView = rootView.findViewById(id);
      if (termsTitleTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all six lookups succeed; a root of
      // another type throws ClassCastException.
      return new ActivityTermsAndConditionBinding((ConstraintLayout) rootView, acceptTermsLinear,
          privacyPolicyTextView, privacyPolicyTitleTextView, startButton, termsTextView,
          termsTitleTextView);
    }
    // Reached only by a break; getResourceName turns the int ID into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
