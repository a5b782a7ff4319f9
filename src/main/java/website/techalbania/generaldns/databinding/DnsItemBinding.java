/*
 * Wraps a dns_item row, whose root LinearLayout holds a router icon, a name text and a time text.
 * Rows come from the inflate overloads, which pass the new tree to bind, or from bind on an
 * existing view. bind throws with the resource name of the first child it cannot find.
 */
package website.techalbania.generaldns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import website.techalbania.generaldns.R;

public final class DnsItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * linMain refers to the same LinearLayout as getRoot and is not a separate child view.
   */
  public final LinearLayout linMain;

  public final AppCompatImageView routerIconImageView;

  public final TextView txtName;

  public final TextView txtTime;

  private DnsItemBinding(LinearLayout rootView, LinearLayout linMain,
      AppCompatImageView routerIconImageView, TextView txtName,
      TextView txtTime) {
    this.rootView = rootView;
    this.linMain = linMain;
    this.routerIconImageView = routerIconImageView;
    this.txtName = txtName;
    this.txtTime = txtTime;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DnsItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DnsItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dns_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DnsItemBinding bind(View rootView) {
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing-ID check runs.
      LinearLayout linMain = (LinearLayout) rootView;

      id = R.id.routerIconImageView;
      AppCompatImageView routerIconImageView = rootView.findViewById(id);
      if (routerIconImageView == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      // txtTime is looked up last, so the error names it only when the icon and the name were both
      // found.
      id = R.id.txtTime;
      TextView txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      return new DnsItemBinding((LinearLayout) rootView, linMain, routerIconImageView, txtName,
          txtTime);
    }
    // The label break leaves id holding the ID of the lookup that failed, which is turned into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
