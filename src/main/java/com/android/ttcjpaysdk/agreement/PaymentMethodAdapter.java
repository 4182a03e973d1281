/*
 * Supplies the rows of a list of payment methods and reacts when a user picks one. Rows come in
 * two layouts: a merged row for balance, bank-card and add-card entries when scene is 0, and a
 * plain row for everything else. getView styles each row from the item's fields, the static
 * cash-desk response in CJPayApi (its show_style changes sizes, colours and dividers) and
 * PaymentConfirmFragment.themeColor, with a fixed fallback colour when that value cannot be
 * parsed. Row clicks go through createClickListener, which moves the checked flag, refreshes the
 * list, notifies the registered listener and then reports a tracking event. Remote icons are read
 * from ImageCache or fetched with OkHttp, and the result is applied on the main thread only if the
 * view's tag still holds the same URL.
 */
package com.android.ttcjpaysdk.agreement;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.ttcjpaysdk.R;
import com.android.ttcjpaysdk.network.HttpManager;
import com.android.ttcjpaysdk.ttcjpayactivity.TTCJPayCheckoutCounterActivity;
import com.android.ttcjpaysdk.ttcjpayapi.CJPayApi;
import com.android.ttcjpaysdk.ttcjpaydata.TTCJPayPaymentMethodInfo;
import com.android.ttcjpaysdk.ttcjpayweb.TTCJPayH5Activity;
import com.android.ttcjpaysdk.util2.CJPayDialogUtils;
import com.android.ttcjpaysdk.util2.CJPayUtils;
import com.android.ttcjpaysdk.util2.ImageCache;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A BaseAdapter over an internal list of TTCJPayPaymentMethodInfo. Its items are the caller's
 * objects, copied by reference, so the isChecked changes made on click are visible to whoever owns
 * those objects.
 */
public class PaymentMethodAdapter extends BaseAdapter {

    /**
     * Used to inflate rows, read resources, convert dp to pixels and measure screen width. Click
     * handlers also cast it to TTCJPayCheckoutCounterActivity, and they do nothing when it is not
     * that activity.
     */
    private Context context;
    /**
     * Selects the display rules. Scene 0 enables merged rows and choose-method reporting, scene 1
     * reports method-page clicks and shows the checkbox only on the checked row, and any other
     * value falls into the default branch of the plain row.
     */
    private int scene;

    /**
     * Never null: it is created here and setMethodList only clears and refills it. This means the
     * null check in getCount can never be true.
     */
    private List<TTCJPayPaymentMethodInfo> methodList = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Optional. When it is null, a selection still updates the list, but nobody outside is told.
     */
    private PaymentMethodListener listener;
    /**
     * Read when rows are bound, to attach or clear row click listeners. The balance and bank-card
     * detail handlers on merged rows read it again at click time.
     */
    private boolean clickEnabled = true;


    /**
     * Delegates to getMethodInfo, so an out-of-range position throws instead of returning null.
     */
    @Override
    public Object getItem(int position) {
        return getMethodInfo(position);
    }

    /**
     * Creates the inflater once from the given context. The list starts empty until setMethodList
     * is called.
     */
    public PaymentMethodAdapter(Context context, int scene) {
        this.context = context;
        this.scene = scene;
        inflater = LayoutInflater.from(context);

    }

    /**
     * A null or empty argument is ignored, so the old rows stay on screen. For example, passing an
     * empty list after three items leaves those three items shown. Otherwise the contents are
     * replaced and the list view is told to rebind.
     */
    public void setMethodList(List<TTCJPayPaymentMethodInfo> methodList) {
        if (methodList != null && methodList.size() != 0) {
            this.methodList.clear();
            this.methodList.addAll(methodList);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return methodList == null ? 0 : methodList.size();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0..size-1. Callers are expected to
     * pass positions supplied by the list view.
     */
    public TTCJPayPaymentMethodInfo getMethodInfo(int position) {

        return methodList.get(position);
    }

    /**
     * Uses the position as the id, so ids are not stable across calls to setMethodList.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Must match the values getItemViewType can return (0 and 1). ListView only hands back a
     * convertView of the same type, which is why the holder casts in getView are consistent.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 (merged layout) only occurs in scene 0 for the three listed types. For example,
        // scene 0 with "wx" gives 0, and scene 1 with "balance" also gives 0.
        if (scene == 0 && ("balance".equals(methodList.get(position).paymentType) || "quickpay".equals(methodList.get(position).paymentType)
                || "addcard".equals(methodList.get(position).paymentType))) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Assigned only in the balance branch and the non-inactivated bank-card branch of the
        // merged row. The add-card and inactivated-card branches use their own local listeners.
        View.OnClickListener clickListener;
        final TTCJPayPaymentMethodInfo tt_info = getMethodInfo(position);
        // Exactly one of holder and mergeHolder is set during a call. The divider logic at the end
        // tests both for null to find out which layout was bound.
        ViewHolder holder = null;
        MergeViewHolder mergeHolder = null;

        // Determines both which layout is inflated and which holder class getTag is cast to. The
        // two must stay in step with getViewTypeCount.
        int itemViewType = getItemViewType(position);
        if (itemViewType == 1) {
            if (convertView == null) {
                // Inflated with a null parent, so layout attributes on the row's root come from
                // the inflater's defaults rather than from the list.
                convertView = inflater.inflate(R.layout.tt_cj_pay_item_merge_payment_method_layout, null);
                mergeHolder = new MergeViewHolder();
                mergeHolder.iconLayout = convertView.findViewById(R.id.tt_cj_pay_payment_method_icon_layout);
                mergeHolder.icon = convertView.findViewById(R.id.tt_cj_pay_payment_method_icon);
                mergeHolder.iconUnableMask = convertView.findViewById(R.id.tt_cj_pay_payment_method_icon_unable_mask);
                mergeHolder.title = convertView.findViewById(R.id.tt_cj_pay_payment_method_title);
                mergeHolder.recommendIcon = convertView.findViewById(R.id.tt_cj_pay_payment_method_recommend_icon);
                mergeHolder.subTitle = convertView.findViewById(R.id.tt_cj_pay_payment_method_sub_title);
                mergeHolder.subTitleIcon = convertView.findViewById(R.id.tt_cj_pay_payment_method_sub_title_icon);
                mergeHolder.checkboxLayout = convertView.findViewById(R.id.tt_cj_pay_payment_method_checkbox_layout);
                mergeHolder.checkbox = convertView.findViewById(R.id.tt_cj_pay_payment_method_checkbox);
                mergeHolder.arrow = convertView.findViewById(R.id.tt_cj_pay_payment_method_arrow);
                mergeHolder.bottomDivider = convertView.findViewById(R.id.tt_cj_pay_bottom_divider);
                mergeHolder.detailSection = convertView.findViewById(R.id.tt_cj_pay_payment_detail_section);
                mergeHolder.mergeTitle = convertView.findViewById(R.id.tt_cj_pay_payment_method_merge_title);
                mergeHolder.mergeSubTitle = convertView.findViewById(R.id.tt_cj_pay_payment_method_merge_sub_title);
                mergeHolder.mergeRecommendIcon = convertView.findViewById(R.id.tt_cj_pay_payment_method_merge_recommend_icon);
                // The holder is stored on the view so a recycled row skips the findViewById
                // lookups.
                convertView.setTag(mergeHolder);

            } else {
                mergeHolder = (MergeViewHolder) convertView.getTag();
            }

            // Sizes are reset on every bind because a recycled view may have been sized
            // differently. Merged rows always use 24dp icons, whatever the show_style.
            FrameLayout.LayoutParams mergeLayoutParams = (FrameLayout.LayoutParams) mergeHolder.iconLayout.getLayoutParams();
            mergeLayoutParams.height = CJPayUtils.dipToPx(context, 24.f);
            mergeLayoutParams.width = CJPayUtils.dipToPx(context, 24.f);

            FrameLayout.LayoutParams mergeIconLayoutParams = (FrameLayout.LayoutParams) mergeHolder.icon.getLayoutParams();
            mergeIconLayoutParams.height = CJPayUtils.dipToPx(context, 24.f);
            mergeIconLayoutParams.width = CJPayUtils.dipToPx(context, 24.f);

            FrameLayout.LayoutParams mergeIconMaskLayoutParams = (FrameLayout.LayoutParams) mergeHolder.iconUnableMask.getLayoutParams();
            mergeIconMaskLayoutParams.height = CJPayUtils.dipToPx(context, 24.f);
            mergeIconMaskLayoutParams.width = CJPayUtils.dipToPx(context, 24.f);

            // The URL is written into both tags before loading so the asynchronous callback can
            // tell whether this view has since been rebound to another item.
            if (!TextUtils.isEmpty(tt_info.tt_icon_url)) {
                mergeHolder.icon.setTag(tt_info.tt_icon_url);
                mergeHolder.iconUnableMask.setTag(tt_info.tt_icon_url);
                // Passes true as the enabled flag, so the grey mask over the icon is always hidden
                // on merged rows.
                loadIcon(tt_info.tt_icon_url, mergeHolder.icon, mergeHolder.iconUnableMask, true);
            } else {
                // Clearing the tags stops a download still running for an earlier item from
                // drawing into this view.
                mergeHolder.icon.setTag(null);
                mergeHolder.iconUnableMask.setTag(null);
                mergeHolder.icon.setImageBitmap(null);
                mergeHolder.iconUnableMask.setVisibility(View.GONE);
            }


            //更换标题、信息时更改排版 需要重新设置最大宽度和单行设置
            if (!TextUtils.isEmpty(tt_info.tt_title)) {
                // Merged header title. Its max width is the screen width minus the measured width
                // of the merged badge text minus 114dp (81+33). For example, a 1080px screen at
                // density 3 with a 60px badge gives 1080 - 60 - 342 = 678px.
                mergeHolder.mergeTitle.setText(tt_info.tt_title);
                mergeHolder.mergeTitle.setVisibility(View.VISIBLE);
                if (context != null) {
                    float length = mergeHolder.mergeRecommendIcon.getPaint().measureText(tt_info.tt_mark);
                    mergeHolder.mergeTitle.setMaxWidth(CJPayUtils.getScreenWidth(context) - (int) length - CJPayUtils.dipToPx(context, 81.f + 33.f));
                    if ("quickpay".equals(tt_info.paymentType)) {
                        mergeHolder.mergeTitle.setEllipsize(TextUtils.TruncateAt.END);
                    } else {
                        mergeHolder.mergeTitle.setEllipsize(TextUtils.TruncateAt.END);
                    }
                    // Single-line mode plus the max width keeps the title on one row so the badge
                    // beside it is not pushed away.
                    mergeHolder.mergeTitle.setSingleLine(true);
                }
            } else {
                mergeHolder.mergeTitle.setVisibility(View.GONE);
            }
            // The merged badge is shown only when tt_mark has text, but its width is measured
            // above whether it is shown or not.
            if (!TextUtils.isEmpty(tt_info.tt_mark)) {
                mergeHolder.mergeRecommendIcon.setVisibility(View.VISIBLE);
                mergeHolder.mergeRecommendIcon.setText(tt_info.tt_mark);
            } else {
                mergeHolder.mergeRecommendIcon.setVisibility(View.GONE);
            }

            // The merged subtitle is limited to the screen width minus 106dp (53+53), then
            // ellipsized at the end.
            if (!TextUtils.isEmpty(tt_info.tt_sub_title)) {
                mergeHolder.mergeSubTitle.setText(tt_info.tt_sub_title);
                mergeHolder.mergeSubTitle.setVisibility(View.VISIBLE);
                if (context != null) {
                    mergeHolder.mergeSubTitle.setMaxWidth(CJPayUtils.getScreenWidth(context) - CJPayUtils.dipToPx(context, 53.f + 53.f));
                    mergeHolder.mergeSubTitle.setEllipsize(TextUtils.TruncateAt.END);
                    mergeHolder.mergeSubTitle.setSingleLine(true);
                }
            } else {
                mergeHolder.mergeSubTitle.setVisibility(View.GONE);
            }


            //更换标题、信息时更改排版 需要重新设置最大宽度和单行设置
            if (!TextUtils.isEmpty(tt_info.title)) {
                // Second-line title of the merged row, sized with the same formula as the header
                // title but measured against the regular badge text in mark.
                mergeHolder.title.setText(tt_info.title);
                mergeHolder.title.setVisibility(View.VISIBLE);
                if (context != null) {
                    float length = mergeHolder.recommendIcon.getPaint().measureText(tt_info.mark);
                    mergeHolder.title.setMaxWidth(CJPayUtils.getScreenWidth(context) - (int) length - CJPayUtils.dipToPx(context, 81.f + 33.f));
                    // Bank-card titles are ellipsized in the middle, so both the start and the end
                    // of the text stay visible. Other types are ellipsized at the end.
                    if ("quickpay".equals(tt_info.paymentType)) {
                        mergeHolder.title.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                    } else {
                        mergeHolder.title.setEllipsize(TextUtils.TruncateAt.END);
                    }
                    mergeHolder.title.setSingleLine(true);
                }
            } else {
                mergeHolder.title.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(tt_info.mark)) {
                mergeHolder.recommendIcon.setVisibility(View.VISIBLE);
                mergeHolder.recommendIcon.setText(tt_info.mark);
            } else {
                mergeHolder.recommendIcon.setVisibility(View.GONE);
            }

            // A checked row gets the theme colour behind its checkbox. If parsing themeColor fails
            // for any reason, the fixed fallback colour is used instead.
            if (tt_info.isChecked) {//选中态
                try {
                    mergeHolder.checkboxLayout.setBackgroundColor(Color.parseColor(PaymentConfirmFragment.themeColor));
                } catch (Exception e) {
                    mergeHolder.checkboxLayout.setBackgroundColor(Color.parseColor("#f85959"));
                }
                mergeHolder.checkbox.setChecked(tt_info.isChecked);
            } else {//未选中
                // An unchecked row gets a fully transparent background, which clears any colour
                // left over from a recycled row.
                mergeHolder.checkboxLayout.setBackgroundColor(Color.parseColor("#00000000"));
                mergeHolder.checkbox.setChecked(tt_info.isChecked);
            }

            // A row counts as usable when status is "1" or card_level is 2. Usable rows get dark
            // text, a visible checkbox area and a themed badge outline; all other rows are greyed
            // out.
            if ("1".equals(tt_info.status) || 2 == tt_info.card_level) {//1 可用
                mergeHolder.title.setTextColor(context.getResources().getColor(R.color.tt_cj_pay_color_black_34));
                mergeHolder.subTitle.setTextColor(context.getResources().getColor(R.color.tt_cj_pay_color_gray_153));
                mergeHolder.checkboxLayout.setVisibility(View.VISIBLE);
                try {
                    mergeHolder.recommendIcon.setTextColor(Color.parseColor(PaymentConfirmFragment.themeColor));
                    GradientDrawable mashangjie_up = (GradientDrawable) mergeHolder.recommendIcon.getBackground();
                    // Assumes the badge background is a GradientDrawable; any other drawable type
                    // would make this cast throw.
                    mashangjie_up.setStroke(CJPayUtils.dipToPx(context, 0.5f), Color.parseColor(PaymentConfirmFragment.themeColor));
                } catch (Exception e) {
                    mergeHolder.recommendIcon.setTextColor(Color.parseColor("#f85959"));
                    GradientDrawable mashangjie_up = (GradientDrawable) mergeHolder.recommendIcon.getBackground();
                    mashangjie_up.setStroke(CJPayUtils.dipToPx(context, 0.5f), Color.parseColor("#f85959"));
                }
                // When clicks are disabled, the checkbox is disabled and both listeners are
                // removed, so a recycled row cannot keep the previous item's handler.
                if (clickEnabled) {
                    mergeHolder.checkbox.setEnabled(true);
                    // The whole row and the checkbox each get their own listener instance; both
                    // run the same selection logic for this item.
                    convertView.setOnClickListener(createClickListener(tt_info));
                    mergeHolder.checkbox.setOnClickListener(createClickListener(tt_info));
                } else {
                    mergeHolder.checkbox.setEnabled(false);
                    convertView.setOnClickListener(null);
                    mergeHolder.checkbox.setOnClickListener(null);
                }
            } else {
                // Unusable rows hide the checkbox area and drop every listener on the row and the
                // checkbox. The detail section and the arrow still get listeners in the switch
                // below.
                mergeHolder.title.setTextColor(context.getResources().getColor(R.color.tt_cj_pay_color_gray_202));
                mergeHolder.subTitle.setTextColor(context.getResources().getColor(R.color.tt_cj_pay_color_gray_202));
                mergeHolder.checkboxLayout.setVisibility(View.GONE);
                mergeHolder.recommendIcon.setTextColor(Color.parseColor("#c8cad0"));
                GradientDrawable mashangjie_up = (GradientDrawable) mergeHolder.recommendIcon.getBackground();
                mashangjie_up.setStroke(CJPayUtils.dipToPx(context, 0.5f), Color.parseColor("#c8cad0"));
                mergeHolder.checkbox.setEnabled(false);
                convertView.setOnClickListener(null);
                mergeHolder.checkbox.setOnClickListener(null);
            }

            // The arrow is always shown on merged rows because each of the three types opens
            // another page from it.
            mergeHolder.arrow.setVisibility(View.VISIBLE);

            // Records whether a second text line is shown. It selects the arrow margins after the
            // switch: 16dp top and bottom when true, 11dp when false.
            boolean arrowAlignTop = true;

            // Only "balance", "addcard" and "quickpay" reach this switch, because those are the
            // only types getItemViewType maps to the merged layout.
            switch (tt_info.paymentType) {
                case "balance":
                    //余额为上下摆放，因此需要判断单行还是双行处理
                    mergeHolder.subTitleIcon.setVisibility(View.GONE);
                    // Balance shows its subtitle as plain text, limited to the screen width minus
                    // 106dp.
                    if (!TextUtils.isEmpty(tt_info.subTitle)) {//余额的副标题
                        mergeHolder.subTitle.setText(tt_info.subTitle);
                        mergeHolder.subTitle.setVisibility(View.VISIBLE);
                        if (context != null) {
                            mergeHolder.subTitle.setMaxWidth(CJPayUtils.getScreenWidth(context) - CJPayUtils.dipToPx(context, 53.f + 53.f));
                            mergeHolder.subTitle.setEllipsize(TextUtils.TruncateAt.END);
                            mergeHolder.subTitle.setSingleLine(true);
                        }
                        arrowAlignTop = true;
                    } else {
                        mergeHolder.subTitle.setVisibility(View.GONE);
                        arrowAlignTop = false;
                    }

                    // Opens the page that lists balance and bank cards. It checks clickEnabled
                    // again at click time, because the listener can outlive a later call to
                    // setClickEnabled until the list rebinds.
                    clickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (context != null && context instanceof TTCJPayCheckoutCounterActivity && clickEnabled) {
                                ((TTCJPayCheckoutCounterActivity) context).setFragmentType("balanceAndBankCard");
                                ((TTCJPayCheckoutCounterActivity) context).switchPage(-1, 1, true);
                                reportMoreMethod(tt_info.paymentType);
                            }
                        }
                    };
                    // The detail section and the arrow share one listener. The row's own click
                    // listener, set above, handles selection separately.
                    mergeHolder.detailSection.setOnClickListener(clickListener);
                    mergeHolder.arrow.setOnClickListener(clickListener);
                    break;

                case "addcard":
                    // Add-card shows its subtitle as an outlined badge in subTitleIcon rather than
                    // as plain text.
                    mergeHolder.subTitle.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(tt_info.subTitle)) {
                        mergeHolder.subTitleIcon.setText(tt_info.subTitle);
                        mergeHolder.subTitleIcon.setVisibility(View.VISIBLE);
                        try {
                            mergeHolder.subTitleIcon.setTextColor(Color.parseColor(PaymentConfirmFragment.themeColor));
                            GradientDrawable mashangjie_up = (GradientDrawable) mergeHolder.subTitleIcon.getBackground();
                            mashangjie_up.setStroke(CJPayUtils.dipToPx(context, 0.5f), Color.parseColor(PaymentConfirmFragment.themeColor));
                        } catch (Exception e) {
                            mergeHolder.subTitleIcon.setTextColor(Color.parseColor("#f85959"));
                            GradientDrawable mashangjie_up = (GradientDrawable) mergeHolder.subTitleIcon.getBackground();
                            mashangjie_up.setStroke(CJPayUtils.dipToPx(context, 0.5f), Color.parseColor("#f85959"));
                        }
                        arrowAlignTop = true;
                    } else {
                        mergeHolder.subTitleIcon.setVisibility(View.GONE);
                        arrowAlignTop = false;
                    }

                    // Three outcomes. If binding is allowed and a bind URL exists, it opens the
                    // web page. If binding is refused and a message is supplied, it shows that
                    // message. Otherwise it shows the default excess-cards string. The add-card
                    // event is reported in every case where the context is the checkout activity.
                    View.OnClickListener addcardClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (context != null && context instanceof TTCJPayCheckoutCounterActivity) {
                                // Binding counts as allowed only when enable_bind_card is exactly
                                // "1". If the flag is "1" but bind_url is empty, nothing opens and
                                // no message is shown.
                                if (CJPayApi.cashDeskResponse != null && "1".equals(CJPayApi.cashDeskResponse.paytype_info.quick_pay.enable_bind_card)) {
                                    if (!TextUtils.isEmpty(CJPayApi.cashDeskResponse.user_info.bind_url)) {
                                        // The target is bind_url followed by the merchant id, the
                                        // app id, service=12 and the process id as query
                                        // parameters, with the values inserted as they are.
                                        String targetUrl = CJPayApi.cashDeskResponse.user_info.bind_url +
                                                "?merchant_id=" + CJPayApi.cashDeskResponse.merchant_info.merchant_id +
                                                "&app_id=" + CJPayApi.cashDeskResponse.merchant_info.app_id
                                                + "&service=12&process_id="
                                                + CJPayApi.cashDeskResponse.process_info.process_id;
                                        Intent intent = TTCJPayH5Activity.createIntent(context, targetUrl,
                                                "", true, "0", "#ffffff");
                                        context.startActivity(intent);
                                        CJPayDialogUtils.overrideActivityTransition(((TTCJPayCheckoutCounterActivity) context));
                                    }
                                } else if (CJPayApi.cashDeskResponse != null && !TextUtils.isEmpty(CJPayApi.cashDeskResponse.paytype_info.quick_pay.enable_bind_card_msg)) { //多卡超限文案
                                    // The toast receives the response's show_style, or -1 when
                                    // there is no response.
                                    CJPayUtils.showToast(context,
                                            CJPayApi.cashDeskResponse.paytype_info.quick_pay.enable_bind_card_msg,
                                            CJPayApi.cashDeskResponse != null
                                                    ? CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style : -1);
                                } else {
                                    CJPayUtils.showToast(context,
                                            context.getResources().getString(R.string.tt_cj_pay_add_bank_card_num_excess),
                                            CJPayApi.cashDeskResponse != null
                                                    ? CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style : -1);
                                }
                                reportAddNewCard();
                                if (scene == 1) {
                                    reportMethodPage("添加银行卡");
                                }
                            }
                        }
                    };

                    mergeHolder.detailSection.setOnClickListener(addcardClickListener);

                    mergeHolder.arrow.setOnClickListener(addcardClickListener);
                    break;
                case "quickpay":
                    // A card with card_level 2 shows the inactivated badge instead of its
                    // subtitle. Tapping its detail area opens the bind page for that card.
                    if (tt_info.card_level == 2) {//未激活
                        mergeHolder.subTitle.setVisibility(View.GONE);
                        mergeHolder.subTitleIcon.setText(context.getResources().getString(R.string.tt_cj_pay_bank_card_inactivated));
                        mergeHolder.subTitleIcon.setVisibility(View.VISIBLE);
                        try {
                            mergeHolder.subTitleIcon.setTextColor(Color.parseColor(PaymentConfirmFragment.themeColor));
                            GradientDrawable mashangjie_up = (GradientDrawable) mergeHolder.subTitleIcon.getBackground();
                            mashangjie_up.setStroke(CJPayUtils.dipToPx(context, 0.5f), Color.parseColor(PaymentConfirmFragment.themeColor));
                        } catch (Exception e) {
                            mergeHolder.subTitleIcon.setTextColor(Color.parseColor("#f85959"));
                            GradientDrawable mashangjie_up = (GradientDrawable) mergeHolder.subTitleIcon.getBackground();
                            mashangjie_up.setStroke(CJPayUtils.dipToPx(context, 0.5f), Color.parseColor("#f85959"));
                        }
                        arrowAlignTop = true;
                        View.OnClickListener quickpayClickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Requires a response with user info, a non-empty bind_url and
                                // merchant info before it builds the URL. Otherwise the tap does
                                // nothing.
                                if (CJPayApi.cashDeskResponse != null && CJPayApi.cashDeskResponse.user_info != null && !TextUtils.isEmpty(CJPayApi.cashDeskResponse.user_info.bind_url)
                                        && CJPayApi.cashDeskResponse.merchant_info != null) {
                                    if (context != null && context instanceof TTCJPayCheckoutCounterActivity) {
                                        // Same shape as the add-card URL, but with service=17 and
                                        // the card number appended as cardNo.
                                        String targetUrl = CJPayApi.cashDeskResponse.user_info.bind_url +
                                                "?merchant_id=" + CJPayApi.cashDeskResponse.merchant_info.merchant_id +
                                                "&app_id=" + CJPayApi.cashDeskResponse.merchant_info.app_id
                                                + "&service=17&process_id="
                                                + CJPayApi.cashDeskResponse.process_info.process_id
                                                + "&cardNo=" + tt_info.card_no;
                                        Intent intent = TTCJPayH5Activity.createIntent(context, targetUrl,
                                                "", true, "0", "#ffffff");
                                        context.startActivity(intent);
                                        CJPayDialogUtils.overrideActivityTransition(((TTCJPayCheckoutCounterActivity) context));
                                    }
                                }
                            }
                        };
                        mergeHolder.detailSection.setOnClickListener(quickpayClickListener);
                        mergeHolder.arrow.setOnClickListener(quickpayClickListener);
                    } else {
                        // An active card behaves like balance: plain subtitle text, and a detail
                        // click that opens the balance-and-bank-card page.
                        mergeHolder.subTitleIcon.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(tt_info.subTitle)) {
                            mergeHolder.subTitle.setText(tt_info.subTitle);
                            mergeHolder.subTitle.setVisibility(View.VISIBLE);
                            if (context != null) {
                                mergeHolder.subTitle.setMaxWidth(CJPayUtils.getScreenWidth(context) - CJPayUtils.dipToPx(context, 53.f + 53.f));
                                mergeHolder.subTitle.setEllipsize(TextUtils.TruncateAt.END);
                                mergeHolder.subTitle.setSingleLine(true);
                            }
                            arrowAlignTop = true;
                        } else {
                            mergeHolder.subTitle.setVisibility(View.GONE);
                            arrowAlignTop = false;
                        }
                        clickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (context != null && context instanceof TTCJPayCheckoutCounterActivity && clickEnabled) {
                                    ((TTCJPayCheckoutCounterActivity) context).setFragmentType("balanceAndBankCard");
                                    ((TTCJPayCheckoutCounterActivity) context).switchPage(-1, 1, true);
                                    reportMoreMethod(tt_info.paymentType);
                                }
                            }
                        };

                        mergeHolder.detailSection.setOnClickListener(clickListener);
                        mergeHolder.arrow.setOnClickListener(clickListener);
                    }
                    break;
            }

            // Larger vertical margins keep the arrow lined up when the row has two text lines.
            if (arrowAlignTop) {
                ((FrameLayout.LayoutParams) mergeHolder.arrow.getLayoutParams()).setMargins(0, CJPayUtils.dipToPx(context, 16.f), CJPayUtils.dipToPx(context, 16.f),
                        CJPayUtils.dipToPx(context, 16.f));
            } else {
                ((FrameLayout.LayoutParams) mergeHolder.arrow.getLayoutParams()).setMargins(0, CJPayUtils.dipToPx(context, 11.f), CJPayUtils.dipToPx(context, 16.f),
                        CJPayUtils.dipToPx(context, 11.f));
            }

        } else {
            if (convertView == null) {
                // The plain layout is picked when the view is inflated, using the current
                // show_style. Style 3 uses the alternative dialog layout.
                if (CJPayApi.cashDeskResponse != null && CJPayApi.cashDeskResponse.cashdesk_show_conf != null && CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style == 3) {
                    convertView = inflater.inflate(R.layout.tt_cj_pay_item_payment_method_dialog_two_layout, null);
                } else {
                    convertView = inflater.inflate(R.layout.tt_cj_pay_item_payment_method_layout, null);
                }
                holder = new ViewHolder();
                holder.iconLayout = convertView.findViewById(R.id.tt_cj_pay_payment_method_icon_layout);
                holder.icon = convertView.findViewById(R.id.tt_cj_pay_payment_method_icon);
                holder.iconUnableMask = convertView.findViewById(R.id.tt_cj_pay_payment_method_icon_unable_mask);
                holder.title = convertView.findViewById(R.id.tt_cj_pay_payment_method_title);
                holder.recommendIcon = convertView.findViewById(R.id.tt_cj_pay_payment_method_recommend_icon);
                holder.subTitle = convertView.findViewById(R.id.tt_cj_pay_payment_method_sub_title);
                holder.subTitleIcon = convertView.findViewById(R.id.tt_cj_pay_payment_method_sub_title_icon);
                holder.checkboxLayout = convertView.findViewById(R.id.tt_cj_pay_payment_method_checkbox_layout);
                holder.checkbox = convertView.findViewById(R.id.tt_cj_pay_payment_method_checkbox);
                holder.arrow = convertView.findViewById(R.id.tt_cj_pay_payment_method_arrow);
                holder.bottomDivider = convertView.findViewById(R.id.tt_cj_pay_bottom_divider);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Style 3 rows use 32dp icons and fixed resource drawables instead of the remote URL.
            // Here iconLayout's parent is a RelativeLayout, while in the merged layout it is a
            // FrameLayout.
            if (CJPayApi.cashDeskResponse != null && CJPayApi.cashDeskResponse.cashdesk_show_conf != null && CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style == 3) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.iconLayout.getLayoutParams();
                layoutParams.height = CJPayUtils.dipToPx(context, 32.f);
                layoutParams.width = CJPayUtils.dipToPx(context, 32.f);

                FrameLayout.LayoutParams iconLayoutParams = (FrameLayout.LayoutParams) holder.icon.getLayoutParams();
                iconLayoutParams.height = CJPayUtils.dipToPx(context, 32.f);
                iconLayoutParams.width = CJPayUtils.dipToPx(context, 32.f);

                FrameLayout.LayoutParams iconMaskLayoutParams = (FrameLayout.LayoutParams) holder.iconUnableMask.getLayoutParams();
                iconMaskLayoutParams.height = CJPayUtils.dipToPx(context, 32.f);
                iconMaskLayoutParams.width = CJPayUtils.dipToPx(context, 32.f);

                // Any type other than "wx" gets the second fixed drawable, whatever that type
                // actually is.
                boolean isWx = "wx".equals(tt_info.paymentType);
                bindWxAliIcon(isWx, holder.icon, holder.iconUnableMask, "1".equals(tt_info.status) || 2 == tt_info.card_level);
            } else {

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.iconLayout.getLayoutParams();
                layoutParams.height = CJPayUtils.dipToPx(context, 24.f);
                layoutParams.width = CJPayUtils.dipToPx(context, 24.f);

                FrameLayout.LayoutParams iconLayoutParams = (FrameLayout.LayoutParams) holder.icon.getLayoutParams();
                iconLayoutParams.height = CJPayUtils.dipToPx(context, 24.f);
                iconLayoutParams.width = CJPayUtils.dipToPx(context, 24.f);

                FrameLayout.LayoutParams iconMaskLayoutParams = (FrameLayout.LayoutParams) holder.iconUnableMask.getLayoutParams();
                iconMaskLayoutParams.height = CJPayUtils.dipToPx(context, 24.f);
                iconMaskLayoutParams.width = CJPayUtils.dipToPx(context, 24.f);

                if (!TextUtils.isEmpty(tt_info.icon_url)) {
                    holder.icon.setTag(tt_info.icon_url);
                    holder.iconUnableMask.setTag(tt_info.icon_url);
                    // Unlike merged rows, plain rows pass the real usable flag, so the grey mask
                    // covers the icon of an unusable method.
                    loadIcon(tt_info.icon_url, holder.icon, holder.iconUnableMask, "1".equals(tt_info.status) || 2 == tt_info.card_level);
                } else {
                    holder.icon.setTag(null);
                    holder.iconUnableMask.setTag(null);
                    holder.icon.setImageBitmap(null);
                    holder.iconUnableMask.setVisibility(View.GONE);
                }
            }

            // Style 3 uses 12dp vertical icon margins. Otherwise the margin is 16dp when the row
            // has a single line (both title and mark empty, or no subtitle) and 18dp when there
            // are two. For example, title "X" with no subtitle gives 16dp.
            if (CJPayApi.cashDeskResponse != null && CJPayApi.cashDeskResponse.cashdesk_show_conf != null && CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style == 3) {
                ((RelativeLayout.LayoutParams) holder.iconLayout.getLayoutParams()).setMargins(CJPayUtils.dipToPx(context, 16.f), CJPayUtils.dipToPx(context, 12.f), CJPayUtils.dipToPx(context, 4.f),
                        CJPayUtils.dipToPx(context, 12.f));
            } else {
                if ((TextUtils.isEmpty(tt_info.title) && TextUtils.isEmpty(tt_info.mark)) || TextUtils.isEmpty(tt_info.subTitle)) {
                    ((RelativeLayout.LayoutParams) holder.iconLayout.getLayoutParams()).setMargins(CJPayUtils.dipToPx(context, 16.f), CJPayUtils.dipToPx(context, 16.f), CJPayUtils.dipToPx(context, 16.f),
                            CJPayUtils.dipToPx(context, 16.f));
                } else {
                    ((RelativeLayout.LayoutParams) holder.iconLayout.getLayoutParams()).setMargins(CJPayUtils.dipToPx(context, 16.f), CJPayUtils.dipToPx(context, 18.f), CJPayUtils.dipToPx(context, 16.f),
                            CJPayUtils.dipToPx(context, 18.f));
                }
            }


            //更换标题、信息时更改排版 需要重新设置最大宽度和单行设置
            if (!TextUtils.isEmpty(tt_info.title)) {
                // Plain-row title, using the same width formula as the merged row: screen width
                // minus badge text width minus 114dp.
                holder.title.setText(tt_info.title);
                holder.title.setVisibility(View.VISIBLE);
                if (context != null) {
                    float length = holder.recommendIcon.getPaint().measureText(tt_info.mark);
                    holder.title.setMaxWidth(CJPayUtils.getScreenWidth(context) - (int) length - CJPayUtils.dipToPx(context, 81.f + 33.f));
                    if ("quickpay".equals(tt_info.paymentType)) {
                        holder.title.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                    } else {
                        holder.title.setEllipsize(TextUtils.TruncateAt.END);
                    }
                    holder.title.setSingleLine(true);
                }
            } else {
                holder.title.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(tt_info.mark)) {
                holder.recommendIcon.setVisibility(View.VISIBLE);
                holder.recommendIcon.setText(tt_info.mark);
            } else {
                holder.recommendIcon.setVisibility(View.GONE);
            }
            // The subtitle width is capped at the screen width minus 106dp and kept to one line.
            if (!TextUtils.isEmpty(tt_info.subTitle)) {
                holder.subTitle.setText(tt_info.subTitle);
                holder.subTitle.setVisibility(View.VISIBLE);
                if (context != null) {
                    holder.subTitle.setMaxWidth(CJPayUtils.getScreenWidth(context) - CJPayUtils.dipToPx(context, 53.f + 53.f));
                    holder.subTitle.setEllipsize(TextUtils.TruncateAt.END);
                    holder.subTitle.setSingleLine(true);
                }
            } else {
                holder.subTitle.setVisibility(View.GONE);
            }

            // Same checked-state colouring as the merged row, with the same fallback colour when
            // parsing fails.
            if (tt_info.isChecked) {//选中态
                try {
                    holder.checkboxLayout.setBackgroundColor(Color.parseColor(PaymentConfirmFragment.themeColor));
                } catch (Exception e) {
                    holder.checkboxLayout.setBackgroundColor(Color.parseColor("#f85959"));
                }
                holder.checkbox.setChecked(tt_info.isChecked);
            } else {//未选中
                holder.checkboxLayout.setBackgroundColor(Color.parseColor("#00000000"));
                holder.checkbox.setChecked(tt_info.isChecked);
            }

            // Style 3 paints the badge with a solid fill, where the other styles use a coloured
            // outline. Usable and unusable rows get different fill and text colours.
            if (CJPayApi.cashDeskResponse != null && CJPayApi.cashDeskResponse.cashdesk_show_conf != null && CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style == 3) {
                if ("1".equals(tt_info.status) || 2 == tt_info.card_level) {
                    holder.title.setTextColor(context.getResources().getColor(R.color.tt_cj_pay_color_black_64));
                    holder.subTitle.setTextColor(context.getResources().getColor(R.color.tt_cj_pay_color_yellow));
                    holder.recommendIcon.setTextColor(Color.parseColor("#ffffff"));
                    GradientDrawable mashangjie_up = (GradientDrawable) holder.recommendIcon.getBackground();
                    mashangjie_up.setColor(Color.parseColor("#f5a60a"));
                    // The click wiring is the same as in the merged row. The listeners are set or
                    // cleared on every bind so recycled rows never keep stale handlers.
                    if (clickEnabled) {
                        holder.checkbox.setEnabled(true);
                        convertView.setOnClickListener(createClickListener(tt_info));
                        holder.checkbox.setOnClickListener(createClickListener(tt_info));
                    } else {
                        holder.checkbox.setEnabled(false);
                        convertView.setOnClickListener(null);
                        holder.checkbox.setOnClickListener(null);
                    }
                } else {
                    holder.title.setTextColor(context.getResources().getColor(R.color.tt_cj_pay_color_gray_202));
                    holder.subTitle.setTextColor(context.getResources().getColor(R.color.tt_cj_pay_color_gray_202));
                    holder.recommendIcon.setTextColor(Color.parseColor("#404040"));
                    GradientDrawable mashangjie_up = (GradientDrawable) holder.recommendIcon.getBackground();
                    mashangjie_up.setColor(Color.parseColor("#c8cad0"));
                    holder.checkbox.setEnabled(false);
                    convertView.setOnClickListener(null);
                    holder.checkbox.setOnClickListener(null);
                }
            } else {

                // Outside style 3, usable rows take the theme colour on the badge outline and
                // text. If parsing fails, the fixed fallback is used, as elsewhere.
                if ("1".equals(tt_info.status) || 2 == tt_info.card_level) {
                    holder.title.setTextColor(context.getResources().getColor(R.color.tt_cj_pay_color_black_34));
                    holder.subTitle.setTextColor(context.getResources().getColor(R.color.tt_cj_pay_color_gray_153));
                    try {
                        holder.recommendIcon.setTextColor(Color.parseColor(PaymentConfirmFragment.themeColor));
                        GradientDrawable mashangjie_up = (GradientDrawable) holder.recommendIcon.getBackground();
                        mashangjie_up.setStroke(CJPayUtils.dipToPx(context, 0.5f), Color.parseColor(PaymentConfirmFragment.themeColor));
                    } catch (Exception e) {
                        holder.recommendIcon.setTextColor(Color.parseColor("#f85959"));
                        GradientDrawable mashangjie_up = (GradientDrawable) holder.recommendIcon.getBackground();
                        mashangjie_up.setStroke(CJPayUtils.dipToPx(context, 0.5f), Color.parseColor("#f85959"));
                    }
                    if (clickEnabled) {
                        holder.checkbox.setEnabled(true);
                        convertView.setOnClickListener(createClickListener(tt_info));
                        holder.checkbox.setOnClickListener(createClickListener(tt_info));
                    } else {
                        holder.checkbox.setEnabled(false);
                        convertView.setOnClickListener(null);
                        holder.checkbox.setOnClickListener(null);
                    }
                } else {
                    // Unusable rows are greyed and lose their checkbox and row listeners. The
                    // checkbox area's visibility is set per scene below.
                    holder.title.setTextColor(context.getResources().getColor(R.color.tt_cj_pay_color_gray_202));
                    holder.subTitle.setTextColor(context.getResources().getColor(R.color.tt_cj_pay_color_gray_202));
                    holder.recommendIcon.setTextColor(Color.parseColor("#c8cad0"));
                    GradientDrawable mashangjie_up = (GradientDrawable) holder.recommendIcon.getBackground();
                    mashangjie_up.setStroke(CJPayUtils.dipToPx(context, 0.5f), Color.parseColor("#c8cad0"));
                    holder.checkbox.setEnabled(false);
                    convertView.setOnClickListener(null);
                    holder.checkbox.setOnClickListener(null);
                }
            }

            // In scene 1 only an inactivated bank card shows the arrow and the inactivated badge.
            // Every other row hides both.
            if (scene == 1) {
                if ("quickpay".equals(tt_info.paymentType) && tt_info.card_level == 2) {//未激活显示激活 箭头形式
                    holder.arrow.setVisibility(View.VISIBLE);
                    holder.subTitle.setVisibility(View.GONE);
                    holder.subTitleIcon.setText(context.getResources().getString(R.string.tt_cj_pay_bank_card_inactivated));
                    holder.subTitleIcon.setVisibility(View.VISIBLE);
                    try {
                        holder.subTitleIcon.setTextColor(Color.parseColor(PaymentConfirmFragment.themeColor));
                        GradientDrawable mashangjie_up = (GradientDrawable) holder.subTitleIcon.getBackground();
                        mashangjie_up.setStroke(CJPayUtils.dipToPx(context, 0.5f), Color.parseColor(PaymentConfirmFragment.themeColor));
                    } catch (Exception e) {
                        holder.subTitleIcon.setTextColor(Color.parseColor("#f85959"));
                        GradientDrawable mashangjie_up = (GradientDrawable) holder.subTitleIcon.getBackground();
                        mashangjie_up.setStroke(CJPayUtils.dipToPx(context, 0.5f), Color.parseColor("#f85959"));
                    }
                } else {
                    holder.arrow.setVisibility(View.GONE);
                    holder.subTitleIcon.setVisibility(View.GONE);
                }

                // In scene 1 the checkbox area is visible only on the checked row, overriding
                // whatever the usable state would suggest.
                if (tt_info.isChecked) {
                    holder.checkboxLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.checkboxLayout.setVisibility(View.GONE);

                }

                RelativeLayout.LayoutParams dividerLayoutParams = (RelativeLayout.LayoutParams) holder.bottomDivider.getLayoutParams();
                // Style 2 or 3 gives dividers full width. Other styles indent them by 16dp from
                // the left.
                if (CJPayApi.cashDeskResponse != null && CJPayApi.cashDeskResponse.cashdesk_show_conf != null && (CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style == 2 || CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style == 3)) {
                    dividerLayoutParams.setMargins(0, 0, 0, 0);
                } else {
                    dividerLayoutParams.setMargins(CJPayUtils.dipToPx(context, 16.f), 0, 0, 0);
                }
            } else if (scene == 0) {
                // Scene 0 plain-row rules by type. Balance and active cards show the checkbox area
                // with a darker subtitle colour.
                if ("balance".equals(tt_info.paymentType)) {//余额
                    holder.subTitle.setTextColor(context.getResources().getColor(R.color.tt_cj_pay_color_font_black_51));
                    holder.arrow.setVisibility(View.GONE);
                    holder.checkboxLayout.setVisibility(View.VISIBLE);
                    holder.subTitleIcon.setVisibility(View.GONE);
                } else if ("quickpay".equals(tt_info.paymentType)) {//银行卡
                    // An inactivated card hides the checkbox area and shows the arrow with the
                    // inactivated badge in its place.
                    if (tt_info.card_level == 2) {
                        holder.arrow.setVisibility(View.VISIBLE);
                        holder.checkboxLayout.setVisibility(View.GONE);
                        holder.subTitleIcon.setText(context.getResources().getString(R.string.tt_cj_pay_bank_card_inactivated));
                        holder.subTitleIcon.setVisibility(View.VISIBLE);

                        try {
                            holder.subTitleIcon.setTextColor(Color.parseColor(PaymentConfirmFragment.themeColor));
                            GradientDrawable mashangjie_up = (GradientDrawable) holder.subTitleIcon.getBackground();
                            mashangjie_up.setStroke(CJPayUtils.dipToPx(context, 0.5f), Color.parseColor(PaymentConfirmFragment.themeColor));
                        } catch (Exception e) {
                            holder.subTitleIcon.setTextColor(Color.parseColor("#f85959"));
                            GradientDrawable mashangjie_up = (GradientDrawable) holder.subTitleIcon.getBackground();
                            mashangjie_up.setStroke(CJPayUtils.dipToPx(context, 0.5f), Color.parseColor("#f85959"));
                        }
                    } else {
                        holder.subTitle.setTextColor(context.getResources().getColor(R.color.tt_cj_pay_color_font_black_51));
                        holder.arrow.setVisibility(View.GONE);
                        holder.checkboxLayout.setVisibility(View.VISIBLE);
                        holder.subTitleIcon.setVisibility(View.GONE);
                    }
                } else {
                    // Any other type, such as a third-party wallet, shows the checkbox area with
                    // no arrow and no badge.
                    holder.arrow.setVisibility(View.GONE);
                    holder.checkboxLayout.setVisibility(View.VISIBLE);
                    holder.subTitleIcon.setVisibility(View.GONE);
                }

                RelativeLayout.LayoutParams dividerLayoutParams = (RelativeLayout.LayoutParams) holder.bottomDivider.getLayoutParams();
                if (CJPayApi.cashDeskResponse != null && CJPayApi.cashDeskResponse.cashdesk_show_conf != null && (CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style == 2 || CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style == 3)) {
                    dividerLayoutParams.setMargins(0, 0, 0, 0);
                } else {
                    dividerLayoutParams.setMargins(CJPayUtils.dipToPx(context, 16.f), 0, 0, 0);
                }

            } else {
                // Scenes other than 0 and 1 use the simplest rules: no arrow, no badge, checkbox
                // area shown.
                holder.arrow.setVisibility(View.GONE);
                holder.checkboxLayout.setVisibility(View.VISIBLE);
                holder.subTitleIcon.setVisibility(View.GONE);

                RelativeLayout.LayoutParams dividerLayoutParams = (RelativeLayout.LayoutParams) holder.bottomDivider.getLayoutParams();
                if (CJPayApi.cashDeskResponse != null && CJPayApi.cashDeskResponse.cashdesk_show_conf != null && (CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style == 2 || CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style == 3)) {
                    dividerLayoutParams.setMargins(0, 0, 0, 0);
                } else {
                    dividerLayoutParams.setMargins(CJPayUtils.dipToPx(context, 16.f), 0, 0, 0);
                }
            }
        }

        // Divider visibility applies to whichever holder was bound. In scene 0 with style 1, only
        // the last row hides its divider; for example, with 4 items, positions 0-2 show it and
        // position 3 hides it. Scene 0 with style 3 hides every divider, and all other cases show
        // them.
        if (scene == 0 && CJPayApi.cashDeskResponse != null && CJPayApi.cashDeskResponse.cashdesk_show_conf != null && CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style == 1) {
            if (position == methodList.size() - 1) {
                if (holder != null)
                    holder.bottomDivider.setVisibility(View.GONE);
                if (mergeHolder != null)
                    mergeHolder.bottomDivider.setVisibility(View.GONE);
            } else {
                if (holder != null)
                    holder.bottomDivider.setVisibility(View.VISIBLE);
                if (mergeHolder != null)
                    mergeHolder.bottomDivider.setVisibility(View.VISIBLE);
            }
        } else if (scene == 0 && CJPayApi.cashDeskResponse != null && CJPayApi.cashDeskResponse.cashdesk_show_conf != null && CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style == 3) {
            if (holder != null)
                holder.bottomDivider.setVisibility(View.GONE);
            if (mergeHolder != null)
                mergeHolder.bottomDivider.setVisibility(View.GONE);
        } else {
            if (holder != null)
                holder.bottomDivider.setVisibility(View.VISIBLE);
            if (mergeHolder != null)
                mergeHolder.bottomDivider.setVisibility(View.VISIBLE);
        }


        // Returns the same view that was passed in when it was reused, or the newly inflated one.
        return convertView;
    }


    /**
     * Does nothing when either view is null. The mask is visible only when the method is not
     * usable.
     */
    private void bindWxAliIcon(boolean isWx, ImageView icon, ImageView iconUnableMask, boolean isEnable) {
        if (icon != null && iconUnableMask != null) {
            if (isWx) {
                icon.setImageResource(R.drawable.tt_cj_pay_icon_wx_two);
            } else {
                icon.setImageResource(R.drawable.tt_cj_pay_icon_ali_two);
            }
            if (isEnable) {
                iconUnableMask.setVisibility(View.GONE);

            } else {
                iconUnableMask.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * On a cache hit, the bitmap is applied at once, and the mask is updated only if its tag still
     * equals this URL. On a miss, the request is queued on the shared OkHttp client. If the
     * request fails, the view is left as it is.
     */
    private void loadIcon(final String url, final ImageView icon, final ImageView iconUnableMask, final boolean isEnable) {
        Bitmap imgBitmap = ImageCache.getBitmap(url);
        if (imgBitmap != null) {
            icon.setImageBitmap(imgBitmap);
            if (url.equals(iconUnableMask.getTag())) {
                if (isEnable) {
                    iconUnableMask.setVisibility(View.GONE);
                } else {
                    iconUnableMask.setVisibility(View.VISIBLE);
                }
            }
            return;
        }
        Request request = new Request.Builder().url(url).build();
        // The request runs off the main thread. Views are touched only inside the Runnable posted
        // to the main looper below.
        HttpManager.getInstance().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            // Runs on an OkHttp worker thread. The body is decoded, the response is closed in
            // finally even if decoding throws, and the result is cached before the UI update is
            // posted.
            @Override
            public void onResponse(Call call, Response response) {
                final Bitmap result;
                try {
                    result = BitmapFactory.decodeStream(response.body().byteStream());
                } finally {
                    response.close();
                }
                //缓存bitmap
                ImageCache.putBitmap(url, result);

                // A handler bound to the main looper is needed because views may only be changed
                // on the UI thread.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The tag check drops the result if the view was recycled for a different
                        // URL while the download was running.
                        if (url.equals(icon.getTag())) {
                            icon.setImageBitmap(result);
                            if (url.equals(iconUnableMask.getTag())) {
                                if (isEnable) {
                                    iconUnableMask.setVisibility(View.GONE);
                                } else {
                                    iconUnableMask.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Builds the selection handler for one item. Each bind creates new instances, so the handler
     * always refers to the item currently shown in that row.
     */
    private View.OnClickListener createClickListener(final TTCJPayPaymentMethodInfo tt_info) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tt_info != null) {
                    // On the scene-0 checkout page, tapping the method that is already selected
                    // only rebinds the list. Bank cards are compared by card number and other
                    // types by payment type. In that case the listener is not called and nothing
                    // is reported.
                    if (context instanceof TTCJPayCheckoutCounterActivity && scene == 0) {//收银台首页选择相同的item不需要更换
                        TTCJPayPaymentMethodInfo info = ((TTCJPayCheckoutCounterActivity) context).getPaymentMethodInfo();
                        if (info != null && !TextUtils.isEmpty(info.paymentType)) {
                            if (("quickpay".equals(info.paymentType) && info.card_no.equals(tt_info.card_no)) || (!"quickpay".equals(info.paymentType) && info.paymentType.equals(tt_info.paymentType))) {
                                PaymentMethodAdapter.this.notifyDataSetChanged();
                                return;
                            }
                        }
                    }

                    // The tapped object is marked before the loop so it ends up checked even if it
                    // is no longer in methodList.
                    tt_info.isChecked = true;
                    // Exactly the entries whose payment type and card number both equal the tapped
                    // item's stay checked. For example, tapping card B in a list with cards A and
                    // B leaves B checked and A unchecked.
                    for (TTCJPayPaymentMethodInfo info : methodList) {
                        if (info.paymentType.equals(tt_info.paymentType) && info.card_no.equals(tt_info.card_no)) {
                            info.isChecked = true;
                        } else {
                            info.isChecked = false;
                        }
                    }
                    PaymentMethodAdapter.this.notifyDataSetChanged();
                    if (listener != null) {
                        // The list is reported before the selection. Listeners that depend on the
                        // updated flags can rely on this order.
                        listener.onMethodListChanged(methodList);
                        listener.onMethodSelected(tt_info);
                    }
                    // Reporting happens after the UI and listener updates. Scene 0 sends a
                    // choose-method event and scene 1 a method-page event; other scenes send
                    // nothing.
                    if (scene == 0) {//在收银台首页选择支付方式做埋点上报
                        reportChooseMethod(tt_info.paymentType);
                    } else if (scene == 1) {
                        // The four known types map to fixed labels. Any other type keeps the empty
                        // label, which is still reported.
                        String icon_name = "";
                        switch (tt_info.paymentType) {
                            case "wx":
                                icon_name = "微信";
                                break;
                            case "alipay":
                                icon_name = "支付宝";
                                break;
                            case "balance":
                                icon_name = "余额";
                                break;
                            case "quickpay":
                                icon_name = "银行卡";
                                break;
                        }
                        reportMethodPage(icon_name);
                    }
                }
            }
        };
    }

    /**
     * Extends ViewHolder so the shared setup code can fill the common fields, and adds only the
     * header views that exist in the merged layout.
     */
    private class MergeViewHolder extends ViewHolder {
        public FrameLayout detailSection;
        public TextView mergeTitle;
        public TextView mergeSubTitle;
        public TextView mergeRecommendIcon;
    }

    /**
     * Caches the row's child views so each bind avoids findViewById. iconLayout is typed as a
     * FrameLayout even though its parent's layout params differ between the two layouts.
     */
    private class ViewHolder {
        public FrameLayout iconLayout;
        public ImageView icon;
        public ImageView iconUnableMask;
        public TextView title;
        public TextView recommendIcon;
        public TextView subTitle;
        public TextView subTitleIcon;
        public FrameLayout checkboxLayout;
        public ImageView arrow;
        public CheckBox checkbox;
        public View bottomDivider;
    }

    /**
     * Both methods are called from the selection handler, always as onMethodListChanged first and
     * then onMethodSelected, and only when a listener is set.
     */
    public interface PaymentMethodListener {
        public void onMethodSelected(final TTCJPayPaymentMethodInfo tt_info);

        public void onMethodListChanged(final List<TTCJPayPaymentMethodInfo> nweList);
    }


    /**
     * Replaces any earlier listener. Passing null stops the notifications.
     */
    public void setListener(PaymentMethodListener listener) {
        this.listener = listener;
    }

    //选择，更换支付方式埋点统计
    public void reportChooseMethod(String paymentType) {
        // Joins the cash desk's pay_channels with commas, so ["wx","alipay"] becomes "wx,alipay"
        // and an empty list gives an empty string. The event name and the parameters are passed to
        // the observer only if an instance and an observer exist.
        Map<String, String> params = CJPayDialogUtils.getCommonLogParams(context);

        if (CJPayApi.cashDeskResponse != null) {
            String methodList = "";
            for (int i = 0; i < CJPayApi.cashDeskResponse.paytype_info.pay_channels.size(); i++) {
                methodList += CJPayApi.cashDeskResponse.paytype_info.pay_channels.get(i);
                if (i != CJPayApi.cashDeskResponse.paytype_info.pay_channels.size() - 1) {
                    methodList += ",";
                }
            }
            params.put("method_list", methodList);
        }

        if (CJPayApi.getInstance() != null && CJPayApi.getInstance().getObserver() != null) {
            CJPayApi.getInstance().getObserver().a("wallet_cashier_choose_method_click", params);
        }
    }


    //支付方式二级页点击埋点统计
    public void reportMethodPage(String icon_name) {
        // Adds the label chosen by the caller to the common parameters and hands the event to the
        // observer when one is present.
        Map<String, String> params = CJPayDialogUtils.getCommonLogParams(context);
        params.put("icon_name", icon_name);

        if (CJPayApi.getInstance() != null && CJPayApi.getInstance().getObserver() != null) {
            CJPayApi.getInstance().getObserver().a("wallet_cashier_method_page_click", params);
        }
    }

    //更多支付方式点击统计
    private void reportMoreMethod(String paymentType) {
        // Builds the same comma-joined channel list as the choose-method report. It is called from
        // the balance and bank-card detail clicks on merged rows.
        Map<String, String> params = CJPayDialogUtils.getCommonLogParams(context);

        if (CJPayApi.cashDeskResponse != null) {
            String methodList = "";
            for (int i = 0; i < CJPayApi.cashDeskResponse.paytype_info.pay_channels.size(); i++) {
                methodList += CJPayApi.cashDeskResponse.paytype_info.pay_channels.get(i);
                if (i != CJPayApi.cashDeskResponse.paytype_info.pay_channels.size() - 1) {
                    methodList += ",";
                }
            }
            params.put("method_list", methodList);
        }

        if (CJPayApi.getInstance() != null && CJPayApi.getInstance().getObserver() != null) {
            CJPayApi.getInstance().getObserver().a("wallet_cashier_more_method_click", params);
        }
    }

    //控制条目是否可点击，状态变化时刷新列表
    public void setClickEnabled(boolean clickEnabled) {
        // Returns early when the value is unchanged, which avoids a needless rebind. A real change
        // rebinds every row, so listeners are attached or cleared to match.
        if (this.clickEnabled == clickEnabled) {
            return;
        }

        this.clickEnabled = clickEnabled;
        notifyDataSetChanged();
    }

    /**
     * Sends the channel list plus a fixed origin label with the add-card event. The add-card
     * handler calls it whether or not the bind page opened.
     */
    private void reportAddNewCard() {
        Map<String, String> params = CJPayDialogUtils.getCommonLogParams(context);
        if (CJPayApi.cashDeskResponse != null) {
            String methodList = "";
            for (int i = 0; i < CJPayApi.cashDeskResponse.paytype_info.pay_channels.size(); i++) {
                methodList += CJPayApi.cashDeskResponse.paytype_info.pay_channels.get(i);
                if (i != CJPayApi.cashDeskResponse.paytype_info.pay_channels.size() - 1) {
                    methodList += ",";
                }
            }
            params.put("method_list", methodList);
        }

        params.put("from", "收银台一级页");
        if (CJPayApi.getInstance() != null && CJPayApi.getInstance().getObserver() != null) {
            CJPayApi.getInstance().getObserver().a("wallet_cashier_add_newcard_click", params);
        }
    }

}
