/*
 * Holds typed references to the home layout's views under a LinearLayout root: a text view, two
 * RecyclerViews, an empty-state text view, a ViewPager and the two containers around its
 * indicator. The inflate overloads create the tree and pass it to bind. bind finds the seven views
 * in declaration order and builds the binding only when all of them are present. Otherwise it
 * throws, naming the first missing id.
 */
package com.quatelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.quatelio.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind receives it as a plain View and casts it only after all children are
   * found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView newDeal;

  @NonNull
  public final RecyclerView rvCategoryList;

  @NonNull
  public final RecyclerView rvDealsList;

  @NonNull
  public final TextView tvNoDataFound;

  @NonNull
  public final LinearLayout viewPagerCountDots;

  @NonNull
  public final RelativeLayout viewPagerIndicator;

  @NonNull
  public final ViewPager viewPagerMain;

  /**
   * Private, so instances come only from bind, which passes nothing here until all seven lookups
   * have succeeded.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView newDeal,
      @NonNull RecyclerView rvCategoryList, @NonNull RecyclerView rvDealsList,
      @NonNull TextView tvNoDataFound, @NonNull LinearLayout viewPagerCountDots,
      @NonNull RelativeLayout viewPagerIndicator, @NonNull ViewPager viewPagerMain) {
    this.rootView = rootView;
    this.newDeal = newDeal;
    this.rvCategoryList = rvCategoryList;
    this.rvDealsList = rvDealsList;
    this.tvNoDataFound = tvNoDataFound;
    this.viewPagerCountDots = viewPagerCountDots;
    this.viewPagerIndicator = viewPagerIndicator;
    this.viewPagerMain = viewPagerMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToRoot stays false so inflate returns the
    // layout root, which bind expects.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // A non-null parent is required in this branch, since addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // This lookup comes first, so a missing newDeal is reported ahead of every other missing
      // view.
      id = R.id.newDeal;
      TextView newDeal = ViewBindings.findChildViewById(rootView, id);
      if (newDeal == null) {
        break missingId;
      }

      id = R.id.rvCategoryList;
      RecyclerView rvCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryList == null) {
        break missingId;
      }

      id = R.id.rvDealsList;
      RecyclerView rvDealsList = ViewBindings.findChildViewById(rootView, id);
      if (rvDealsList == null) {
        break missingId;
      }

      // tvNoDataFound is one id shared with the other list layouts. The lookup stays within this
      // root, so the layouts do not interfere.
      id = R.id.tvNoDataFound;
      TextView tvNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataFound == null) {
        break missingId;
      }

      id = R.id.viewPagerCountDots;
      LinearLayout viewPagerCountDots = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerCountDots == null) {
        break missingId;
      }

      id = R.id.viewPagerIndicator;
      RelativeLayout viewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIndicator == null) {
        break missingId;
      }

      id = R.id.viewPagerMain;
      // The generic lookup is cast to the declared type on assignment, so a view with this id that
      // is not a ViewPager throws a ClassCastException here instead of taking the missing-view
      // path.
      ViewPager viewPagerMain = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerMain == null) {
        break missingId;
      }

      // The final cast needs the layout's root to be a LinearLayout; if it is not, this throws a
      // ClassCastException after all children were found.
      return new FragmentHomeBinding((LinearLayout) rootView, newDeal, rvCategoryList, rvDealsList,
          tvNoDataFound, viewPagerCountDots, viewPagerIndicator, viewPagerMain);
    }
    // If rvDealsList and viewPagerMain are both absent, the break at rvDealsList leaves id at
    // R.id.rvDealsList, and that is the only id named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
