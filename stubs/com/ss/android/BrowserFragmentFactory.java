// Stands in for the maker's browser SDK service that makes the page's browser fragment.
package com.ss.android;

import com.ss.android.newmedia.activity.browser.BrowserFragment;

public interface BrowserFragmentFactory {
    BrowserFragment createFragment();
}
