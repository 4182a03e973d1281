/*
 * Shows a full-screen image pager: it reads lists of large and optional small images from the
 * launching intent and shows each page's small image with a progress ring until the large one
 * arrives. Taps, or a long enough vertical swipe, close the screen. Each page picks one of two
 * loaders: non-GIF images larger than a screen-derived bound are fetched as encoded bytes and
 * handed to the zoom view as a stream, and all others go through a Fresco drawee controller. A
 * page holder owns the pooled buffer and stream, and the holder is released when its page or the
 * activity is destroyed. Load, failure, click, swipe and close events are reported to a
 * PreviewCallback chosen in the constructor.
 */
package com.bytedance.components.picturepreview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bytedance.article.common.ui.largeimage.LargeZoomImageView;
import com.bytedance.article.common.ui.largeimage.factory.InputStreamFactory;
import com.bytedance.common.utility.collection.CollectionUtils;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.internal.Closeables;
import com.facebook.common.internal.Supplier;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferInputStream;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.FirstAvailableDataSourceSupplier;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.SettableDraweeHierarchy;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.ss.android.article.base.feature.feed.ui.helper.ItemInflater;
import com.ss.android.common.app.BaseActivity;
import com.ss.android.common.ui.view.SwipeBackLayout;
import com.ss.android.common.util.ImmersedStatusBarHelper;
import com.ss.android.common.view.CircularProgressBar;
import com.ss.android.image.AsyncImageView;
import com.ss.android.image.Image;
import com.ss.android.image.ImageManager;
import com.ss.android.image.FrescoUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Setup runs in onCreate, then bindViews, then loadIntentData, which installs the adapter and
 * swipe delegate; pages then load asynchronously and report back through previewCallback and
 * loadedStates.
 */
public class BaseThumbPreviewActivity extends BaseActivity {
    /**
     * Required list that drives the page count; if it is null or empty, loadIntentData finishes
     * the activity.
     */
    protected List<Image> largeImages;
    /**
     * Optional placeholders matched to largeImages by index; it may be null or shorter, and then
     * the page shows no thumbnail.
     */
    protected List<Image> smallImages;
    /**
     * Thumbnail size from the intent; it is applied to the placeholder view only when both this
     * and thumbHeight are positive, otherwise the layout's size is kept.
     */
    protected int thumbWidth;
    protected int thumbHeight;
    protected ImageManager imageManager;

    protected RelativeLayout rootLayout;
    protected SwipeBackLayout swipeBackLayout;
    protected ViewPager galleryPager;

    /**
     * Display size in pixels, read in onCreate before any page is built; it bounds the
     * stream-versus-Fresco choice and the resize targets of image requests.
     */
    protected int screenWidth;
    protected int screenHeight;
    protected int selectedIndex;

    protected PreviewPagerAdapter pagerAdapter;
    /**
     * Page position mapped to whether its large image loaded (true) or failed (false); positions
     * still loading have no entry.
     */
    protected SparseBooleanArray loadedStates;

    private final float dragFactor = 10; // 滑动时的速度倍数
    /**
     * Assigned in the constructor, so it is set before any lifecycle callback uses it.
     */
    @NotNull
    private PreviewCallback previewCallback;

    public BaseThumbPreviewActivity() {
        // getCustomPresenter is called here, during construction, before any subclass field
        // initializers have run.
        previewCallback = createPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.picture_preview_base_layout);

        // Screen metrics must be read before loadIntentData, because the adapter built there sizes
        // requests from screenWidth and screenHeight.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        imageManager = ImageManager.getInstance(this);
        loadedStates = new SparseBooleanArray();

        // bindViews must run before loadIntentData, which uses galleryPager and swipeBackLayout
        // without null checks.
        bindViews(rootLayout);
        loadIntentData(getIntent());
    }

    /**
     * Closes the buffers of pages still attached to the pager; pages the adapter already removed
     * were closed in destroyItem, and closing twice does nothing more.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (galleryPager != null) {
            View v;
            for (int i = 0; i < galleryPager.getChildCount(); i++) {
                v = galleryPager.getChildAt(i);
                if (v != null) {
                    Object tag = v.getTag();
                    // The tag is set in instantiateItem, so any pager child built by this adapter
                    // carries its holder.
                    if (tag instanceof ImageHolder) {
                        destroyHolder((ImageHolder) tag);
                    }
                }
            }
        }
    }


    @Override
    protected View onCreateContentView(View contentView) {
        // Keeps the root for swipe scaling and background fading, and lets the callback add its
        // own views to it.
        rootLayout = (RelativeLayout) contentView.findViewById(R.id.full_image_root);
        previewCallback.onRootLayoutReady(rootLayout);
        return super.onCreateContentView(contentView);
    }

    /**
     * Looks both views up by id on the activity's content rather than inside the given container.
     */
    public void bindViews(ViewGroup container) {
        swipeBackLayout = (SwipeBackLayout) findViewById(R.id.swipe_back_layout);
        galleryPager = (ViewPager) findViewById(R.id.screenshot_gallery);
    }


    /**
     * Reads the image lists, thumbnail size and starting page, then wires the pager and the
     * swipe-to-close gesture; missing extras or an empty large list finish the activity with
     * nothing shown.
     */
    public void loadIntentData(Intent intent) {
        if (intent == null || intent.getExtras() == null) {
            finish();
            return;
        }
        Bundle bundle = intent.getExtras();
        largeImages = (List<Image>) bundle.getSerializable("large_images");
        smallImages = (List<Image>) bundle.getSerializable("small_images");
        thumbWidth = bundle.getInt("thumb_width");
        thumbHeight = bundle.getInt("thumb_height");
        // With no extra the pager opens at page 0.
        selectedIndex = intent.getIntExtra("selected_index", 0);
        if (CollectionUtils.isEmpty(largeImages)) {
            finish();
            return;
        }
        pagerAdapter = new PreviewPagerAdapter();
        galleryPager.setAdapter(pagerAdapter);
        galleryPager.setCurrentItem(selectedIndex);
        swipeBackLayout.setTransparencyEnabled(true);
        swipeBackLayout.setSwipeBackDelegate(new SwipeBackLayout.SwipeBackDelegate() {

            @Override
            public boolean shouldStartSwipe(MotionEvent ev, int swipeType) {
                // Swipe types 0 and 1 never start a swipe; the others are checked by canSwipe
                // against the current page's zoom state.
                if (swipeType == 0 || swipeType == 1) {
                    return false;
                }
                if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    return canSwipe(swipeType, ev.getY());
                }
                return canSwipe(swipeType, ev.getY());
            }

            // Moves the pager with the finger and reports a shrinking scale; with a 2000-pixel
            // root and y = 100, scale = 1 - 100 * 10 / 2000 = 0.5, and by y = 200 it is clamped to
            // 0.
            @Override
            public void onSwipeMove(int y, int alpha) {
                if (isFinishing()) {
                    return;
                }
                float scale = 1;
                // A zero height, before layout, would divide by zero, so scale stays 1 until the
                // root is measured.
                if (rootLayout.getHeight() > 0) {
                    scale = Math.max(1 - Math.abs(y) * dragFactor / rootLayout.getHeight(), 0F);
                }

                galleryPager.setTranslationY(y);

                previewCallback.onSwipeProgress(y, scale);
                setBackgroundAlpha(rootLayout, alpha);
            }

            // Closes only when the drag passes one sixth of the root height; with height 1800, y =
            // 250 gives 1500 < 1800 and snaps back to full opacity, while y = 300 gives 1800, not
            // below 1800, and slides the pager off in the drag direction.
            @Override
            public void onSwipeRelease(int y, int alpha) {
                if (isFinishing()) {
                    return;
                }
                if (Math.abs(y) * 6 < rootLayout.getHeight()) {
                    animateSwipeBack(0, alpha, 255, false);
                } else {
                    animateSwipeBack(y < 0 ? -rootLayout.getHeight() : rootLayout.getHeight(),
                            alpha, 0, true);
                }
            }
        });
    }

    /**
     * Animates the pager to destY and the background alpha from curAlpha to destAlpha over 200 ms;
     * when needFinish is set, the alpha animator's end closes the activity.
     */
    public void animateSwipeBack(int destY, int curAlpha, int destAlpha, boolean needFinish) {
        galleryPager.animate().setDuration(200).translationY(destY);
        ValueAnimator alphaAnimator = ValueAnimator.ofInt(curAlpha, destAlpha);
        alphaAnimator.setDuration(200).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setBackgroundAlpha(rootLayout, (Integer) animation.getAnimatedValue());
            }
        });
        if (needFinish) {
            alphaAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The isFinishing guard keeps the close callback and finish from running when
                    // the activity is already closing.
                    if (!isFinishing()) {
                        previewCallback.onCloseAnimationEnd(animation);
                        closeWithFade();
                    }
                }
            });
        }
        alphaAnimator.start();
    }

    /**
     * Passing 0 as the enter animation and a fade as the exit replaces the default transition for
     * this close.
     */
    public void closeWithFade() {
        finish();
        overridePendingTransition(0, R.anim.thumb_fade_out);
    }

    @Override
    protected ImmersedStatusBarHelper.ImmersedStatusBarConfig getImmersedStatusBarConfig() {
        return new ImmersedStatusBarHelper.ImmersedStatusBarConfig()
                .setStatusBarColor(R.color.status_bar_color_black);
    }

    /**
     * Picks the stream loader for non-GIF images exceeding the bound on either side; on a
     * 1080x1920 screen both bounds come to 2048, so 1080x3000 streams while 1080x1920 goes through
     * Fresco. GIFs always take the Fresco path so they can animate.
     */
    private boolean shouldLoadLargeImage(Image image) {
        if (!image.isGif()) {
            if (image.width <= Math.min(screenWidth * 2, 2048)
                    && image.height <= Math.min(screenHeight * 1.5, 2048)) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Closes the pooled reference and stream and clears them, so a repeat call does nothing; a
     * null holder is ignored.
     */
    private void releaseHolder(ImageHolder holder) {
        if (holder != null) {
            if (holder.imageRef !=null) {
                CloseableReference.closeSafely(holder.imageRef);
                holder.imageRef = null;
            }
            if (holder.stream != null) {
                Closeables.closeQuietly(holder.stream);
                holder.stream = null;
            }
            holder.animatedDrawable = null;
        }
    }

    /**
     * Marks the holder as gone and releases it, so a result that arrives later is closed instead
     * of kept.
     */
    private void destroyHolder(ImageHolder holder) {
        synchronized (holder) {
            holder.released = true;
            releaseHolder(holder);
        }
    }

    /**
     * Allows a swipe only while the current page's zoom view is at its initial scale: type 2 also
     * requires that it cannot scroll down, type 3 that it cannot scroll up, and type 0 that the
     * pager cannot scroll toward earlier pages. Other types and the case with no current page
     * return false.
     */
    public boolean canSwipe(int swipeType, float y) {
        ImageHolder holder = pagerAdapter.getCurrentHolder();
        if (holder == null) {
            return false;
        }
        switch (swipeType) {
            case 2: {
                return holder.largeImageView.isAtInitialScale() && !holder.largeImageView.canScrollDown();
            }
            case 3: {
                return holder.largeImageView.isAtInitialScale() && !holder.largeImageView.canScrollUp();
            }
            case 0: {
                return holder.largeImageView.isAtInitialScale() && (galleryPager == null
                                   || !ViewCompat.canScrollHorizontally(galleryPager, -1));
            }
            default: {
                return false;
            }
        }
    }


    /**
     * Wraps each request in a supplier of encoded bytes and combines them so the pipeline tries
     * the requests in order and uses the first that yields a result.
     */
    protected Supplier<DataSource<CloseableReference<PooledByteBuffer>>> createFirstAvailableSupplier(
            final ImageRequest[] imageRequests) {
        List<Supplier<DataSource<CloseableReference<PooledByteBuffer>>>>
                supplierList = new ArrayList(imageRequests.length * 2);

        for(int i = 0; i < imageRequests.length; ++i) {
            supplierList.add(this.createSupplier(imageRequests[i]));
        }

        return FirstAvailableDataSourceSupplier.create(supplierList);
    }

    /**
     * The returned supplier starts a new encoded fetch on each get, with the activity as caller
     * context.
     */
    protected Supplier<DataSource<CloseableReference<PooledByteBuffer>>> createSupplier(final ImageRequest imageRequest) {
        final BaseThumbPreviewActivity activity = this;
        return new Supplier() {
            @Override
            public Object get() {
                return this.fetch();
            }

            public DataSource<CloseableReference<PooledByteBuffer>> fetch() {
                return fetchEncodedImage(imageRequest, activity);
            }
        };
    }


    /**
     * Kept as a separate method so a subclass can replace how encoded bytes are fetched.
     */
    protected DataSource<CloseableReference<PooledByteBuffer>> fetchEncodedImage(ImageRequest request, Object callerContext) {
        return Fresco.getImagePipeline().fetchEncodedImage(request, callerContext);
    }



    /**
     * Builds one ImageHolder per page, and the holder is the page's key object; it also tracks the
     * primary page for swipe checks and GIF playback.
     */
    public class PreviewPagerAdapter extends PagerAdapter {
        /**
         * Starts at -1 so the first setPrimaryItem call, even for page 0, is treated as a change.
         */
        private int currentPosition = -1;
        private ImageHolder currentHolder;

        @Override
        public int getCount() {
            return largeImages.size();
        }

        /**
         * Builds a page with its thumbnail and progress shown and the large view hidden, starts
         * the chosen loader, and tags the root view with the holder so onDestroy can find it.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View rootView = ItemInflater.inflate(container, R.layout.picture_preview_item);

            ImageHolder holder = new ImageHolder(rootView);
            final Image largeImage = largeImages.get(position);
            Image smallImage = null;
            if (smallImages != null && position < smallImages.size()) {
                smallImage = smallImages.get(position);
            }

            // Scale mode is set from the image's declared size before loading, so it does not
            // depend on the decoded result.
            applyScaleMode(holder, largeImage);
            if (Build.VERSION.SDK_INT >= 11) {
                holder.largeImageView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }

            // Layout params are changed in place here, before the view is attached, so no relayout
            // request is needed.
            if (thumbWidth > 0 && thumbHeight > 0) {
                ViewGroup.LayoutParams params = holder.thumbView.getLayoutParams();
                params.width = thumbWidth;
                params.height = thumbHeight;
            }
            if (smallImage != null) {
                holder.thumbView.setImage(smallImage);
                holder.thumbView.setVisibility(View.VISIBLE);
            } else {
                holder.thumbView.setVisibility(View.INVISIBLE);
            }

            holder.largeImageView.setVisibility(View.INVISIBLE);
            holder.progressView.setVisibility(View.VISIBLE);
            holder.progressView.setProgress(0F);
            boolean isLoadLargeImage = shouldLoadLargeImage(largeImage);
            if (isLoadLargeImage) {
                loadWithStream(largeImage, holder, position);
            } else {
                // Reached for GIFs of any size and for images within the stream bound; a side over
                // 2048 pixels switches this view from the hardware layer set above to a software
                // layer.
                if (largeImage.width > 2048 || largeImage.height > 2048) {
                    holder.largeImageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                }
                loadWithFresco(largeImage, holder, position);
            }
            container.addView(holder.rootView);
            holder.rootView.setTag(holder);
            return holder;
        }

        /**
         * Removes the page view and releases its buffers under the holder lock, so a stream result
         * arriving afterwards is closed rather than kept.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ImageHolder holder = (ImageHolder) object;
            container.removeView(holder.rootView);
            if (object instanceof ImageHolder) {
                destroyHolder(holder);
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == ((ImageHolder) o).rootView;
        }

        /**
         * Very tall, narrow images fit to width so they can be scrolled; for example 720x2400 on a
         * 1080-wide screen has a ratio of about 3.33, which is above 3 and narrower than the
         * screen. A zero width gives a ratio of 0 and fits to screen.
         */
        private void applyScaleMode(ImageHolder holder, Image image) {
            int width = image.width;
            int height = image.height;
            float h2wRatio = width != 0 ? height / (float) width : 0;
            if (h2wRatio > 3 && width < screenWidth) {
                holder.largeImageView.setFitToWidth(true);
            } else {
                holder.largeImageView.setFitToScreen(true);
            }
        }

        /**
         * Loads through a drawee controller whose requests fall back in order; a custom hierarchy
         * routes progress, the final drawable and failure straight into the zoom view, thumbnail
         * and progress ring.
         */
        private void loadWithFresco(Image image, final ImageHolder holder, final int position) {
            if (image != null) {
                image.isGif();
            }
            ImageRequest[] imageRequests = FrescoUtils.toResizedImageRequests(image,screenWidth,screenHeight);
            // Autoplay is off; an animation is started here only for the page on screen, and
            // setPrimaryItem starts it when its page becomes current.
            PipelineDraweeControllerBuilder builder = (PipelineDraweeControllerBuilder)
                    Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(false)
                            .setFirstAvailableImageRequests(imageRequests);
            // Reusing the old controller lets the builder replace this view's previous request
            // instead of creating another.
            if (holder.largeImageView.getController() != null) {
                builder.setOldController(holder.largeImageView.getController());
            }

            BaseControllerListener listener = new BaseControllerListener() {
                @Override
                public void onFinalImageSet(String id, Object imageinfo,
                                            Animatable animatable) {
                    ImageInfo imageInfo = (ImageInfo) imageinfo;
                    handleImageSet(id, imageInfo, animatable);
                }

                // Static images carry no Animatable, so only animated results are stored on the
                // holder and reported to the callback.
                public void handleImageSet(String id, ImageInfo imageinfo, Animatable animatable2) {
                    if (animatable2 == null || !AnimatedDrawable2.class.isInstance(animatable2)) {
                        return;
                    }

                    holder.animatedDrawable = (AnimatedDrawable2) animatable2;
                    previewCallback.onImageSet(id, imageinfo, animatable2);
                    if (galleryPager.getCurrentItem() == position) {
                        holder.animatedDrawable.start();
                    }
                }
            };
            builder.setControllerListener(listener);

            holder.largeImageView.setHierarchy(new SettableDraweeHierarchy() {
                @Override
                public void reset() {
                    holder.largeImageView.setImageDrawable(null);
                }

                @Override
                public void setImage(Drawable drawable, float v, boolean b) {
                    if (drawable == null) {
                        setFailure(null);
                    } else if (v < 1) {
                        setProgress(v, b);
                    } else {
                        if (drawable instanceof BitmapDrawable) {
                            // A bitmap is unwrapped so the zoom view holds the bitmap itself
                            // rather than the wrapping drawable.
                            holder.largeImageView.setImageBitmap(((BitmapDrawable) drawable).getBitmap());
                        } else {
                            holder.largeImageView.setImageDrawable(drawable);
                        }
                        holder.largeImageView.setVisibility(View.VISIBLE);
                        holder.thumbView.setVisibility(View.GONE);
                        holder.progressView.setProgress(1);
                        holder.progressView.setVisibility(View.GONE);
                        loadedStates.put(position, true);
                        previewCallback.onImageLoaded(position);
                    }
                }

                @Override
                public void setProgress(float v, boolean b) {
                    holder.progressView.setProgress(v);
                }

                @Override
                public void setFailure(Throwable throwable) {
                    holder.largeImageView.setVisibility(View.INVISIBLE);
                    holder.progressView.setVisibility(View.GONE);
                    loadedStates.put(position, false);
                    previewCallback.onImageFailed(position);
                    Toast.makeText(BaseThumbPreviewActivity.this, R.string.loading_failed,Toast.LENGTH_SHORT).show();

                }

                @Override
                public void setRetry(Throwable throwable) {

                }

                @Override
                public Drawable getTopLevelDrawable() {
                    return getResources().getDrawable(R.color.bg_place_holder);
                }

                @Override
                public void setControllerOverlay(Drawable drawable) {

                }
            });

            holder.largeImageView.setController(builder.build());
        }

        /**
         * Streams the encoded bytes of an oversize image into the zoom view; the pooled reference
         * and stream are kept on the holder until the page or activity is destroyed.
         */
        private void loadWithStream(final Image image, final ImageHolder holder, final int position) {
            ImageRequest[] imageRequests = FrescoUtils.toResizedImageRequests(image,screenWidth,screenHeight);
            Supplier<DataSource<CloseableReference<PooledByteBuffer>>>  dataSource = createFirstAvailableSupplier(imageRequests);
            CallerThreadExecutor executor = CallerThreadExecutor.getInstance();

            // With the caller-thread executor, callbacks run on whatever thread the data source
            // delivers on, so every view change is posted to the UI thread.
            dataSource.get().subscribe(new BaseDataSubscriber<CloseableReference<PooledByteBuffer>>() {
                @Override
                public void onProgressUpdate(
                        DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                    // Progress after completion is skipped, so a late update cannot overwrite the
                    // full ring set by the result.
                    if (dataSource == null || dataSource.isFinished()) {
                        return;
                    }
                    final float progress = dataSource.getProgress();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            holder.progressView.setProgress(progress);
                        }
                    });
                }

                @Override
                protected void onNewResultImpl(
                        DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                    // Intermediate results are ignored; only the final result is shown.
                    if (!dataSource.isFinished()) {
                        return;
                    }
                    CloseableReference<PooledByteBuffer> imageRef = dataSource.getResult();
                    // Closes any reference and stream held from an earlier result before this one
                    // is stored.
                    releaseHolder(holder);
                    if (imageRef != null) {
                        PooledByteBuffer byteBuffer_new = imageRef.get();
                        final PooledByteBufferInputStream bufStream = new PooledByteBufferInputStream(byteBuffer_new);
                        try {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    // Checked on the UI thread because the page may be destroyed
                                    // between posting and running; the flag is volatile so the
                                    // write in destroyHolder is seen here.
                                    if (holder.released) {
                                        return;
                                    }
                                    holder.largeImageView.setImageFactory(new InputStreamFactory(bufStream));
                                    holder.largeImageView.setVisibility(View.VISIBLE);
                                    holder.thumbView.setVisibility(View.GONE);
                                    holder.progressView.setProgress(1);
                                    holder.progressView.setVisibility(View.GONE);
                                    loadedStates.put(position, true);
                                    previewCallback.onImageLoaded(position);
                                }
                            });
                        } catch (Throwable t) {
                        } finally {
                            // Stored under the same lock destroyHolder takes, so either destroy
                            // runs first and the new buffers are closed here, or it runs later and
                            // closes them itself.
                            synchronized (holder) {
                                holder.stream = bufStream;
                                holder.imageRef = imageRef;
                                if (holder.released) {
                                    releaseHolder(holder);
                                }
                            }
                        }
                    }
                }

                // Mirrors the Fresco path's failure handling, posted to the UI thread because this
                // callback may arrive on a background thread.
                @Override
                protected void onFailureImpl(
                        DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            holder.largeImageView.setVisibility(View.INVISIBLE);
                            holder.progressView.setVisibility(View.GONE);
                            loadedStates.put(position, false);
                            previewCallback.onImageFailed(position);
                            Toast.makeText(BaseThumbPreviewActivity.this, R.string.loading_failed,Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }, executor);
        }

        /**
         * Acts only when the primary page changes: it records the holder for canSwipe and starts a
         * stopped GIF on the newly shown page.
         */
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            if (currentPosition == position || !(object instanceof ImageHolder)) {
                return;
            }
            currentPosition = position;
            currentHolder = (ImageHolder) object;

            if (currentHolder.animatedDrawable != null
                    && !currentHolder.animatedDrawable.isRunning()) {
                currentHolder.animatedDrawable.start();
            }
        }

        /**
         * Null until the pager has reported a primary item.
         */
        ImageHolder getCurrentHolder() {
            if (currentHolder == null) {
                return null;
            }
            return currentHolder;
        }
    }

    /**
     * Per-page state: the views plus the decoded animation and the pooled resources, which are
     * released together in releaseHolder.
     */
    class ImageHolder {
        View rootView;
        LargeZoomImageView largeImageView;
        CircularProgressBar progressView;
        AsyncImageView thumbView;
        AnimatedDrawable2 animatedDrawable;
        InputStream stream;
        CloseableReference<PooledByteBuffer> imageRef;
        /**
         * Set once in destroyHolder and never cleared; late stream results check it to close their
         * buffers instead of showing them.
         */
        volatile boolean released;


        /**
         * A tap on the page or the zoom view reports the view and closes the screen with a fade.
         */
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previewCallback.onImageClick(v);
                closeWithFade();
            }
        };

        ImageHolder(View rootView) {
            this.rootView = rootView;
            largeImageView = (LargeZoomImageView) rootView.findViewById(R.id.image);
            thumbView = (AsyncImageView) rootView.findViewById(R.id.thumb_image);
            progressView = (CircularProgressBar) rootView.findViewById(R.id.loading_progress);
            bindListeners();
        }

        private void bindListeners () {
            rootView.setOnClickListener(clickListener);
            largeImageView.setMyOnClickListener(clickListener);
            // Returns true so the long press is consumed and does not also count as a tap.
            largeImageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    previewCallback.onImageLongClick(v);
                    return true;
                }
            });
        }

    }

    /**
     * Changes the background drawable's alpha (0 to 255) in place; a null view or missing
     * background leaves it unchanged.
     */
    private void setBackgroundAlpha(View view, int alpha) {
        if (view == null) {
            return;
        }
        Drawable drawable = view.getBackground();
        if (drawable != null) {
            drawable.setAlpha(alpha);
        }
    }

    /**
     * Returns null by default, which makes createPresenter fall back to DefaultPreviewCallback;
     * subclasses can return their own callback here.
     */
    protected  PreviewCallback getCustomPresenter() {
        return null;
    }

    /**
     * getCustomPresenter may be called twice, and the second call's result is the callback used.
     */
    @NotNull
    private PreviewCallback createPresenter() {
        if (getCustomPresenter() == null) {
            return new DefaultPreviewCallback();
        }
        return getCustomPresenter();
    }
}
