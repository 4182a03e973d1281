/*
 * Supplies the rows of a two-sided message list from a FeedbackItem list that updateData replaces
 * wholesale. getView reuses rows through a ViewHolder, turns each item's links into clickable
 * spans, and shows or hides the time. It places type 0 items on the right and all others on the
 * left, and scales any attached image to a width fixed at construction. Tapping an image runs the
 * ViewHolder's click listener, which calls this adapter's onImageReady with the item's image URL
 * and a null path and bitmap. That call is then handed to the FeedbackActionListener given to the
 * constructor.
 */
package com.ss.android.caijing.feedback.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.feedback.FeedbackListener;
import com.ss.android.caijing.feedback.R;
import com.ss.android.caijing.feedback.UrlClickableSpan;
import com.ss.android.caijing.feedback.model.FeedbackItem;
import com.ss.android.caijing.feedback.view.FeedbackActionListener;
import com.ss.android.caijing.stock.imageloader.ImageLoader2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FeedbackListAdapter extends BaseAdapter implements FeedbackListener, FeedbackActionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Owned by the adapter and changed only by updateData. getCount, getItem, getItemId and
     * getView all read it.
     */
    private final List<FeedbackItem> feedbackItems = new ArrayList();
    private final Context context;
    /**
     * May be null, in which case onImageReady does nothing.
     */
    private final FeedbackActionListener listener;
    private final LayoutInflater inflater;
    /**
     * Formats times to the minute in the device's default locale.
     */
    private final SimpleDateFormat dateFormat;
    /**
     * Screen width in pixels minus the feedback_image_padding dimension. It is read once in the
     * constructor and not updated if the display width changes later.
     */
    private int contentWidth;

    public FeedbackListAdapter(Context context, FeedbackActionListener feedbackActionListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        this.listener = feedbackActionListener;
        Resources resources = context.getResources();
        // Example: a 1080 px wide screen with 60 px padding lays images out 1020 px wide.
        this.contentWidth = resources.getDisplayMetrics().widthPixels - resources.getDimensionPixelOffset(R.dimen.feedback_image_padding);
    }

    @Override
    public int getCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9347, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 9347, new Class[0], Integer.TYPE)).intValue();
        }
        return this.feedbackItems.size();
    }

    @Override
    public Object getItem(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 9348, new Class[]{Integer.TYPE}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 9348, new Class[]{Integer.TYPE}, Object.class);
        } else if (i < 0 || i >= this.feedbackItems.size()) {
            return null;
        } else {
            return this.feedbackItems.get(i);
        }
    }

    @Override
    public long getItemId(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 9349, new Class[]{Integer.TYPE}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 9349, new Class[]{Integer.TYPE}, Long.TYPE)).longValue();
        } else if (i < 0 || i >= this.feedbackItems.size()) {
            // -1 marks an out-of-range position. In range, the item's own id is returned.
            return -1;
        } else {
            return this.feedbackItems.get(i).id;
        }
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, 9350, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, 9350, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        ViewHolder viewHolder;
        // A row is inflated only when there is no view to recycle. Its child views are then looked
        // up once and cached in the view's tag.
        if (view == null) {
            // The holder's listener is this adapter, so image taps come back through onImageReady
            // below.
            viewHolder = new ViewHolder(this);
            view = this.inflater.inflate(R.layout.feedback_item, null);
            viewHolder.avatarRight = (ImageView) view.findViewById(R.id.avatar_right);
            viewHolder.avatarLeft = (ImageView) view.findViewById(R.id.avatar_left);
            viewHolder.feedbackImage = (ImageView) view.findViewById(R.id.feedback_image);
            viewHolder.contentText = (TextView) view.findViewById(R.id.feedback_item_text);
            viewHolder.timeText = (TextView) view.findViewById(R.id.feedback_item_time);
            viewHolder.bubbleArea = (LinearLayout) view.findViewById(R.id.feedback_item_area);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Unlike getItem, this does not check the position, so it must be between 0 and getCount()
        // - 1.
        FeedbackItem feedbackItem = this.feedbackItems.get(i);
        // bind records the item for the image click listener and attaches that listener.
        viewHolder.bind(feedbackItem);
        SpannableString spannableString;
        // Plain text is used when there are no links or no content. Spans are built only when both
        // exist.
        if (feedbackItem.links == null || feedbackItem.links.size() <= 0 || TextUtils.isEmpty(feedbackItem.content)) {
            viewHolder.contentText.setText(feedbackItem.content);
        } else {
            spannableString = new SpannableString(feedbackItem.content);
            int size = feedbackItem.links.size();
            for (i = 0; i < size; i++) {
                FeedbackItem.FeedbackLink feedbackLink = feedbackItem.links.get(i);
                // Each link needs start >= 0 and start + length <= content length, or setSpan
                // throws. For example, start 4 and length 6 cover characters 4 to 9.
                spannableString.setSpan(new UrlClickableSpan(feedbackLink.url), feedbackLink.start, feedbackLink.start + feedbackLink.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            viewHolder.contentText.setText(spannableString);
            // LinkMovementMethod makes the UrlClickableSpan ranges respond to taps.
            viewHolder.contentText.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // A time of zero or below hides the time row entirely.
        if (feedbackItem.time <= 0) {
            viewHolder.timeText.setVisibility(View.GONE);
        } else {
            viewHolder.timeText.setVisibility(View.VISIBLE);
            // time is stored in seconds
            Date date = new Date(feedbackItem.time * 1000L);
            viewHolder.timeText.setText(this.dateFormat.format(date));
        }
        // Both casts require the parents of timeText and bubbleArea to be LinearLayouts. The null
        // checks below cover views that have no params yet.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.timeText.getLayoutParams();
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) viewHolder.bubbleArea.getLayoutParams();
        // Type 0 is drawn on the right with the right bubble; every other type goes on the left.
        if (feedbackItem.type == 0) {
            // Both branches set the same background, gravities and avatar visibilities, so a
            // recycled row from the other side is fully switched over.
            viewHolder.bubbleArea.setBackgroundResource(R.drawable.feedback_bubble_right);
            viewHolder.bubbleArea.setGravity(Gravity.RIGHT);
            viewHolder.avatarRight.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the unused avatar's space in the row.
            viewHolder.avatarLeft.setVisibility(View.INVISIBLE);
            if (layoutParams != null) {
                layoutParams.gravity = Gravity.RIGHT;
            }
            if (layoutParams2 != null) {
                layoutParams2.gravity = Gravity.RIGHT;
            }
        } else {
            viewHolder.bubbleArea.setBackgroundResource(R.drawable.feedback_bubble_left);
            viewHolder.bubbleArea.setGravity(Gravity.LEFT);
            viewHolder.avatarRight.setVisibility(View.INVISIBLE);
            viewHolder.avatarLeft.setVisibility(View.VISIBLE);
            if (layoutParams != null) {
                layoutParams.gravity = Gravity.LEFT;
            }
            if (layoutParams2 != null) {
                layoutParams2.gravity = Gravity.LEFT;
            }
        }
        // The image is shown only with a URL and a positive width and height. The positive width
        // also keeps the division below from dividing by zero.
        if (TextUtils.isEmpty(feedbackItem.imageUrl) || feedbackItem.imageWidth <= 0 || feedbackItem.imageHeight <= 0) {
            viewHolder.feedbackImage.setVisibility(View.GONE);
        } else {
            viewHolder.feedbackImage.setVisibility(View.VISIBLE);
            // scale the image to the content width, keeping its aspect ratio
            int scaledHeight = (this.contentWidth * feedbackItem.imageHeight) / feedbackItem.imageWidth;
            ViewGroup.LayoutParams imageLayoutParams = viewHolder.feedbackImage.getLayoutParams();
            imageLayoutParams.height = scaledHeight;
            imageLayoutParams.width = this.contentWidth;
            viewHolder.feedbackImage.setLayoutParams(imageLayoutParams);
            // The gray colour resource shows until the image at imageUrl loads into the view.
            ImageLoader2.getInstance().displayWithPlaceholder(feedbackItem.imageUrl, R.color.feedback_bg_gray_f5f5f5, viewHolder.feedbackImage);
        }
        return view;
    }

    /**
     * Replaces all rows: defaultItems first, then items, skipping either when null or empty.
     * Elements are copied into the adapter's own list, so later changes to the caller's lists are
     * not seen until the next call.
     */
    public void updateData(List<FeedbackItem> items, List<FeedbackItem> defaultItems) {
        if (PatchProxy.isSupport(new Object[]{items, defaultItems}, this, changeQuickRedirect, false, 9351, new Class[]{List.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{items, defaultItems}, this, changeQuickRedirect, false, 9351, new Class[]{List.class, List.class}, Void.TYPE);
            return;
        }
        this.feedbackItems.clear();
        if (defaultItems != null && defaultItems.size() > 0) {
            this.feedbackItems.addAll(defaultItems);
        }
        if (items != null && items.size() > 0) {
            this.feedbackItems.addAll(items);
        }
        // Makes the list call getCount and getView again for the new rows.
        notifyDataSetChanged();
    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void onLoadEnd() {
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void onError() {
    }

    @Override
    public void onImageReady(String url, String path, Bitmap bitmap) {
        // Reached from a ViewHolder image tap with path and bitmap null, and passed on unchanged
        // to the constructor's listener.
        if (PatchProxy.isSupport(new Object[]{url, path, bitmap}, this, changeQuickRedirect, false, 9352, new Class[]{String.class, String.class, Bitmap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, path, bitmap}, this, changeQuickRedirect, false, 9352, new Class[]{String.class, String.class, Bitmap.class}, Void.TYPE);
        } else if (this.listener != null) {
            this.listener.onImageReady(url, path, bitmap);
        }
    }

    @Override
    @Nullable
    public CharSequence[] getAutofillOptions() {
        // Returns an empty array, so no autofill options are offered.
        return new CharSequence[0];
    }

    /**
     * Caches one row's child views and the item currently bound to it, so recycled rows skip the
     * view lookups.
     */
    public static class ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ImageView avatarLeft;
        public ImageView avatarRight;
        public LinearLayout bubbleArea;
        public TextView contentText;
        public ImageView feedbackImage;
        public FeedbackItem item;
        /**
         * One listener per holder. It reads item at click time, so after recycling it reports the
         * item bound most recently.
         */
        private final View.OnClickListener clickListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 9354, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 9354, new Class[]{View.class}, Void.TYPE);
                } else if (ViewHolder.this.item != null && ViewHolder.this.listener != null) {
                    ViewHolder.this.listener.onImageReady(ViewHolder.this.item.imageUrl, null, null);
                }
            }
        };
        private final FeedbackActionListener listener;
        public TextView timeText;

        public ViewHolder(FeedbackActionListener feedbackActionListener) {
            this.listener = feedbackActionListener;
        }

        /**
         * Called from every getView, for new and recycled rows alike.
         */
        public void bind(FeedbackItem feedbackItem) {
            if (PatchProxy.isSupport(new Object[]{feedbackItem}, this, changeQuickRedirect, false, 9353, new Class[]{FeedbackItem.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{feedbackItem}, this, changeQuickRedirect, false, 9353, new Class[]{FeedbackItem.class}, Void.TYPE);
                return;
            }
            this.item = feedbackItem;
            if (this.feedbackImage != null) {
                this.feedbackImage.setOnClickListener(this.clickListener);
            }
        }
    }
}
