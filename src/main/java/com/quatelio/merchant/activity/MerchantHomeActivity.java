/*
 * Hosts the merchant's four bottom tabs, each putting one fragment into fragContainer and
 * recoloring the tab labels and icons so the chosen one uses purple_700 and the rest tabColor.
 * TOKEN is a static string shared across screens; the change-password request reads it, for
 * example. replaceFragment keys each fragment by its class name, as both tag and back-stack name,
 * so returning to a tab pops back to its existing entry instead of stacking a second copy. A back
 * press first runs tellFragments, which forwards the press to MyDealFragment and moves the
 * highlight to Home, then pops one entry or finishes.
 */
package com.quatelio.merchant.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quatelio.R;
import com.quatelio.merchant.fragment.MerchantOrderFragment;
import com.quatelio.merchant.fragment.MerchantWalletFragment;
import com.quatelio.merchant.fragment.MoreMerchantFragment;
import com.quatelio.merchant.fragment.MyDealFragment;
import com.quatelio.utility.OnFragmentInteractionListener;

import java.util.List;

public class MerchantHomeActivity extends AppCompatActivity implements View.OnClickListener, OnFragmentInteractionListener {

    /**
     * Static, so every screen in the process reads the same value; this class only logs whether it
     * is set.
     */
    public static String TOKEN = "";
    LinearLayout llHome, llOrders, llWallet, llMore;
    ImageView ivHome, ivOrders, ivWallet, ivMore;
    TextView tvHome, tvOrders, tvWallet, tvMore;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_home);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Logs only "missing" or "present", never the token's content.
        Log.d("getMerchantToken", "TOKEN- " + (TOKEN == null || TOKEN.isEmpty() ? "missing" : "present"));
        context = this;
        llHome = findViewById(R.id.llHome);
        llOrders = findViewById(R.id.llOrders);
        llWallet = findViewById(R.id.llWallet);
        llMore = findViewById(R.id.llMore);
        ivHome = findViewById(R.id.ivHome);
        ivOrders = findViewById(R.id.ivOrders);
        ivWallet = findViewById(R.id.ivWallet);
        ivMore = findViewById(R.id.ivMore);
        tvHome = findViewById(R.id.tvHome);
        tvOrders = findViewById(R.id.tvOrders);
        tvWallet = findViewById(R.id.tvWallet);
        tvMore = findViewById(R.id.tvMore);
        llHome.setOnClickListener(this);
        llOrders.setOnClickListener(this);
        llWallet.setOnClickListener(this);
        llMore.setOnClickListener(this);
        // This first fragment becomes the bottom back-stack entry, which onBackPressed relies on.
        // No tab colors are set here, so the starting highlight comes from the layout.
        replaceFragment(MyDealFragment.newInstance());
    }

    @Override
    public void onClick(View v) {
        // Each case swaps the fragment and then recolors all four tabs, so adding a tab means
        // editing every case and tellFragments.
        switch (v.getId()) {
            case R.id.llHome:
                replaceFragment(MyDealFragment.newInstance());
                tvHome.setTextColor(getResources().getColor(R.color.purple_700));
                ivHome.setColorFilter(ContextCompat.getColor(context, R.color.purple_700), PorterDuff.Mode.SRC_ATOP);
                tvOrders.setTextColor(getResources().getColor(R.color.tabColor));
                ivOrders.setColorFilter(ContextCompat.getColor(context, R.color.tabColor), PorterDuff.Mode.SRC_ATOP);
                tvWallet.setTextColor(getResources().getColor(R.color.tabColor));
                ivWallet.setColorFilter(ContextCompat.getColor(context, R.color.tabColor), PorterDuff.Mode.SRC_ATOP);
                tvMore.setTextColor(getResources().getColor(R.color.tabColor));
                ivMore.setColorFilter(ContextCompat.getColor(context, R.color.tabColor), PorterDuff.Mode.SRC_ATOP);
                break;
            case R.id.llMore:
                replaceFragment(MoreMerchantFragment.newInstance());
                tvMore.setTextColor(getResources().getColor(R.color.purple_700));
                ivMore.setColorFilter(ContextCompat.getColor(context, R.color.purple_700), PorterDuff.Mode.SRC_ATOP);
                tvOrders.setTextColor(getResources().getColor(R.color.tabColor));
                ivOrders.setColorFilter(ContextCompat.getColor(context, R.color.tabColor), PorterDuff.Mode.SRC_ATOP);
                tvHome.setTextColor(getResources().getColor(R.color.tabColor));
                ivHome.setColorFilter(ContextCompat.getColor(context, R.color.tabColor), PorterDuff.Mode.SRC_ATOP);
                tvWallet.setTextColor(getResources().getColor(R.color.tabColor));
                ivWallet.setColorFilter(ContextCompat.getColor(context, R.color.tabColor), PorterDuff.Mode.SRC_ATOP);
                break;
            case R.id.llOrders:
                replaceFragment(MerchantOrderFragment.newInstance());
                tvOrders.setTextColor(getResources().getColor(R.color.purple_700));
                ivOrders.setColorFilter(ContextCompat.getColor(context, R.color.purple_700), PorterDuff.Mode.SRC_ATOP);
                tvHome.setTextColor(getResources().getColor(R.color.tabColor));
                ivHome.setColorFilter(ContextCompat.getColor(context, R.color.tabColor), PorterDuff.Mode.SRC_ATOP);
                tvWallet.setTextColor(getResources().getColor(R.color.tabColor));
                ivWallet.setColorFilter(ContextCompat.getColor(context, R.color.tabColor), PorterDuff.Mode.SRC_ATOP);
                tvMore.setTextColor(getResources().getColor(R.color.tabColor));
                ivMore.setColorFilter(ContextCompat.getColor(context, R.color.tabColor), PorterDuff.Mode.SRC_ATOP);
                break;
            case R.id.llWallet:
                replaceFragment(MerchantWalletFragment.newInstance());
                tvWallet.setTextColor(getResources().getColor(R.color.purple_700));
                ivWallet.setColorFilter(ContextCompat.getColor(context, R.color.purple_700), PorterDuff.Mode.SRC_ATOP);
                tvOrders.setTextColor(getResources().getColor(R.color.tabColor));
                ivOrders.setColorFilter(ContextCompat.getColor(context, R.color.tabColor), PorterDuff.Mode.SRC_ATOP);
                tvHome.setTextColor(getResources().getColor(R.color.tabColor));
                ivHome.setColorFilter(ContextCompat.getColor(context, R.color.tabColor), PorterDuff.Mode.SRC_ATOP);
                tvMore.setTextColor(getResources().getColor(R.color.tabColor));
                ivMore.setColorFilter(ContextCompat.getColor(context, R.color.tabColor), PorterDuff.Mode.SRC_ATOP);
                break;
        }
    }

    @Override
    public void replaceFragment(Fragment fragment) {
        // Hides the keyboard before the swap; the null check covers a screen with no focused view.
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        String backStateName = fragment.getClass().getName();
        FragmentManager manager = getSupportFragmentManager();
        // With flags 0 this pops every entry above the one named backStateName and leaves it on
        // top. Example: stack Deal, Orders, Wallet; tapping Orders pops Wallet, returns true, and
        // skips the transaction.
        boolean fragmentPopped = manager.popBackStackImmediate(backStateName, 0);
        // If the named entry is already on top nothing is popped and the call returns false, but
        // the tag lookup then finds the fragment, so tapping the current tab again does nothing.
        if (!fragmentPopped &&
                manager.findFragmentByTag(backStateName) == null) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.fragContainer, fragment, backStateName);
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            // Using the class name as the back-stack name is what lets popBackStackImmediate find
            // this entry later.
            transaction.addToBackStack(backStateName);
            transaction.commit();
            // Runs the commit at once so the next replaceFragment call, such as a quick second
            // tap, sees this fragment by tag and in the back stack.
            getSupportFragmentManager().executePendingTransactions();
        }
    }

    /**
     * Required by OnFragmentInteractionListener; this screen does nothing with it.
     */
    @Override
    public void setSelection(int position) {

    }

    /**
     * Required by OnFragmentInteractionListener; left empty here.
     */
    @Override
    public void updateData() {

    }

    /**
     * Required by OnFragmentInteractionListener; left empty here.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    public void onBackPressed() {
        // Runs before the pop or finish, so the Home tab is highlighted on every back press,
        // whichever fragment the pop reveals.
        tellFragments();
        // Back pops one tab; on the first tab it leaves the screen, so the container is never
        // left empty.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            // Pops the top entry, e.g. a stack of Deal, Orders (count 2) goes back to Deal.
            super.onBackPressed();
        } else {
            finish();
        }
    }

    private void tellFragments() {
        // getFragments returns the fragments currently added to this manager.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment f : fragments) {
            // Only a MyDealFragment is told about the back press; other tab fragments are not.
            if (f != null && f instanceof MyDealFragment)
                ((MyDealFragment) f).onBackPressed();
            // The recoloring sits inside the loop, so it runs once per listed fragment and not at
            // all when the manager holds none.
            tvHome.setTextColor(getResources().getColor(R.color.purple_700));
            ivHome.setColorFilter(ContextCompat.getColor(context, R.color.purple_700), PorterDuff.Mode.SRC_ATOP);
            tvOrders.setTextColor(getResources().getColor(R.color.tabColor));
            ivOrders.setColorFilter(ContextCompat.getColor(context, R.color.tabColor), PorterDuff.Mode.SRC_ATOP);
            tvWallet.setTextColor(getResources().getColor(R.color.tabColor));
            ivWallet.setColorFilter(ContextCompat.getColor(context, R.color.tabColor), PorterDuff.Mode.SRC_ATOP);
            tvMore.setTextColor(getResources().getColor(R.color.tabColor));
            ivMore.setColorFilter(ContextCompat.getColor(context, R.color.tabColor), PorterDuff.Mode.SRC_ATOP);
        }
    }
}
