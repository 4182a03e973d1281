/*
 * Shows the add-bank-card page. initViews fills the shared page views from the static cash desk
 * reply, and the button opens that reply's user_info.bind_url in the H5 activity. Both read
 * CJPayApi.cashDeskResponse at the moment they run, so a reply that arrives later reaches the
 * click but not the message.
 */
package com.android.ttcjpaysdk.agreement;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.android.ttcjpaysdk.R;
import com.android.ttcjpaysdk.ttcjpayapi.CJPayApi;
import com.android.ttcjpaysdk.ttcjpayweb.TTCJPayH5Activity;
import com.android.ttcjpaysdk.util2.CJPayDialogUtils;
import com.android.ttcjpaysdk.util2.CJPayUtils;

/**
 * Page 5: adding a bank card, which happens on the pay web page the cash desk names (bind_url).
 */
public class CardFragment extends PageFragment {

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        titleView.setText(R.string.tt_cj_pay_add_bank_card);
        listView.setVisibility(View.GONE);
        button.setText(R.string.tt_cj_pay_add_bank_card);
        // With no reply, the message text is left unset.
        if (CJPayApi.cashDeskResponse != null) {
            messageView.setText(CJPayApi.cashDeskResponse.paytype_info.quick_pay.enable_bind_card_msg);
        }
    }

    @Override
    protected void bindListeners(View view) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing reply gives a null url, which TextUtils.isEmpty treats like an empty
                // one, so both cases end in the toast below.
                String url = CJPayApi.cashDeskResponse == null ? null : CJPayApi.cashDeskResponse.user_info.bind_url;
                if (TextUtils.isEmpty(url)) {
                    CJPayUtils.showToast(getActivity(), getString(R.string.tt_cj_pay_data_empty), -1);
                    return;
                }
                Intent intent = TTCJPayH5Activity.createIntent(getActivity(), url, "", true, "0", "#ffffff");
                getActivity().startActivity(intent);
                CJPayDialogUtils.overrideActivityTransition(getActivity());
            }
        });
    }
}
