/*
 * Sets up and wraps the Fresco image pipeline. init builds one pipeline config and starts either
 * TT or plain Fresco with it. It also hooks system memory-trim callbacks to clear memory caches,
 * then sets initialized and releases initLatch. The request helpers turn an Image into an
 * ImageRequest array, cache it on the Image and pass it through ImageRequestReorderer, which moves
 * requests for hosts recorded as active toward the end. isCached and clearMemoryCaches go through
 * ImagePipelineFactory.getInstance(), so they rely on the pipeline that init sets up.
 */
package com.ss.android.image;

import android.app.ActivityManager;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.StringUtils;
import com.bytedance.common.utility.concurrent.NamedThreadFactory;
import com.facebook.cache.common.CacheKey;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.cache.disk.FileCache;
import com.facebook.common.internal.Supplier;
import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.memory.NoOpMemoryTrimmableRegistry;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.backends.pipeline.TTFresco;
import com.facebook.drawee.components.DraweeEventTracker;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.drawee.view.TTSimpleDraweeView;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ExecutorSupplier;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.core.PriorityThreadFactory;
import com.facebook.imagepipeline.core.TTDiskStorageCacheFactory;
import com.facebook.imagepipeline.core.TTDynamicDefaultDiskStorageFactory;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.net.FrescoTTNetFetcher;
import com.optimize.statistics.StatisticsRequestListener;
import com.ss.android.image.listener.ImageLogRequestListener;
import com.ss.android.image.executor.ImageThreadPoolExecutor;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

public class FrescoUtils {
   /**
    * Guards init against running twice; it turns true only after every setup step has finished.
    */
   public static boolean initialized = false;
   /**
    * Application context kept by init and used to register the memory callbacks.
    */
   public static Context appContext;
   /**
    * Counted down once, at the end of a completed init, so threads calling await() block until the
    * pipeline is ready.
    */
   public static final CountDownLatch initLatch = new CountDownLatch(1);

   /**
    * Precedence is: an array already cached on the image, then one request per url_list entry,
    * then a single request from url, or from local_uri when url is empty. A null image gives an
    * empty array that is not cached anywhere.
    */
   public static ImageRequest[] toImageRequests(Image image) {
      if (image == null) {
         return new ImageRequest[0];
      } else if (image.imageRequests != null) {
         // Reordering works in place on the cached array, so anyone holding an earlier reference
         // sees the new order.
         ImageRequestReorderer.getInstance().reorderRequests(image.imageRequests);
         return image.imageRequests;
      } else if (image.url_list != null && !image.url_list.isEmpty()) {
         ImageRequest[] requests = new ImageRequest[image.url_list.size()];

         for(int i = 0; i < image.url_list.size(); ++i) {
            requests[i] = ImageRequest.fromUri(image.url_list.get(i).url);
         }

         ImageRequestReorderer.getInstance().reorderRequests(requests);
         image.imageRequests = requests;
         return requests;
      } else {
         image.imageRequests = new ImageRequest[]{ImageRequest.fromUri(TextUtils.isEmpty(image.url) ? image.local_uri : image.url)};
         return image.imageRequests;
      }
   }

   /**
    * Same precedence as toImageRequests, but newly built requests enable auto-rotate and resize to
    * width by height. A cached array is returned as is, so only the first call's size applies, and
    * an array cached by toImageRequests comes back without resizing.
    */
   public static ImageRequest[] toResizedImageRequests(Image image, int width, int height) {
      if (image == null) {
         return new ImageRequest[0];
      } else if (image.imageRequests != null) {
         ImageRequestReorderer.getInstance().reorderRequests(image.imageRequests);
         return image.imageRequests;
      } else if (image.url_list != null && !image.url_list.isEmpty()) {
         ImageRequest[] requests = new ImageRequest[image.url_list.size()];

         for(int i = 0; i < image.url_list.size(); ++i) {
            requests[i] = ImageRequestBuilder.newBuilderWithSource(Uri.parse(image.url_list.get(i).url)).setAutoRotateEnabled(true).setResizeOptions(new ResizeOptions(width, height)).build();
         }

         ImageRequestReorderer.getInstance().reorderRequests(requests);
         image.imageRequests = requests;
         return requests;
      } else {
         image.imageRequests = new ImageRequest[]{ImageRequestBuilder.newBuilderWithSource(Uri.parse(TextUtils.isEmpty(image.url) ? image.local_uri : image.url)).setAutoRotateEnabled(true).setResizeOptions(new ResizeOptions(width, height)).build()};
         return image.imageRequests;
      }
   }

   /**
    * Does nothing unless the view is non-null, the URI string is non-empty and both dimensions are
    * positive. The view's current controller is passed as the old controller to the new builder.
    */
   public static void loadResizedImage(SimpleDraweeView draweeView, String uriStr, int width, int height) {
      if (draweeView != null && !StringUtils.isEmpty(uriStr) && width > 0 && height > 0) {
         ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(uriStr)).setAutoRotateEnabled(true).setResizeOptions(new ResizeOptions(width, height));
         PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder().setImageRequest(requestBuilder.build()).setOldController(draweeView.getController());
         draweeView.setController(builder.build());
      }
   }

   /**
    * Looks only in the two disk caches, main and small-image, using the default encoded cache key
    * with no caller context. A missing cache counts as a miss, and memory caches are not checked.
    */
   public static boolean isCached(Uri uri) {
      if (uri == null) {
         return false;
      } else {
         CacheKey cacheKey = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(ImageRequest.fromUri(uri), (Object)null);
         ImagePipelineFactory imagePipelineFactory = ImagePipelineFactory.getInstance();
         FileCache mainFileCache = imagePipelineFactory.getMainFileCache();
         FileCache smallImageFileCache = imagePipelineFactory.getSmallImageFileCache();
         return mainFileCache != null && mainFileCache.hasKey(cacheKey) || smallImageFileCache != null && smallImageFileCache.hasKey(cacheKey);
      }
   }

   /**
    * The priority factory is built with priority 10 and names its threads Fresco-Background-1, -2
    * and so on from one shared counter. forLocalStorageWrite is not touched. With the supplier
    * from init, all four calls reach the same pool, so its factory is set four times with the same
    * choice.
    */
   public static void applyThreadFactories(ImagePipelineConfig config) {
      if (config != null) {
         ExecutorSupplier executorSupplier = config.getExecutorSupplier();
         if (executorSupplier != null) {
            final PriorityThreadFactory priorityThreadFactory = new PriorityThreadFactory(10) {
               private AtomicInteger threadCounter = new AtomicInteger();

               public Thread newThread(Runnable runnable) {
                  Thread thread = super.newThread(runnable);
                  thread.setName("Fresco-Background-" + this.threadCounter.incrementAndGet());
                  return thread;
               }
            };
            final NamedThreadFactory namedThreadFactory = new NamedThreadFactory("Fresco");
            applyThreadFactory(executorSupplier.forLocalStorageRead(), priorityThreadFactory, namedThreadFactory);
            applyThreadFactory(executorSupplier.forDecode(), priorityThreadFactory, namedThreadFactory);
            applyThreadFactory(executorSupplier.forBackgroundTasks(), priorityThreadFactory, namedThreadFactory);
            applyThreadFactory(executorSupplier.forLightweightBackgroundTasks(), priorityThreadFactory, namedThreadFactory);
         }
      }
   }

   // Pools already using a PriorityThreadFactory get the priority factory, all others the named one.
   private static void applyThreadFactory(Executor executor, PriorityThreadFactory priorityFactory, NamedThreadFactory namedFactory) {
      // Executors that are not a ThreadPoolExecutor are left unchanged.
      if (ThreadPoolExecutor.class.isInstance(executor)) {
         ThreadFactory factory = PriorityThreadFactory.class.isInstance(((ThreadPoolExecutor)executor).getThreadFactory()) ? priorityFactory : namedFactory;
         if (factory != null) {
            ((ThreadPoolExecutor)executor).setThreadFactory((ThreadFactory)factory);
         }
      }

   }

   /**
    * The context must be non-null. Steps run in order: build the config, rename pipeline threads,
    * start Fresco, then register the memory callbacks.
    */
   public static void init(final Context context, boolean ttnetEnable) {
      if (initialized) {
         Logger.d("FrescoUtils", "Fresco already init");
      } else {
         appContext = context.getApplicationContext();
         DraweeEventTracker.disable();
         Set<RequestListener> requestListeners = new HashSet<>();
         requestListeners.add(new ImageLogRequestListener());
         requestListeners.add(new StatisticsRequestListener());
         ImagePipelineConfig.Builder builder = ImagePipelineConfig.newBuilder(context).setNetworkFetcher(new FrescoTTNetFetcher()).setBitmapMemoryCacheParamsSupplier(new Supplier<MemoryCacheParams>() {
            private ActivityManager activityManager;

            public MemoryCacheParams get() {
               return this.getMemoryCacheParams();
            }

            public MemoryCacheParams getMemoryCacheParams() {
               // Bitmap cache is limited to the computed byte size and 256 entries. The eviction
               // queue size, eviction queue entries and per-entry size are left unbounded.
               return new MemoryCacheParams(this.calculateCacheSize(), 256, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE);
            }

            // Memory class is in megabytes, so it is multiplied by 1 MiB. Below 32 MiB the cache
            // gets 4 MiB, below 64 MiB it gets 6 MiB, and otherwise it gets a quarter (8 MiB
            // before API 11). For example, class 192 gives 201326592 bytes, so the cache is
            // 50331648 bytes (48 MiB).
            private int calculateCacheSize() {
               // The ActivityManager is fetched on the first call and reused afterward.
               if (this.activityManager == null) {
                  this.activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
               }

               int maxMemory = Math.min(this.activityManager.getMemoryClass() * 1048576, Integer.MAX_VALUE);
               if (maxMemory < 33554432) {
                  return 4194304;
               } else {
                  return maxMemory < 67108864 ? 6291456 : (Build.VERSION.SDK_INT < 11 ? 8388608 : maxMemory / 4);
               }
            }
         }).setExecutorSupplier(new ExecutorSupplier() {
            // One pool serves all five kinds of work, so local reads, writes, decodes and
            // background tasks share its threads.
            ImageThreadPoolExecutor executor = new ImageThreadPoolExecutor();

            public Executor forLocalStorageRead() {
               return this.executor;
            }

            public Executor forLocalStorageWrite() {
               return this.executor;
            }

            public Executor forDecode() {
               return this.executor;
            }

            public Executor forBackgroundTasks() {
               return this.executor;
            }

            public Executor forLightweightBackgroundTasks() {
               return this.executor;
            }
         }).setMainDiskCacheConfig(DiskCacheConfig.newBuilder(context).setCacheEventListener(FrescoCacheEventListener.getInstance()).build()).setDownsampleEnabled(true).setRequestListeners(requestListeners);
         // With ttnet enabled, file caches come from the TT disk storage factories instead of
         // Fresco's default.
         if (ttnetEnable) {
            builder.setFileCacheFactory(new TTDiskStorageCacheFactory(new TTDynamicDefaultDiskStorageFactory()));
         }

         ImagePipelineConfig config = builder.build();
         // Runs after build so the supplier's executors exist, and before initialize so threads
         // created once loading starts take the new names.
         applyThreadFactories(config);
         // The same flag chooses the initializer, and TTSimpleDraweeView gets the controller
         // builder supplier of the pipeline that was actually started.
         if (ttnetEnable) {
            TTFresco.initialize(context, config);
            TTSimpleDraweeView.initialize(TTFresco.getDraweeControllerBuilderSupplier());
         } else {
            Fresco.initialize(context, config);
            TTSimpleDraweeView.initialize(Fresco.getDraweeControllerBuilderSupplier());
         }

         final MemoryTrimmable memoryTrimmable = new MemoryTrimmable() {
            public void trim(MemoryTrimType memoryTrimType) {
               double ratio = memoryTrimType.getSuggestedTrimRatio();
               // Only these three trim types clear the caches, matched by comparing suggested trim
               // ratios; any other type is ignored.
               if (MemoryTrimType.OnCloseToDalvikHeapLimit.getSuggestedTrimRatio() == ratio || MemoryTrimType.OnSystemLowMemoryWhileAppInBackground.getSuggestedTrimRatio() == ratio || MemoryTrimType.OnSystemLowMemoryWhileAppInForeground.getSuggestedTrimRatio() == ratio) {
                  Logger.i("FrescoUtils clearMemoryCaches!");
                  FrescoUtils.clearMemoryCaches();
               }

            }
         };
         appContext.registerComponentCallbacks(new ComponentCallbacks2() {
            public void onTrimMemory(int level) {
               // TRIM_MEMORY_BACKGROUND and higher levels map to the background type. RUNNING_LOW
               // and RUNNING_CRITICAL map to the foreground type. RUNNING_MODERATE and UI_HIDDEN
               // do nothing.
               if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
                  memoryTrimmable.trim(MemoryTrimType.OnSystemLowMemoryWhileAppInBackground);
               } else if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW && level < ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
                  memoryTrimmable.trim(MemoryTrimType.OnSystemLowMemoryWhileAppInForeground);
               }
            }

            public void onLowMemory() {
               // A system low-memory signal is handled the same way as a foreground low-memory
               // trim.
               memoryTrimmable.trim(MemoryTrimType.OnSystemLowMemoryWhileAppInForeground);
            }

            public void onConfigurationChanged(Configuration newConfig) {
            }
         });
         // If any earlier step throws, initialized stays false and the latch is never released, so
         // threads waiting on it keep blocking.
         initialized = true;
         initLatch.countDown();
      }
   }

   /**
    * Clears the pipeline's memory caches only; disk caches are left as they are.
    */
   public static void clearMemoryCaches() {
      ImagePipelineFactory.getInstance().getImagePipeline().clearMemoryCaches();
   }

}
