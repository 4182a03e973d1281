/*
 * Shows a full-screen, swipeable gallery of images given as url strings, with a page counter and a
 * save action. launch or launchFromArrayList wrap each url in an Image and pass the list and a
 * start index through the Intent; onInitData reads them back, clamps the index and binds a
 * ViewPager to PreviewPagerAdapter. Each page loads its image asynchronously through ImageLoader2,
 * and the load callbacks record per-position success in enabledStates. refreshPageNumber runs on
 * page changes, adapter changes and load results, and copies that flag and the position onto the
 * save button, but only for the selected page. Saving asks for the storage permission if needed
 * and then downloads on a background thread into a folder on external storage, while pulling a
 * page down fades the root background and finishes the activity.
 */
package com.ss.android.caijing.breadfinance.common.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bytedance.common.utility.StringUtils;
import com.bytedance.common.utility.UrlUtils;
import com.bytedance.common.utility.ViewUtils;
import com.bytedance.common.utility.collection.CollectionUtils;
import com.alvabex.touchtileimageview.ImageHolder;
import com.alvabex.touchtileimageview.PullDownToDismissStyle;
import com.alvabex.touchtileimageview.TouchTileImageView;
import com.alvabex.touchtileimageview.TouchTileImageViewCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.article.base.feature.feed.view.helper.ViewInflater;
import com.ss.android.caijing.breadfinance.R;
import com.ss.android.caijing.breadfinance.base.LifecycleActivity;
import com.ss.android.caijing.stock.env.permission.PermissionHelper;
import com.ss.android.caijing.stock.imageloader.ImageLoader2;
import com.ss.android.caijing.stock.imageloader.cache.ImageDisplayOptions;
import com.ss.android.caijing.stock.imageloader.cache.ImageLoadListener;
import com.ss.android.caijing.stock.imageloader.callback.ImageDownloadCallback;
import com.ss.android.image.Image;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 大图预览Activity
 */

public class ThumbPreviewActivity extends LifecycleActivity {
    /**
     * Read by every PatchProxy.isSupport check in this class; when a check reports support, the
     * call goes to PatchProxy.accessDispatch and the method body below it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private int screenWidth;
    private int screenHeight;
    private TextView pageNumberView;
    private TextView saveTextView;
    /**
     * Deserialized from the "large_images" extra in onInitData; the adapter count, the page label
     * and the save handler all index into this list.
     */
    private List<Image> images;
    /**
     * Per-position flag that is true once that page's image has loaded and false after a failure;
     * a position never reported reads as false, so the save button stays disabled until its image
     * arrives.
     */
    private SparseBooleanArray enabledStates;
    /**
     * Index of the page the user is on, kept in step by pageChangeListener; refreshPageNumber
     * ignores every position except this one.
     */
    private int selectedIndex;
    private ViewPager galleryPager;
    private PreviewPagerAdapter adapter;
    private RelativeLayout rootLayout;

    /**
     * Wraps one inflated page: the zoomable image, the loading animation, and the root view that
     * both dismisses on tap and serves as the adapter's page key.
     */
    class PreviewViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        TouchTileImageView imageView;
        ImageView loadingView;
        View rootView;

        PreviewViewHolder(View rootView) {
            this.rootView = rootView;
            imageView = (TouchTileImageView) rootView.findViewById(R.id.image);
            loadingView = (ImageView) rootView.findViewById(R.id.loading_progress);
            // Listeners are attached right after the views are looked up, so every holder handles
            // taps and pull-down dismissal from the moment it exists.
            bind();
        }

        private void bind() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2476, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2476, new Class[0], Void.TYPE);
                return;
            }
            rootView.setOnClickListener(backClickListener);
            imageView.setCallback(new TouchTileImageViewCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onBackgroundAlphaChanged(float offsetPercent) {
                    if (PatchProxy.isSupport(new Object[]{new Float(offsetPercent)}, this, changeQuickRedirect, false, 2477, new Class[]{Float.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Float(offsetPercent)}, this, changeQuickRedirect, false, 2477, new Class[]{Float.TYPE}, Void.TYPE);
                        return;
                    }
                    // Maps the drag fraction to a 0..255 alpha, e.g. 0.5 becomes (int) 127.5 =
                    // 127, so the background fades as the image is pulled away.
                    setBackgroundAlpha(rootLayout, (int) (offsetPercent * 255));
                }

                @Override
                public void onDismissed() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2478, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2478, new Class[0], Void.TYPE);
                        return;
                    }
                    // Both a completed pull-down dismissal and onExit close the whole activity,
                    // not just the page.
                    finish();
                }

                @Override
                public void onRestored() {

                }

                @Override
                public void onExit() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2479, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2479, new Class[0], Void.TYPE);
                        return;
                    }
                    finish();
                }
            });
        }

        /**
         * Tapping anywhere on a page's root view closes the preview.
         */
        View.OnClickListener backClickListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2480, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 2480, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                finish();
            }
        };
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_thumb_preview;
    }

    @Override
    public void onInitListeners() {

    }

    /**
     * rootLayout has to be looked up here because the page callbacks later write its background
     * alpha; it is reset to fully opaque on creation.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2449, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2449, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        rootLayout = (RelativeLayout) findViewById(R.id.full_image_root);
        setBackgroundAlpha(rootLayout, 255);
    }

    /**
     * Static so the page callbacks and onCreate share it; it does nothing when the view or its
     * background is null, and otherwise changes the alpha of the background Drawable in place.
     */
    public static void setBackgroundAlpha(View contentView, int alpha) {
        if (PatchProxy.isSupport(new Object[]{contentView, new Integer(alpha)}, null, changeQuickRedirect, true, 2450, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contentView, new Integer(alpha)}, null, changeQuickRedirect, true, 2450, new Class[]{View.class, Integer.TYPE}, Void.TYPE);
        } else if (contentView != null) {
            Drawable background = contentView.getBackground();
            if (background != null) {
                background.setAlpha(alpha);
            }
        }
    }

    /**
     * Builds the save folder from the external storage root, e.g. a root of "/storage/emulated/0"
     * gives "/storage/emulated/0/BreadFinance/".
     */
    private String getSaveDirectory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2451, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2451, new Class[0], String.class);
        }
        return Environment.getExternalStorageDirectory().getPath() + "/BreadFinance/";
    }

    @Override
    public void onInitViews() {

    }

    /**
     * Runs ImageLoader2.downloadWithPaths on a new thread with the target folder and file name;
     * the callback reports success, failure or unavailable storage as an icon toast.
     */
    private void downloadImage(final String imageUrl, final String fileName) {
        if (PatchProxy.isSupport(new Object[]{imageUrl, fileName}, this, changeQuickRedirect, false, 2452, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{imageUrl, fileName}, this, changeQuickRedirect, false, 2452, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        new Thread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2462, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2462, new Class[0], Void.TYPE);
                } else {
                    ImageLoader2.getInstance().downloadWithPaths(ThumbPreviewActivity.this, imageUrl,
                            getSaveDirectory(), fileName, new ImageDownloadCallback() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onDownloadSuccess() {
                                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2463, new Class[0], Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2463, new Class[0], Void.TYPE);
                                    } else {
                                        ViewUtils.showIconToast(ThumbPreviewActivity.this, R.drawable.doneicon_popup_textpage, R.string.news_toast_download_image_successful);
                                    }
                                }

                                @Override
                                public void onDownloadFailed() {
                                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2464, new Class[0], Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2464, new Class[0], Void.TYPE);
                                    } else {
                                        ViewUtils.showIconToast(ThumbPreviewActivity.this, R.drawable.close_popup_textpage, R.string.news_toast_download_image_failed);
                                    }
                                }

                                @Override
                                public void onSdcardUnavailable() {
                                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2465, new Class[0], Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2465, new Class[0], Void.TYPE);
                                    } else {
                                        ViewUtils.showIconToast(ThumbPreviewActivity.this, R.drawable.close_popup_textpage, R.string.news_toast_download_image_sdcard_unavailable);
                                    }
                                }
                            });
                }
            }
        }).start();
    }

    /**
     * Downloads at once when WRITE_EXTERNAL_STORAGE is already held; otherwise it asks for it with
     * request code 1 and downloads from the result callback only if the request is granted.
     */
    private void saveImageWithPermission(final String imageUrl, final String fileName) {
        if (PatchProxy.isSupport(new Object[]{imageUrl, fileName}, this, changeQuickRedirect, false, 2453, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{imageUrl, fileName}, this, changeQuickRedirect, false, 2453, new Class[]{String.class, String.class}, Void.TYPE);
        } else if (PermissionHelper.hasPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            downloadImage(imageUrl, fileName);
        } else {
            PermissionHelper.getInstance().requestPermissions(this, 1, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new String[]{""}, new PermissionHelper.PermissionCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, 2466, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, 2466, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE);
                    } else if (grantResults != null && grantResults.length > 0) {
                        // 0 is PackageManager.PERMISSION_GRANTED; any other value in the first
                        // slot means the only permission requested was denied.
                        if (grantResults[0] == 0) {
                            downloadImage(imageUrl, fileName);
                        } else {
                            ViewUtils.showIconToast(ThumbPreviewActivity.this, R.drawable.close_popup_textpage, R.string.news_toast_download_image_permission_denied);
                        }
                    }
                }
            });
        }
    }

    /**
     * Entry point for a plain List of urls: each url becomes an Image with type 0, the list is
     * sent as a Serializable extra together with the start index, and the caller's transition is
     * replaced when the context is an Activity.
     */
    public static void launch(Context context, List<String> images, int index) {
        if (PatchProxy.isSupport(new Object[]{context, images, new Integer(index)}, null, changeQuickRedirect, true, 2454, new Class[]{Context.class, List.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, images, new Integer(index)}, null, changeQuickRedirect, true, 2454, new Class[]{Context.class, List.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        List<Image> imageList = new ArrayList<>();

        for (String url : images) {
            Image addedImage = new Image();
            addedImage.url = url;
            addedImage.type = 0;
            imageList.add(addedImage);
        }

        Intent intent = new Intent(context, ThumbPreviewActivity.class);
        Bundle bundle = new Bundle();
        // The cast assumes the list is Serializable, which holds here because imageList is always
        // built as an ArrayList.
        bundle.putSerializable("large_images", (Serializable) imageList);
        bundle.putInt("selected_index", index);
        intent.putExtras(bundle);
        context.startActivity(intent);
        // overridePendingTransition exists only on Activity, so a non-Activity context starts the
        // preview with the default transition.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.thumb_fade_in, R.anim.thumb_fade_out_fake);
        }
    }

    /**
     * Same as launch but typed for an ArrayList of urls; the Intent it builds uses the same keys.
     */
    public static void launchFromArrayList(Context context, ArrayList<String> images, int index) {
        if (PatchProxy.isSupport(new Object[]{context, images, new Integer(index)}, null, changeQuickRedirect, true, 2455, new Class[]{Context.class, ArrayList.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, images, new Integer(index)}, null, changeQuickRedirect, true, 2455, new Class[]{Context.class, ArrayList.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        List<Image> imageList = new ArrayList<>();

        for (String url : images) {
            Image addedImage = new Image();
            addedImage.url = url;
            addedImage.type = 0;
            imageList.add(addedImage);
        }

        Intent intent = new Intent(context, ThumbPreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("large_images", (Serializable) imageList);
        bundle.putInt("selected_index", index);
        intent.putExtras(bundle);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.thumb_fade_in, R.anim.thumb_fade_out_fake);
        }
    }

    /**
     * Every close path ends here, so the fade-out animation is applied whether the user tapped,
     * pulled down or exited.
     */
    @Override
    public void finish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2456, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2456, new Class[0], Void.TYPE);
            return;
        }
        super.finish();
        overridePendingTransition(R.anim.thumb_fade_in, R.anim.thumb_fade_out);
    }

    /**
     * Runs the setup; a missing Intent, missing extras or an empty image list finishes the
     * activity before any view is bound.
     */
    @Override
    public void onInitData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2457, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2457, new Class[0], Void.TYPE);
            return;
        }
        enabledStates = new SparseBooleanArray();
        pageNumberView = (TextView) findViewById(R.id.page_number);
        saveTextView = (TextView) findViewById(R.id.save_textview);

        //get screen width and height
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        Bundle extraBundle = intent.getExtras();
        if (extraBundle == null) {
            finish();
            return;
        }
        images = (List<Image>) extraBundle.getSerializable("large_images");
        // Read with getIntExtra although it was written into a Bundle; putExtras merged that
        // Bundle into the Intent extras, so the same key resolves, and it defaults to 0 when
        // absent.
        selectedIndex = intent.getIntExtra("selected_index", 0);
        if (CollectionUtils.isEmpty(images)) {
            finish();
            return;
        }

        galleryPager = (ViewPager) findViewById(R.id.screenshot_gallery);
        adapter = new PreviewPagerAdapter();
        // The observer is registered before setAdapter so notifyDataSetChanged calls from the
        // pager also refresh the label.
        adapter.registerDataSetObserver(adapterObserver);
        galleryPager.setAdapter(adapter);
        galleryPager.setOnPageChangeListener(pageChangeListener);
        // An out-of-range start index, e.g. 5 with three images, falls back to the first page
        // rather than failing in setCurrentItem or in the label.
        if (selectedIndex < 0 || selectedIndex >= images.size()) {
            selectedIndex = 0;
        }
        galleryPager.setCurrentItem(selectedIndex);
        // Called directly because selecting the start page does not always fire onPageSelected,
        // for example when it is page 0.
        refreshPageNumber(selectedIndex);

        saveTextView.setOnClickListener(saveClickListener);
    }

    /**
     * Unregisters the observer registered in onInitData; adapter stays null when onInitData
     * finished early, hence the check.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2458, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2458, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        if (adapter != null) {
            adapter.unregisterDataSetObserver(adapterObserver);
        }
    }

    /**
     * Shows the 1-based counter, e.g. position 2 of 5 images reads "3/5", stores the position as
     * the save button's tag for saveClickListener, and enables the button only if that image has
     * loaded.
     */
    private void refreshPageNumber(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 2459, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 2459, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Load callbacks for neighbouring pages also call this, so non-selected positions return
        // here and cannot overwrite the label or the save target.
        if (selectedIndex != position) {
            return;
        }
        pageNumberView.setText(String.format("%d/%d", position + 1, images.size()));
        saveTextView.setTag(position);
        saveTextView.setEnabled(enabledStates.get(position));
    }

    /**
     * Page data comes straight from the outer images list; each page object is a PreviewViewHolder
     * instead of a View.
     */
    public class PreviewPagerAdapter extends PagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Starts at -1 so the first setPrimaryItem call is always recorded.
         */
        private int currentPosition = -1;

        @Override
        public int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2469, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2469, new Class[0], Integer.TYPE)).intValue();
            }
            return images.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            if (PatchProxy.isSupport(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, 2470, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, 2470, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
            }
            View rootView = ViewInflater.inflate(container, R.layout.image_preview_item);
            final PreviewViewHolder holder = new PreviewViewHolder(rootView);
            final Image image = images.get(position);
            // Images wider or taller than 2048 px get a software layer and all others a hardware
            // layer; setLayerType exists only from API 11.
            if (Build.VERSION.SDK_INT >= 11) {
                if (image.width > 2048 || image.height > 2048) {
                    holder.imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                } else {
                    holder.imageView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }
            }
            holder.imageView.setVisibility(View.INVISIBLE);
            holder.loadingView.setVisibility(View.VISIBLE);
            // The cast requires the loading view's background in the layout to be an
            // AnimationDrawable; start is skipped if it is already running.
            AnimationDrawable frameAnimation = (AnimationDrawable) holder.loadingView.getBackground();
            if (frameAnimation != null && !frameAnimation.isRunning()) {
                frameAnimation.start();
            }
            loadImage(image, holder, position);
            container.addView(holder.rootView);
            return holder;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (PatchProxy.isSupport(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 2471, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 2471, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE);
                return;
            }
            // Removes only the view; the holder and any load still in flight are not cancelled
            // here.
            container.removeView(((PreviewViewHolder) object).rootView);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Matches the pager's child view to the holder that instantiateItem returned for it.
            return view == ((PreviewViewHolder) object).rootView;
        }

        /**
         * Records the primary page only when the position changes and the object is a holder from
         * this adapter.
         */
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            if (currentPosition == position || !(object instanceof PreviewViewHolder)) {
                return;
            }
            this.currentPosition = position;
        }


        /**
         * Two callbacks handle the async result: downloadCallback updates visibility,
         * enabledStates and the label, while displayOptions receives the drawable and puts a
         * scaled copy into the view.
         */
        private void loadImage(final Image image, final PreviewViewHolder holder, final int position) {
            if (PatchProxy.isSupport(new Object[]{image, holder, new Integer(position)}, this, changeQuickRedirect, false, 2472, new Class[]{Image.class, PreviewViewHolder.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{image, holder, new Integer(position)}, this, changeQuickRedirect, false, 2472, new Class[]{Image.class, PreviewViewHolder.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            ImageLoadListener downloadCallback = new ImageLoadListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onProgress(long curr, long max) {
                }

                @Override
                public void onLoadFailed() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2473, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2473, new Class[0], Void.TYPE);
                        return;
                    }
                    holder.imageView.setVisibility(View.INVISIBLE);
                    holder.loadingView.setVisibility(View.GONE);
                    // Marks the page unsaveable, then refreshes the label, which only has an
                    // effect when this page is the selected one.
                    enabledStates.put(position, false);
                    refreshPageNumber(position);
                    Toast.makeText(ThumbPreviewActivity.this, R.string.loading_failed, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onLoadSuccess() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2474, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2474, new Class[0], Void.TYPE);
                        return;
                    }
                    holder.imageView.setVisibility(View.VISIBLE);
                    holder.loadingView.setVisibility(View.GONE);
                    enabledStates.put(position, true);
                    refreshPageNumber(position);
                }
            };
            ImageDisplayOptions displayOptions = new ImageDisplayOptions() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onLoadComplete(@Nullable Drawable drawable, String originSource) {
                    if (PatchProxy.isSupport(new Object[]{drawable, originSource}, this, changeQuickRedirect, false, 2475, new Class[]{Drawable.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{drawable, originSource}, this, changeQuickRedirect, false, 2475, new Class[]{Drawable.class, String.class}, Void.TYPE);
                    } else if (drawable != null) {
                        // The aspect ratio uses the original drawable, so a downscaled copy keeps
                        // the same ratio as the image it replaces.
                        Drawable decodeDrawable = decodeScaledDrawable(drawable, image.url, holder.imageView.getContext());
                        holder.imageView.setImageAspectRatio((float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight());
                        // When the downscaled decode fails, a toast is shown and the view keeps no
                        // image.
                        if (decodeDrawable == null) {
                            Toast.makeText(ThumbPreviewActivity.this, R.string.loading_failed, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        ((ImageHolder) holder.imageView).setImage(decodeDrawable);
                        // A GIF must be started explicitly or it shows only its first frame.
                        if (decodeDrawable instanceof GifDrawable) {
                            ((GifDrawable) decodeDrawable).start();
                        }
                        holder.imageView.setPullDownToDismissStyle(PullDownToDismissStyle.TransitionAndScale);
                    }
                }
            };
            // Starts the async load; which of the callbacks fire, and on which thread, is decided
            // inside ImageLoader2.
            ImageLoader2.getInstance().displayInView(image.url, holder.imageView, downloadCallback, displayOptions);
        }
    }

    /**
     * Returns the drawable unchanged when width * height * 2 bytes fits in the free heap;
     * otherwise it decodes the cached file again as RGB_565, 2 bytes per pixel, with a
     * power-of-two sample size, and returns null when there is no drawable or no decodable file.
     */
    private Drawable decodeScaledDrawable(Drawable origin, String url, Context context) {
        if (PatchProxy.isSupport(new Object[]{origin, url, context}, this, changeQuickRedirect, false, 2460, new Class[]{Drawable.class, String.class, Context.class}, Drawable.class)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[]{origin, url, context}, this, changeQuickRedirect, false, 2460, new Class[]{Drawable.class, String.class, Context.class}, Drawable.class);
        }
        Long freeMemory = Runtime.getRuntime().freeMemory();
        if (origin == null) {
            return null;
        }
        // GIFs are measured against at least 10 MB of free heap, so smaller GIFs are kept as-is
        // more often.
        if (origin instanceof GifDrawable && freeMemory < 10 * 1024 * 1024) {
            freeMemory = 10 * 1024 * 1024L;
        }
        if (origin.getIntrinsicWidth() * origin.getIntrinsicHeight() * 2 <= freeMemory) {
            return origin;
        } else {
            Long freeMemoryRaw = freeMemory;
            // Less than 2 MB free is treated as 10 MB here, so sampleSize is computed against 10
            // MB rather than the smaller reading.
            if (freeMemoryRaw < 2 * 1024 * 1024) {
                freeMemoryRaw = 10 * 1024 * 1024L;
            }
            int iWidth = origin.getIntrinsicWidth();
            int iHeight = origin.getIntrinsicHeight();
            // sampleSize is 2 raised to ceil(log2(ceil(sqrt(pixel bytes / free)))); e.g. 4000x3000
            // with 8 MB free gives 24,000,000 / 8,388,608 = 2.86, sqrt 1.69, ceil 2, log2 1, so
            // sampleSize 2, and a ratio of 5 gives sqrt 2.24, ceil 3, log2 1.58, ceil 2, so
            // sampleSize 4.
            int sampleSize = (int) Math.pow(2d, (int) Math.ceil((Math.log(((int) Math.ceil(Math.sqrt((double) iWidth * iHeight * 2.0 / freeMemoryRaw))))) / Math.log(2d)));
            // The file is read again from the loader's disk cache path for this url, so the scaled
            // decode relies on the download having been cached.
            String path = DiskCachePathProvider.getInstance(context).getCachePath(url);
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inPreferredConfig = Bitmap.Config.RGB_565;
            opts.inSampleSize = sampleSize;
            Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
            if (bitmap == null) {
                return null;
            }
            return new BitmapDrawable(bitmap);
        }
    }

    /**
     * Keeps selectedIndex equal to the visible page before refreshing, since refreshPageNumber
     * only acts on that index.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onPageSelected(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 2467, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 2467, new Class[]{Integer.TYPE}, Void.TYPE);
                return;
            }
            // Must be assigned before the refresh, or the guard in refreshPageNumber would reject
            // the new position.
            selectedIndex = position;
            refreshPageNumber(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
    };

    /**
     * Refreshes the label and save state of the selected page whenever the adapter reports a data
     * change.
     */
    private DataSetObserver adapterObserver = new DataSetObserver() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onChanged() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2468, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2468, new Class[0], Void.TYPE);
                return;
            }
            super.onChanged();
            refreshPageNumber(selectedIndex);
        }
    };

    /**
     * Reads the position from the tag that refreshPageNumber last set; images marked local by
     * isLocal and entries with an empty url are skipped.
     */
    private View.OnClickListener saveClickListener = new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2461, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 2461, new Class[]{View.class}, Void.TYPE);
            } else if (images != null && images.size() > 0) {
                // The unboxing cast needs the tag to have been set; refreshPageNumber sets it in
                // onInitData before this listener is attached.
                int position = (int) v.getTag();
                Image browserImageInfo = images.get(position);
                if (browserImageInfo != null && !browserImageInfo.isLocal()) {
                    String url = browserImageInfo.url;
                    if (StringUtils.isEmpty(url)) {
                        return;
                    }
                    // The url is saved under a file name derived from it by UrlUtils.toFileName,
                    // inside the folder from getSaveDirectory.
                    String realUrl = UrlUtils.toFileName(url);
                    saveImageWithPermission(url, realUrl);
                }
            }
        }
    };
}
