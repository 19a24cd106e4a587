/*
 * Binds a deal day-and-time row, a LinearLayout with two text views, to typed fields. bind finds
 * tvDay and then tvStartEndTime by id, and throws a NullPointerException naming the first absent
 * one. Inflating through either inflate method always ends in bind.
 */
package com.quatelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatelio.R;

public final class DealsDayTimeListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvStartEndTime;

  private DealsDayTimeListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDay,
      @NonNull TextView tvStartEndTime) {
    this.rootView = rootView;
    this.tvDay = tvDay;
    this.tvStartEndTime = tvStartEndTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealsDayTimeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the row comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealsDayTimeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. If attachToParent is true and the parent is null,
    // the call fails at addView.
    View root = inflater.inflate(R.layout.deals_day_time_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealsDayTimeListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvStartEndTime;
      TextView tvStartEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartEndTime == null) {
        break missingId;
      }

      // This line is reached only when both lookups succeeded, and the root must be a LinearLayout
      // for the cast.
      return new DealsDayTimeListItemBinding((LinearLayout) rootView, tvDay, tvStartEndTime);
    }
    // Example: a layout lacking tvDay reports that id, and tvStartEndTime is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
