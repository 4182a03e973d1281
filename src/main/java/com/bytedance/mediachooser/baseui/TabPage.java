/*
 * Holds one tab strip entry together with the fragment shown under it; both are set once in the
 * constructor and only read afterward.
 */
package com.bytedance.mediachooser.baseui;

import android.support.v4.app.Fragment;

public class TabPage {
    private PagerSlidingTabStrip.Tab tab;
    private Fragment fragment;

    public TabPage(PagerSlidingTabStrip.Tab tab, Fragment fragment) {
        this.tab = tab;
        this.fragment = fragment;
    }

    public PagerSlidingTabStrip.Tab getTab() {
        return tab;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
