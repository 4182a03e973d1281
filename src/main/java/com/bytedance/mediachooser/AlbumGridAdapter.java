/*
 * Fills an album grid with image and video thumbnails and shows each item's selection state, read
 * from the shared AttachmentSelector lists and the chooser config. createHolder picks a holder
 * layout by view type, and bindHolder passes each item to that holder's bind, which loads the
 * thumbnail, wires clicks to the SelectListener and dims, ticks or animates the cell.
 * selectedPosition marks the one cell that should play the check animation on its next bind, and
 * the holder resets it to -1 afterwards, so a caller sets it just before refreshing. Every bind
 * also reports to the listener whether the limit for that media type has been reached.
 */
package com.bytedance.mediachooser;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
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

import com.bytedance.common.utility.ViewUtils;
import com.bytedance.common.utility.StringUtils;
import com.bytedance.common.utility.io.FileUtils;
import com.bytedance.mediachooser.album.AlbumHelper;
import com.bytedance.mediachooser.selection.AttachmentSelector;
import com.bytedance.mediachooser.baseui.DrawableButton;
import com.bytedance.mediachooser.common.ImageChooserConfig;
import com.bytedance.mediachooser.file.FileUtils2;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.ss.android.article.base.ui.NightModeImageView;
import com.ss.android.article.base.ui.NightModeTextView;
import com.ss.android.common.adapter.BaseListAdapter;
import com.ss.android.common.adapter.BaseViewHolder;
import com.ss.android.common.app.ApplicationBase;

import java.io.File;

public class AlbumGridAdapter extends BaseListAdapter<AlbumHelper.MediaInfo> {
   private final SelectListener listener;
   /**
    * Position whose next bind plays the check animation; -1 means none is pending.
    */
   private int selectedPosition;
   /**
    * Pixel size used to decode thumbnails, computed once from the screen width.
    */
   private int itemSize;
   /**
    * Durations in milliseconds for the background pop and the tick animation in
    * showSelectAnimation.
    */
   private int animDuration;
   private int animSetDuration;
   /**
    * When null, no selection limit or duration range applies.
    */
   private ImageChooserConfig config;
   /**
    * In single-choice mode the thumbnail itself is the tap target and the check box is hidden.
    */
   private boolean singleChoice;

   public AlbumGridAdapter(AlbumGridAdapter.SelectListener listener, ImageChooserConfig config, boolean singleChoice) {
      this.selectedPosition = -1;
      this.animDuration = 160;
      this.animSetDuration = 94;
      this.listener = listener;
      // Example: a 1080px screen at density 3 makes 4dp equal 12px, so (1080 - 60) / 6 gives 170px
      // per item.
      Context context = ApplicationBase.getInst();
      // six thumbnails per row with five 4dp gaps between them
      this.itemSize = (ViewUtils.getScreenWidth(context) - (int)ViewUtils.dip2Px(context, 4.0F) * 5) / 6;
      this.config = config;
      this.singleChoice = singleChoice;
   }

   @Override
   public int getItemViewType(int position) {
      // Images are type 1 and videos type 2; anything else falls back to the base adapter's type.
      AlbumHelper.MediaInfo info = this.getItem(position);
      return info instanceof AlbumHelper.ImageInfo ? 1 : (info instanceof AlbumHelper.VideoInfo ? 2 : super.getItemViewType(position));
   }

   @Override
   protected BaseViewHolder createHolder(int position, ViewGroup parent) {
      BaseViewHolder viewHolder;
      // Any type other than 2 gets the image layout. Inflating with a null root leaves sizing to
      // setViewSize.
      if (this.getItemViewType(position) == 2) {
         View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_item_video_album_gridview, null);
         viewHolder = new VideoViewHolder(parent, contentView);
      } else {
         View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_item_image_album_gridview, null);
         viewHolder = new ImageViewHolder(parent, contentView);
      }

      return viewHolder;
   }

   @Override
   protected void bindHolder(int position, BaseViewHolder viewHolder) {
      AlbumHelper.MediaInfo mediaInfo = this.getItem(position);
      // The casts rely on each holder having been created for the same view type as the item it
      // now receives.
      if (viewHolder instanceof AlbumGridAdapter.ImageViewHolder) {
         ((AlbumGridAdapter.ImageViewHolder)viewHolder).bind((AlbumHelper.ImageInfo)mediaInfo, position);
      } else if (viewHolder instanceof AlbumGridAdapter.VideoViewHolder) {
         ((AlbumGridAdapter.VideoViewHolder)viewHolder).bind((AlbumHelper.VideoInfo)mediaInfo, position);
      }

   }

   /**
    * Replaces the layout params with RelativeLayout params unless existing ones already carry this
    * size; every caller passes equal width and height.
    */
   private static void setViewSize(View view, int width, int height) {
      ViewGroup.LayoutParams params = view.getLayoutParams();
      if (params == null || params.height != width || params.width != height) {
         params = new RelativeLayout.LayoutParams(width, height);
         view.setLayoutParams(params);
      }

   }

   /**
    * Set this before refreshing so the bind of that position plays the animation once.
    */
   public void setSelectedPosition(int selectedPosition) {
      this.selectedPosition = selectedPosition;
   }

   /**
    * The background scales from nothing to full size around its centre over 160ms, and the tick
    * scales while turning from 260 to 360 degrees over 94ms after a 66ms delay, so both end at
    * 160ms. The check box is marked selected only once the background finishes.
    */
   public void showSelectAnimation(final TextView animBgView, final ImageView animImageView, final ImageView checkBoxImageView) {
      BaseInterpolator interpolator;
      // Above API 21 a cubic curve with a fast start and a long settle is used; older devices get
      // a decelerate curve.
      if (Build.VERSION.SDK_INT > 21) {
         interpolator = new PathInterpolator(0.14F, 1.0F, 0.34F, 1.0F);
      } else {
         interpolator = new DecelerateInterpolator();
      }

      // Clearing first lets a new tap restart cleanly if an earlier animation on the same views is
      // still running.
      ViewUtils.clearAnimation(animBgView);
      ViewUtils.clearAnimation(animImageView);
      ViewUtils.setViewVisibility(animBgView, 0);
      ViewUtils.setViewVisibility(animImageView, 0);
      // The pivot type 1 is relative to the view itself, so 0.5 puts the pivot at its centre.
      // Fill-after keeps the final full-size frame.
      ScaleAnimation animBg = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F, 1, 0.5F, 1, 0.5F);
      animBg.setDuration(this.animDuration);
      animBg.setFillAfter(true);
      animBg.setInterpolator(interpolator);
      animBgView.startAnimation(animBg);
      AnimationSet animationSet = new AnimationSet(true);
      ScaleAnimation animImageScale = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F, 1, 0.5F, 1, 0.5F);
      RotateAnimation animImageRotate = new RotateAnimation(260.0F, 360.0F, 1, 0.5F, 1, 0.5F);
      animationSet.addAnimation(animImageScale);
      animationSet.addAnimation(animImageRotate);
      animationSet.setFillAfter(true);
      animationSet.setDuration(this.animSetDuration);
      animationSet.setInterpolator(interpolator);
      animationSet.setStartOffset(66L);
      animImageView.startAnimation(animationSet);
      animBg.setAnimationListener(new Animation.AnimationListener() {
         @Override
         public void onAnimationEnd(Animation animation) {
            checkBoxImageView.setSelected(true);
         }

         @Override
         public void onAnimationRepeat(Animation animation) {
         }

         @Override
         public void onAnimationStart(Animation animation) {
         }
      });
   }

   /**
    * Counts the selected images and videos. In mix mode the total is compared with the mixed
    * maximum, otherwise only images against the image maximum. Example: a mixed maximum of 9 with
    * 6 images and 3 videos gives true; the test is equality, so a count above the maximum gives
    * false.
    */
   private boolean isSelectionFull() {
      if (this.config == null) {
         return false;
      } else {
         int imageSelectCount = AttachmentSelector.getInstance().getMediaAttachmentList().getImageAttachmentList().size();
         int videoSelectCount = AttachmentSelector.getInstance().getMediaAttachmentList().getVideoAttachmentList().size();
         return this.config.isMixCountMode() ? this.config.getMaxMixMediaSelectCount() == imageSelectCount + videoSelectCount : this.config.getMaxImageSelectCount() == imageSelectCount;
      }
   }

   /**
    * Same test as isSelectionFull, except that outside mix mode it compares the video count with
    * the video maximum.
    */
   private boolean isVideoSelectionFull() {
      if (this.config == null) {
         return false;
      } else {
         int imageSelectCount = AttachmentSelector.getInstance().getMediaAttachmentList().getImageAttachmentList().size();
         int videoSelectCount = AttachmentSelector.getInstance().getMediaAttachmentList().getVideoAttachmentList().size();
         return this.config.isMixCountMode() ? this.config.getMaxMixMediaSelectCount() == imageSelectCount + videoSelectCount : this.config.getMaxVideoSelectCount() == videoSelectCount;
      }
   }

   /**
    * Both bounds are inclusive. A null config accepts any duration.
    */
   private boolean isDurationValid(long duration) {
      return this.config == null || duration >= this.config.getVideoMinDuration() && duration <= this.config.getVideoMaxDuration();
   }

   /**
    * Does nothing for a null view, an empty uri or a size that isn't positive. ResizeOptions has
    * Fresco decode at roughly width by height rather than at full resolution. Passing the old
    * controller lets the new request replace the current one on the same view.
    */
   public static void loadThumbnail(SimpleDraweeView draweeView, String uri, int width, int height) {
      if (draweeView != null && !StringUtils.isEmpty(uri) && width > 0 && height > 0) {
         ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(uri)).setAutoRotateEnabled(true).setLocalThumbnailPreviewsEnabled(true).setResizeOptions(new ResizeOptions(width, height));
         draweeView.setController(Fresco.newDraweeControllerBuilder().setImageRequest(requestBuilder.build()).setOldController(draweeView.getController()).build());
      }

   }

   /**
    * onItemSelectClick receives the adapter position of the tapped cell; onSelectFullChanged is
    * called on every bind with the current limit state.
    */
   interface SelectListener {
      void onItemSelectClick(int position);

      void onSelectFullChanged(boolean full);
   }

   class ImageViewHolder extends BaseViewHolder {
      public SimpleDraweeView thumbnail;
      public ImageView checkBox;
      public View foregroundView;
      public NightModeImageView animImage;
      public NightModeTextView animBg;
      public DrawableButton gifIcon;

      ImageViewHolder(ViewGroup parent, View convertView) {
         super(convertView);
         this.bindViews(parent, convertView);
      }

      /**
       * Hides the GIF badge and the dim overlay until bind decides on them, and reports not-full
       * until a bind reports the real state.
       */
      private void bindViews(ViewGroup parent, View convertView) {
         this.thumbnail = (SimpleDraweeView)convertView.findViewById(R.id.image_view);
         this.checkBox = (ImageView)convertView.findViewById(R.id.image_checkbox);
         this.foregroundView = convertView.findViewById(R.id.forground_view);
         this.animImage = (NightModeImageView)convertView.findViewById(R.id.checkbox_anim_img);
         this.animBg = (NightModeTextView)convertView.findViewById(R.id.checkbox_anim_bg);
         this.gifIcon = (DrawableButton)convertView.findViewById(R.id.gif_icon);
         ViewUtils.setViewVisibility(this.gifIcon, 8);
         ViewUtils.setViewVisibility(this.foregroundView, 8);
         AlbumGridAdapter.this.listener.onSelectFullChanged(false);
         if (parent != null) {
            // The view is sized to a quarter of the parent width, for example 270px for a 1080px
            // parent, while the decoded bitmap uses itemSize.
            int itemSize = parent.getWidth() / 4;
            AlbumGridAdapter.setViewSize(this.thumbnail, itemSize, itemSize);
         }

      }

      public void bind(AlbumHelper.ImageInfo imageInfo, final int position) {
         // Uses the thumbnail file when it exists on disk, otherwise the full image path.
         Uri uri = Uri.fromFile(new File(imageInfo.getShowImagePath()));
         if (FileUtils2.isExistingFile(imageInfo.getThumbImagePath())) {
            uri = Uri.fromFile(new File(imageInfo.getThumbImagePath()));
         }

         // The tag holds the uri last loaded into this view, so a recycled view showing the same
         // item skips a reload.
         if (!StringUtils.equal(uri.toString(), (String)this.thumbnail.getTag())) {
            AlbumGridAdapter.loadThumbnail(this.thumbnail, uri.toString(), AlbumGridAdapter.this.itemSize, AlbumGridAdapter.this.itemSize);
            this.thumbnail.setTag(uri.toString());
         }

         // GIF detection reads the full image file, not the thumbnail.
         if (FileUtils.isGifFile(new File(imageInfo.getShowImagePath()))) {
            this.gifIcon.setText(this.gifIcon.getContext().getResources().getString(R.string.gif_text), true);
            this.gifIcon.setDrawable((Drawable)null, true);
            ViewUtils.setViewVisibility(this.gifIcon, 0);
         } else {
            ViewUtils.setViewVisibility(this.gifIcon, 8);
         }

         // Set on every bind so the listener reports the position this holder now shows, not one
         // from an earlier use.
         this.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               AlbumGridAdapter.this.listener.onItemSelectClick(position);
            }
         });
         // INVISIBLE hides the check box but keeps its space. Tapping the thumbnail then does
         // the selecting.
         if (AlbumGridAdapter.this.singleChoice) {
            this.checkBox.setVisibility(View.INVISIBLE);
            this.thumbnail.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                  if (AlbumGridAdapter.this.listener != null) {
                     AlbumGridAdapter.this.listener.onItemSelectClick(position);
                  }

               }
            });
         }

         // A selected cell either plays the check animation, if it is the pending position, or
         // shows the final ticked state at once with both overlay views visible.
         if (imageInfo.isSelect()) {
            if (AlbumGridAdapter.this.selectedPosition == position) {
               AlbumGridAdapter.this.showSelectAnimation(this.animBg, this.animImage, this.checkBox);
            } else {
               this.checkBox.setSelected(true);
               ViewUtils.setViewVisibility(this.animImage, 0);
               ViewUtils.setViewVisibility(this.animBg, 0);
            }

            ViewUtils.setViewVisibility(this.foregroundView, 8);
         } else {
            // An unselected cell is dimmed once the limit is reached, signalling that it cannot be
            // picked.
            if (!imageInfo.isSelect() && AlbumGridAdapter.this.isSelectionFull()) {
               ViewUtils.setViewVisibility(this.foregroundView, 0);
            } else {
               ViewUtils.setViewVisibility(this.foregroundView, 8);
            }

            // A recycled holder may still carry a selected item's state, so the color filter, tick
            // and any running animations are reset here.
            this.thumbnail.setColorFilter(null);
            this.checkBox.setSelected(false);
            ViewUtils.clearAnimation(this.animBg);
            ViewUtils.clearAnimation(this.animImage);
            ViewUtils.setViewVisibility(this.animBg, 8);
            ViewUtils.setViewVisibility(this.animImage, 8);
         }

         // Compares only the image count with the image maximum, even in mix mode. Because both
         // holder types report on each bind, the listener ends up with the result of whichever
         // cell was bound last.
         if (AlbumGridAdapter.this.config != null && AlbumGridAdapter.this.config.getMaxImageSelectCount() == AttachmentSelector.getInstance().getMediaAttachmentList().getImageAttachmentList().size()) {
            AlbumGridAdapter.this.listener.onSelectFullChanged(true);
         } else {
            AlbumGridAdapter.this.listener.onSelectFullChanged(false);
         }

         // Clearing the pending position makes the animation play once; later binds of this cell
         // show the static ticked state.
         if (AlbumGridAdapter.this.selectedPosition == position) {
            AlbumGridAdapter.this.selectedPosition = -1;
         }

      }
   }

   class VideoViewHolder extends BaseViewHolder {
      public SimpleDraweeView thumbnail;
      public ImageView checkBox;
      public DrawableButton durationButton;
      public ImageView disableBg;
      public View foregroundView;
      public NightModeImageView animImage;
      public NightModeTextView animBg;

      public VideoViewHolder(ViewGroup parent, View convertView) {
         super(convertView);
         this.bindViews(parent, convertView);
      }

      /**
       * Like the image holder, but the dim overlay starts hidden and the thumbnail is sized to a
       * third of the parent width, for example 360px for a 1080px parent.
       */
      private void bindViews(ViewGroup parent, View convertView) {
         this.thumbnail = (SimpleDraweeView)convertView.findViewById(R.id.video_album_grideview_item_pic);
         this.checkBox = (ImageView)convertView.findViewById(R.id.video_album_check_box);
         this.durationButton = (DrawableButton)convertView.findViewById(R.id.video_album_gridview_item_duration);
         this.disableBg = (ImageView)convertView.findViewById(R.id.video_album_grideview_item_disable_bg);
         this.foregroundView = convertView.findViewById(R.id.video_forground_view);
         this.animImage = (NightModeImageView)convertView.findViewById(R.id.video_checkbox_anim_img);
         this.animBg = (NightModeTextView)convertView.findViewById(R.id.video_checkbox_anim_bg);
         ViewUtils.setViewVisibility(this.foregroundView, 8);
         if (parent != null) {
            int itemSize = parent.getWidth() / 3;
            AlbumGridAdapter.setViewSize(this.thumbnail, itemSize, itemSize);
         }

      }

      public void bind(AlbumHelper.VideoInfo videoInfo, final int position) {
         // Prefers the thumbnail file when it exists, otherwise the show path.
         Uri uri = Uri.fromFile(new File(videoInfo.getShowImagePath()));
         if (FileUtils2.isExistingFile(videoInfo.getThumbImagePath())) {
            uri = Uri.fromFile(new File(videoInfo.getThumbImagePath()));
         }

         // The tag check skips a reload when this view already shows the same uri.
         if (this.thumbnail.getTag() == null || !StringUtils.equal(uri.toString(), (String)this.thumbnail.getTag())) {
            AlbumGridAdapter.loadThumbnail(this.thumbnail, uri.toString(), AlbumGridAdapter.this.itemSize, AlbumGridAdapter.this.itemSize);
            this.thumbnail.setTag(uri.toString());
         }

         this.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               AlbumGridAdapter.this.listener.onItemSelectClick(position);
            }
         });
         // The duration label is text only; clearing the drawable keeps a stale icon from a
         // previous item off the button.
         this.durationButton.setText(AlbumHelper.formatDuration(videoInfo.getDuration()), true);
         this.durationButton.setDrawable((Drawable)null, true);
         // The disabled background follows the video's own isValid flag, separately from the dim
         // overlay below.
         if (videoInfo.isValid()) {
            ViewUtils.setViewVisibility(this.disableBg, 8);
         } else {
            ViewUtils.setViewVisibility(this.disableBg, 0);
         }

         // Selected videos are shown the same way as selected images: animated if pending,
         // otherwise ticked at once.
         if (videoInfo.isSelect()) {
            if (AlbumGridAdapter.this.selectedPosition == position) {
               AlbumGridAdapter.this.showSelectAnimation(this.animBg, this.animImage, this.checkBox);
            } else {
               this.checkBox.setSelected(true);
               ViewUtils.setViewVisibility(this.animImage, 0);
               ViewUtils.setViewVisibility(this.animBg, 0);
            }

            ViewUtils.setViewVisibility(this.foregroundView, 8);
         } else {
            // unselected videos are dimmed when no more can be picked or the duration is out of range
            if (videoInfo.isSelect() || !AlbumGridAdapter.this.isVideoSelectionFull() && AlbumGridAdapter.this.isDurationValid(videoInfo.getDuration())) {
               ViewUtils.setViewVisibility(this.foregroundView, 8);
            } else {
               ViewUtils.setViewVisibility(this.foregroundView, 0);
            }

            this.thumbnail.setColorFilter(null);
            this.checkBox.setSelected(false);
            ViewUtils.clearAnimation(this.animBg);
            ViewUtils.clearAnimation(this.animImage);
            ViewUtils.setViewVisibility(this.animBg, 8);
            ViewUtils.setViewVisibility(this.animImage, 8);
         }

         // Reports full only when the video count equals the video maximum; mix mode is not
         // considered here.
         if (AlbumGridAdapter.this.config != null && AlbumGridAdapter.this.config.getMaxVideoSelectCount() == AttachmentSelector.getInstance().getMediaAttachmentList().getVideoAttachmentList().size()) {
            AlbumGridAdapter.this.listener.onSelectFullChanged(true);
         } else {
            AlbumGridAdapter.this.listener.onSelectFullChanged(false);
         }

         // Resets the pending position so the animation does not repeat on the next bind.
         if (AlbumGridAdapter.this.selectedPosition == position) {
            AlbumGridAdapter.this.selectedPosition = -1;
         }

      }
   }
}
