package com.quatelio;

import android.view.View;

import com.quatelio.customer.activity.HomeActivity;
import com.quatelio.customer.fragments.HomeFragment;

/**
 * Home for guests: the customer home with only the Home and More tabs. It extends HomeActivity
 * because HomeFragment casts its host to that class; HomeActivity.TOKEN stays "", so a deal's
 * "Buy now" leads to the login screen.
 */
public class HomeGuestUserActivity extends HomeActivity {

    /**
     * HomeActivity.onCreate asks for activity_home; the guest gets the same screen with the guest
     * bottom bar.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(R.layout.activity_home_guest_user);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llHome:
                replaceFragment(HomeFragment.newInstance());
                break;
            case R.id.llMore:
                replaceFragment(MoreGuestUserFragment.newInstance());
                break;
        }
    }
}
