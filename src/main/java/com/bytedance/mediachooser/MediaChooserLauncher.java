/*
 * Starts the chooser's screens for a caller: it creates a chooser, opens the image or video
 * preview, and launches the system camera for a photo or a video. Every screen is started through
 * the fragment's startActivityForResult, so the result returns to that fragment under the given
 * request code. Preview arguments go in intent extras, except that a long image list goes through
 * ImageListDelegate while a flag in the extras says so. getInstance hands out one shared launcher.
 */
package com.bytedance.mediachooser;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;

import com.bytedance.common.utility.ViewUtils;
import com.bytedance.mediachooser.common.Attachment;
import com.bytedance.mediachooser.common.IAttachmentList;
import com.bytedance.mediachooser.image.ImageListDelegate;
import com.bytedance.mediachooser.image.ImagePreviewActivity;
import com.bytedance.mediachooser.model.VideoAttachment;
import com.bytedance.mediachooser.video.VideoPreviewActivity;

import java.util.ArrayList;
import java.util.List;

public class MediaChooserLauncher {
   private static MediaChooserLauncher instance;

   /**
    * Creates the instance on first use; the lock is taken only while it is still null, and the
    * second check stops two threads from both creating it.
    */
   public static MediaChooserLauncher getInstance() {
      if (instance == null) {
         synchronized(MediaChooserLauncher.class) {
            if (instance == null) {
               instance = new MediaChooserLauncher();
            }
         }
      }

      return instance;
   }

   public MediaChooser createChooser(Activity activity, String eventName) {
      return MediaChooser.create(activity, eventName);
   }

   /**
    * The fragment must be attached, since its activity builds the intent. The lists are copied
    * into new ArrayLists because the bundle stores string lists only as ArrayList. A null
    * imageList or selectedImageList simply leaves its key out.
    */
   public void openImagePreview(List<String> imageList, List<String> selectedImageList, int currentIndex, int maxSelectCount, Fragment fragment, int requestCode, String eventName, int previewFrom, boolean multiSelect, String gdExtJson) {
      Bundle bundle = new Bundle();
      if (imageList != null) {
         // Example: 499 paths go into images_list; 500 or more are stored in the delegate, and
         // images_list is then absent.
         if (imageList.size() < 500) {
            bundle.putStringArrayList("images_list", new ArrayList<>(imageList));
         } else {
            // large lists are handed over through the delegate instead of the intent extras
            ImageListDelegate.getInstance().setImageList(imageList);
            bundle.putBoolean("images_in_delegate", true);
         }
      }

      if (selectedImageList != null) {
         bundle.putStringArrayList("selected_images", new ArrayList<>(selectedImageList));
      }

      // Scalar options go into the bundle under fixed keys.
      bundle.putInt("extra_index", currentIndex);
      bundle.putInt("max_image_count", maxSelectCount);
      bundle.putString("event_name", eventName);
      bundle.putInt("preview_from", previewFrom);
      bundle.putBoolean("media_multi_select", multiSelect);
      bundle.putString("gd_ext_json", gdExtJson);
      Intent intent = new Intent(fragment.getActivity(), ImagePreviewActivity.class);
      intent.putExtras(bundle);
      fragment.startActivityForResult(intent, requestCode);
   }

   /**
    * Scans every attachment and keeps the last VideoAttachment found. An empty or null model, or
    * one without a video, puts a null video_attachment into the extras.
    */
   public void openVideoPreview(Fragment fragment, int requestCode, IAttachmentList model, String gdExtJson) {
      Bundle bundle = new Bundle();
      VideoAttachment videoAttachment = null;
      if (model != null && model.size() > 0) {
         for (Attachment attachment : model.getAllAttachments()) {
            if (attachment instanceof VideoAttachment) {
               videoAttachment = (VideoAttachment)attachment;
            }
         }
      }

      bundle.putParcelable("video_attachment", videoAttachment);
      Intent intent = new Intent(fragment.getActivity(), VideoPreviewActivity.class);
      // Set directly on the intent; putExtras then merges the bundle into the same extras.
      intent.putExtra("gd_ext_json", gdExtJson);
      intent.putExtras(bundle);
      fragment.startActivityForResult(intent, requestCode);
   }

   public void openImageCapture(Fragment fragment, int requestCode, Uri outputUri) {
      // If external storage is not mounted, the user gets a toast and no camera is started.
      if (!"mounted".equals(Environment.getExternalStorageState())) {
         ViewUtils.displayToastWithIcon(fragment.getActivity(), R.drawable.close_popup_textpage, R.string.photo_error_no_sdcard);
      } else {
         // These are the standard image-capture action and output extra, so the camera app writes
         // the photo to outputUri.
         Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
         intent.putExtra("output", outputUri);
         // startActivityForResult throws when no app handles the action; the user then sees a
         // no-camera toast.
         try {
            fragment.startActivityForResult(intent, requestCode);
         } catch (Exception e) {
            ViewUtils.displayToastWithIcon(fragment.getActivity(), R.drawable.close_popup_textpage, R.string.photo_error_no_camera);
         }
      }
   }

   /**
    * Same flow as openImageCapture, but with the standard video-capture action, so the recording
    * is written to outputUri.
    */
   public void openVideoCapture(Fragment fragment, int requestCode, Uri outputUri) {
      if (!"mounted".equals(Environment.getExternalStorageState())) {
         ViewUtils.displayToastWithIcon(fragment.getActivity(), R.drawable.close_popup_textpage, R.string.photo_error_no_sdcard);
      } else {
         Intent intent = new Intent("android.media.action.VIDEO_CAPTURE");
         intent.putExtra("output", outputUri);
         try {
            fragment.startActivityForResult(intent, requestCode);
         } catch (Exception e) {
            ViewUtils.displayToastWithIcon(fragment.getActivity(), R.drawable.close_popup_textpage, R.string.photo_error_no_camera);
         }
      }
   }
}
