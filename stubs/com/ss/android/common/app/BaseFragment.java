// Stand-in (media chooser part) for com.ss.android.common.app.BaseFragment: the members the media chooser calls.
package com.ss.android.common.app;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {
    /** True while the fragment is attached and its activity is not finishing. */
    public boolean isViewValid() {
        return isAdded() && getActivity() != null && !getActivity().isFinishing();
    }
}
