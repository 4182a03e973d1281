/*
 * Builds an Intent for one of three screens from a route string, lets callers add extras fluently,
 * and launches it for a result. create resolves the route once. If the route is not recognised the
 * intent stays null, and every builder method and start then do nothing. The caller is held only
 * through weak references, so a pending chooser does not keep a finished activity alive.
 */
package com.bytedance.mediachooser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bytedance.common.utility.StringUtils;
import com.bytedance.mediachooser.common.ImageChooserConfig;
import com.bytedance.mediachooser.image.ImagePreviewActivity;
import com.bytedance.mediachooser.video.VideoPreviewActivity;

import java.lang.ref.WeakReference;

public class MediaChooser {

    //状态栏样式
    public enum StateBarType {
        //不定义样式
        DEFAULT,
        //隐藏状态栏
        HIDE,
        //透明状态栏
        TRANSPARENT
    }

    private WeakReference<Activity> activityRef;
    private WeakReference<Fragment> fragmentRef;

    private Intent intent;
    private Bundle extras;

    private MediaChooser(Activity activity) {
        this(activity, null);
    }

    /**
     * References are created even for a null fragment; start checks get() before using either one.
     */
    private MediaChooser(Activity activity, Fragment fragment) {
        activityRef = new WeakReference<>(activity);
        fragmentRef = new WeakReference<>(fragment);
    }

    private void resolveTarget(String target) {
        // If the activity is already gone, intent and extras both stay null and start returns
        // without launching.
        if (activityRef == null || activityRef.get() == null) return;

        Activity activity = activityRef.get();

        if (StringUtils.equal(target, "//mediachooser/chooser")) {
            intent = new Intent(activity, MediaChooserActivity.class);
        } else if (StringUtils.equal(target, "//mediachooser/imagepreview")) {
            intent = new Intent(activity, ImagePreviewActivity.class);
        } else if (StringUtils.equal(target, "//mediachooser/videopreview")) {
            intent = new Intent(activity, VideoPreviewActivity.class);
        }

        // Starts as an empty bundle; start merges it into the intent just before launching.
        extras = new Bundle();
    }
    protected static MediaChooser create(Activity activity, String target) {
        MediaChooser applicationContext = new MediaChooser(activity);
        applicationContext.resolveTarget(target);
        return applicationContext;
    }

    public MediaChooser maxImageCount(int count) {
        if (intent != null) {
            intent.putExtra("max_image_count", count);

            // A config already on the intent is kept, and a new one is built from this count only
            // when none exists, so the raw extra and the config's count may differ.
            if (intent.getParcelableExtra("media_chooser_config")==null) {
                ImageChooserConfig chooserConfig= ImageChooserConfig.Builder.newBuilder().withMaxImageSelectCount(count).build();

                intent.putExtra("media_chooser_config", chooserConfig);
            }
        }
        return this;
    }

    public MediaChooser previewFrom(int previewFrom) {
        if (intent != null) {
            intent.putExtra("preview_from", previewFrom);
        }
        return this;
    }

    public void start(int requestCode) {
        if (extras != null) {
            if (intent != null) {
                intent.putExtras(extras);
            }
        }

        if (intent == null) return;

        // The fragment is preferred so that its onActivityResult gets the result; create passes no
        // fragment, so in that path the activity launches.
        if (fragmentRef != null && fragmentRef.get() != null) {
            fragmentRef.get().startActivityForResult(intent, requestCode);
        } else if (activityRef != null && activityRef.get() != null) {
            activityRef.get().startActivityForResult(intent, requestCode);
        }
    }
}
