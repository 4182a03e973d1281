// Stands in for the maker's app SDK base fragment.
package com.ss.android.common.app;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {
    /** True while the fragment is attached and its view exists. */
    public boolean isViewValid() {
        return isAdded() && !isDetached() && getView() != null && getActivity() != null && !getActivity().isFinishing();
    }
}
