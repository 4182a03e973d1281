package com.android.ttcjpaysdk.ttcjpaybase;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.android.ttcjpaysdk.R;

/**
 * Cashier window: a dimmed layer with one container where the pages are added, shown, hidden and
 * removed. The first page comes from createFirstFragment.
 */
public abstract class TTCJPaySingleFragmentActivity extends Activity {

    private View layerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The pages are not restored: the first page is built again below and the activity keeps
        // only the pages it adds, so a restored copy would stay under it untracked.
        super.onCreate(null);
        setContentView(R.layout.tt_cj_pay_activity_single_fragment_layout);
        layerView = findViewById(R.id.tt_cj_pay_single_fragment_activity_root_view);
        Fragment first = createFirstFragment();
        if (first != null) {
            addFragment(first, false);
        }
    }

    public abstract Fragment createFirstFragment();

    public abstract void closeActivity();

    public abstract void setCurrentFragment(Fragment fragment);

    /** Tells the page how much room the bottom of the window leaves it. */
    public abstract void notifyFragment(int marginBottom);

    /** The window fills the screen; the pages size their panels inside it. */
    public void adjustWindow() {
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /** The layer's colour behind the page; page is the page index (-1 for the confirm page). */
    public void setLayerColor(String color, int page) {
        if (layerView != null) {
            layerView.setBackgroundColor(Color.parseColor(color));
        }
    }

    private FragmentTransaction begin(boolean animated) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (animated) {
            transaction.setCustomAnimations(R.anim.tt_cj_pay_fragment_show_in_animation, R.anim.tt_cj_pay_fragment_hide_out_animation);
        }
        return transaction;
    }

    public void addFragment(Fragment fragment, boolean animated) {
        if (fragment == null) {
            return;
        }
        begin(animated).add(R.id.tt_cj_pay_single_fragment_container, fragment).commitAllowingStateLoss();
        setCurrentFragment(fragment);
    }

    public void showFragment(Fragment fragment, boolean animated) {
        if (fragment == null) {
            return;
        }
        begin(animated).show(fragment).commitAllowingStateLoss();
        setCurrentFragment(fragment);
    }

    public void hideFragment(Fragment fragment, boolean animated) {
        if (fragment == null) {
            return;
        }
        begin(animated).hide(fragment).commitAllowingStateLoss();
    }

    public void removeFragment(Fragment fragment, boolean animated) {
        if (fragment == null) {
            return;
        }
        begin(animated).remove(fragment).commitAllowingStateLoss();
    }
}
