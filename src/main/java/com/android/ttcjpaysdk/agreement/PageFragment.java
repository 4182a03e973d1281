/*
 * Base for the simple cashier pages. initViews binds the shared title, message, list and button
 * views and wires the back arrow to the activity's back handling. Subclasses must call it first,
 * because their own initViews use those fields. The page slides in once on first load and
 * reappears without animation when shown again after being hidden.
 */
package com.android.ttcjpaysdk.agreement;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.ttcjpaysdk.R;
import com.android.ttcjpaysdk.ttcjpaybase.BaseFragment;
import com.android.ttcjpaysdk.util2.CJPayDialogUtils;
import com.android.ttcjpaysdk.util2.CJPayUtils;

/**
 * The plain cashier pages (method list, card, balance, payment): a title, a message, a list and a
 * button; back goes back.
 */
abstract class PageFragment extends BaseFragment {
    protected View rootView;
    protected TextView titleView;
    protected TextView messageView;
    protected ListView listView;
    protected TextView button;

    @Override
    protected int getLayoutId() {
        return R.layout.tt_cj_pay_fragment_page_layout;
    }

    @Override
    protected void initViews(View view) {
        rootView = view.findViewById(R.id.tt_cj_pay_page_root_view);
        titleView = (TextView) view.findViewById(R.id.tt_cj_pay_middle_title);
        messageView = (TextView) view.findViewById(R.id.tt_cj_pay_page_message);
        listView = (ListView) view.findViewById(R.id.tt_cj_pay_page_list);
        button = (TextView) view.findViewById(R.id.tt_cj_pay_page_btn);
        ImageView back = (ImageView) view.findViewById(R.id.tt_cj_pay_back_view);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click can arrive after the fragment is detached, when getActivity returns
                // null.
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
    }

    @Override
    protected void onLazyLoad() {
        setContentVisible(true, true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Hiding does nothing here, so the root keeps its last visibility until it is shown
            // again.
            setContentVisible(false, true);
        }
    }

    @Override
    public void setContentVisible(boolean isAnim, boolean visible) {
        // Before initViews runs, or once the fragment is detached, there is nothing to show and
        // the call is ignored.
        if (getActivity() == null || rootView == null) {
            return;
        }
        if (isAnim) {
            CJPayUtils.animateView(rootView, visible, getActivity(), CJPayDialogUtils.getAnimationRes(visible, getActivity()));
        } else {
            rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
