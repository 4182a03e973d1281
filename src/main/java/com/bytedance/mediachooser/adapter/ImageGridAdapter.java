/*
 * Binds image attachments to grid cells for a media chooser, loading each thumbnail by its
 * small_img URL and marking a cell selected either from the item's own flag or by matching its URL
 * against the shared AttachmentSelector image list. When the number of chosen images equals the
 * configured maximum, cells that are not selected show their foreground view. Taps on the
 * thumbnail and on the checkbox are forwarded with the position to an ImageItemListener. The
 * caller sets selectedPosition before a rebind so that one cell plays the check animation once
 * instead of snapping straight to the checked state.
 */
package com.bytedance.mediachooser.adapter;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BaseInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.PathInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.common.utility.StringUtils;
import com.bytedance.common.utility.ViewUtils;
import com.bytedance.mediachooser.R;
import com.bytedance.mediachooser.selection.AttachmentSelector;
import com.ss.android.article.common.NightModeAsyncImageView;
import com.bytedance.mediachooser.common.ImageChooserConfig;
import com.bytedance.mediachooser.model.IcImageAttachment;
import com.bytedance.mediachooser.model.ImageAttachment;
import com.ss.android.article.base.ui.NightModeImageView;
import com.ss.android.article.base.ui.NightModeTextView;
import com.ss.android.common.list.BaseListAdapter;
import com.ss.android.common.list.BaseViewHolder;

public class ImageGridAdapter extends BaseListAdapter<IcImageAttachment> {

    private ImageItemListener listener;
    /**
     * Position whose next bind plays the select animation, with -1 meaning none; onBindHolder
     * resets it to -1 after that bind, so the animation runs once per setSelectedPosition call.
     */
    private int selectedPosition = -1;
    /**
     * When null, the max-count foreground view is never shown.
     */
    private ImageChooserConfig config;

    public ImageGridAdapter(ImageChooserConfig config) {
        this.config = config;
    }

    public void setSelectedPosition(int selectedPosition){
        this.selectedPosition = selectedPosition;
    }

    public void setListener(ImageItemListener listener){
        this.listener = listener;
    }

    /**
     * Receives taps from bound cells with the item's adapter position: onImageClick for the
     * thumbnail and onCheckClick for the checkbox.
     */
    interface ImageItemListener{
        void onImageClick(int position);
        void onCheckClick(int position);
    }

    @Override
    protected BaseViewHolder onCreateHolder(int viewType, ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_ic_image_item, parent, false);
        return new ImageViewHolder(parent, view);
    }

    /**
     * Installs new RelativeLayout params only when none exist or the size differs, so a view
     * already at that size keeps its params; here it is always called with equal width and height.
     */
    private static void setViewSize(View view, int width, int height) {
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null || layoutParams.height != width || layoutParams.width != height) {
            view.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        }
    }

    @Override
    protected void onBindHolder(final int position, BaseViewHolder holder) {
        if(holder instanceof ImageViewHolder){
            final ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            // The tag holds the URL last loaded into this view, so rebinding a recycled holder to
            // the same item does not start another load.
            if (!StringUtils.equal((String) imageViewHolder.image.getTag(), items.get(position).small_img)) {
                imageViewHolder.image.setUrl(items.get(position).small_img);
                imageViewHolder.image.setTag(items.get(position).small_img);
            }

            // Selection limit reached: for example, with a max of 9 and 9 images chosen, each cell
            // that is not selected shows its foreground view, and below the limit every cell hides
            // it.
            if(config != null && (AttachmentSelector.getInstance().getMediaAttachmentList().getImageAttachmentList().size() == config.getMaxImageSelectCount())){
                // isImageSelected runs only when mIsSelect is false, and it may set mIsSelect to
                // true as it matches.
                if(!items.get(position).mIsSelect && !isImageSelected(position)){
                    imageViewHolder.foregroundView.setVisibility(View.VISIBLE);
                } else {
                    imageViewHolder.foregroundView.setVisibility(View.GONE);
                }
            } else {
                imageViewHolder.foregroundView.setVisibility(View.GONE);
            }

            if (items.get(position).mIsSelect || isImageSelected(position)){
                // Only the cell that was just toggled animates; other selected cells jump straight
                // to the checked state with both animation views visible.
                if (selectedPosition == position){
                    playSelectAnimation(imageViewHolder.checkboxAnimBg, imageViewHolder.checkboxAnimImage, imageViewHolder.checkBox);
                } else {
                    imageViewHolder.checkBox.setSelected(true);
                    ViewUtils.setViewVisibility(imageViewHolder.checkboxAnimImage, View.VISIBLE);
                    ViewUtils.setViewVisibility(imageViewHolder.checkboxAnimBg, View.VISIBLE);
                }
            } else {
                // Clears any leftover animation on a recycled holder before hiding the animation
                // views.
                imageViewHolder.checkBox.setSelected(false);
                ViewUtils.clearAnimation(imageViewHolder.checkboxAnimBg);
                ViewUtils.clearAnimation(imageViewHolder.checkboxAnimImage);
                ViewUtils.setViewVisibility(imageViewHolder.checkboxAnimBg, View.GONE);
                ViewUtils.setViewVisibility(imageViewHolder.checkboxAnimImage, View.GONE);
            }

            // Listeners are replaced on each bind so the captured position matches the item now
            // shown in this holder.
            imageViewHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onImageClick(position);
                }
            });

            imageViewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onCheckClick(position);
                }
            });

            // Reset after use so a later rebind of this cell shows the plain checked state rather
            // than replaying the animation.
            if (selectedPosition == position){
                selectedPosition = -1;
            }
        }
    }

    // Also marks the item as selected when it is already among the chosen attachments.
    private  boolean isImageSelected(int position){
        for (ImageAttachment chooserAttachment : AttachmentSelector.getInstance().getMediaAttachmentList().getImageAttachmentList().getImageAttachments()) {
            if(chooserAttachment instanceof IcImageAttachment && StringUtils.equal(((IcImageAttachment) chooserAttachment).small_img, items.get(position).small_img)){
                items.get(position).mIsSelect = true;
                return true;
            }
        }
        return false;
    }

    /**
     * Holds the cell's views; the thumbnail is sized once, at creation, to a square a quarter of
     * the parent's width.
     */
    static class ImageViewHolder extends BaseViewHolder{
        public NightModeAsyncImageView image;
        public ImageView checkBox;
        public View foregroundView;
        public NightModeImageView checkboxAnimImage;
        public NightModeTextView checkboxAnimBg;

        public ImageViewHolder(ViewGroup parent, View itemView) {
            super(itemView);
            initViews(parent);
        }

        private void initViews(ViewGroup parent){
            image = (NightModeAsyncImageView) this.itemView.findViewById(R.id.image_view);
            checkBox = (ImageView) this.itemView.findViewById(R.id.image_checkbox);
            foregroundView = this.itemView.findViewById(R.id.forground_view);
            checkboxAnimImage = (NightModeImageView) this.itemView.findViewById(R.id.checkbox_anim_img);
            checkboxAnimBg = (NightModeTextView) this.itemView.findViewById(R.id.checkbox_anim_bg);

            if (parent != null) {
                // For example, a 1080-pixel-wide parent gives 270-by-270 thumbnails.
                int imageSize = (parent.getWidth()) / 4;
                setViewSize(image, imageSize, imageSize);
            }
        }
    }

    /**
     * The background pops in from scale 0 to 1 about its centre over 160 ms, while the check image
     * starts 66 ms later and scales up and turns over 94 ms, so both finish at 160 ms. Fill-after
     * keeps the end state, and the checkbox is marked selected only when the background animation
     * ends.
     */
    public void playSelectAnimation(final TextView textView, final ImageView imageView, final ImageView checkbox){
        BaseInterpolator elastic = null;
        // API levels above 21 get a path curve that rises quickly and then settles; older levels
        // use plain deceleration.
        if (Build.VERSION.SDK_INT>21){
            elastic = new PathInterpolator(0.14f, 1f, 0.34f, 1f);
        } else {
            elastic = new DecelerateInterpolator();
        }

        // Stops any earlier run on these views, which matters when a holder is rebound
        // mid-animation.
        ViewUtils.clearAnimation(textView);
        ViewUtils.clearAnimation(imageView);
        ViewUtils.setViewVisibility(textView, View.VISIBLE);
        ViewUtils.setViewVisibility(imageView, View.VISIBLE);

        ScaleAnimation scaleAnimation = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,  Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(160);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setInterpolator(elastic);

        textView.startAnimation(scaleAnimation);

        // Passing true makes the set's interpolator, and here its duration, apply to both child
        // animations.
        AnimationSet imgSet = new AnimationSet(true);
        ScaleAnimation imageScaleAnimation = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,  Animation.RELATIVE_TO_SELF, 0.5f);
        // From 260 to 360 degrees: a 100-degree clockwise turn that ends upright.
        RotateAnimation rotateAnimation = new RotateAnimation(-100 + 360f, 360, Animation.RELATIVE_TO_SELF, 0.5f,  Animation.RELATIVE_TO_SELF, 0.5f);
        imgSet.addAnimation(imageScaleAnimation);
        imgSet.addAnimation(rotateAnimation);
        imgSet.setFillAfter(true);
        imgSet.setDuration(94);
        imgSet.setInterpolator(elastic);
        imgSet.setStartOffset(66);

        imageView.startAnimation(imgSet);

        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                checkbox.setSelected(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
