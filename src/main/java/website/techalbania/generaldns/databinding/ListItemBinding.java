/*
 * Wraps the list_item resource, whose root is a single TextView with no children. inflate and bind
 * work as in the other bindings, but bind has no child IDs to resolve.
 */
package website.techalbania.generaldns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import website.techalbania.generaldns.R;

public final class ListItemBinding implements ViewBinding {
  private final TextView rootView;

  private ListItemBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static ListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No ID lookup happens here. A null root is rejected with a NullPointerException naming the
   * argument, and a root that is not a TextView fails at the cast.
   */
  public static ListItemBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemBinding((TextView) rootView);
  }
}
