package com.ss.android.image;

import android.net.Uri;

import com.bytedance.common.utility.StringUtils;
import com.bytedance.ttnet.config.NetConfigProvider;
import com.facebook.imagepipeline.request.ImageRequest;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Reorders image requests by the recorded state of their hosts
 */
public class ImageRequestReorderer {
    private static volatile ImageRequestReorderer instance;
    private static final Object lock = new Object();

    private final ConcurrentHashMap<String, Long> hostTimestamps = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, HostState> hostStates = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> hostExtras = new ConcurrentHashMap<>();

    private ImageRequestReorderer() {
    }

    /**
     * Get singleton instance
     */
    public static ImageRequestReorderer getInstance() {
        // The volatile field lets the unlocked first check see a fully built instance.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ImageRequestReorderer();
                }
            }
        }
        return instance;
    }

    /**
     * Checks if a host is active based on recorded timestamp and TTL; expired hosts are dropped
     */
    private boolean isHostActive(Uri uri) {
        try {
            if (uri == null || !isReorderEnabled()) {
                return false;
            }

            // Retrieve the host part from URI
            String hostString = uri.getHost();
            if (StringUtils.isEmpty(hostString))
                return false;

            if (!hostTimestamps.containsKey(hostString)) {
                return false;
            }

            // Check if TTL has expired
            if ((System.currentTimeMillis() - hostTimestamps.get(hostString)) > getCacheDurationMillis()) {
                if (hostStates.containsKey(hostString)) {
                    HostState hostState = hostStates.get(hostString);
                    if (hostState != null) {
                        hostState.active = false;
                    }
                }
                hostTimestamps.remove(hostString);
                return false;
            }

            return true;
        } catch (Throwable throwable) {
            // Any failure counts as inactive, so the reorder pass never throws from here.
            throwable.printStackTrace();
            return false;
        }
    }

    /**
     * Reorders the imageRequests array based on host activity state
     */
    public void reorderRequests(ImageRequest[] imageRequests) {
        // Return early if disabled, nothing to reorder, or no hosts recorded
        if (imageRequests == null || imageRequests.length <= 1 || !isReorderEnabled() || hostTimestamps.isEmpty()) {
            return;
        }

        // Move non-active hosts to beginning, active hosts to end
        int left = 0;
        int right = imageRequests.length - 1;

        while (left < right) {
            // Move left pointer until we find an active host
            while (left < right && !isHostActive(imageRequests[left].getSourceUri())) {
                left++;
            }

            // Move right pointer until we find a non-active host
            while (left < right && isHostActive(imageRequests[right].getSourceUri())) {
                right--;
            }

            // Swap if both pointers are valid and not crossed
            if (left < right) {
                ImageRequest temp = imageRequests[left];
                imageRequests[left] = imageRequests[right];
                imageRequests[right] = temp;
                left++;
                right--;
            }
        }
    }

    /**
     * Get the configuration for reorder enabled
     */
    public boolean isReorderEnabled() {
        // Enabled only when a config exists and its flag is exactly 1.
        return NetConfigProvider.getConfig() != null && NetConfigProvider.getConfig().getReorderEnabledFlag() == 1;
    }

    /**
     * Get the configuration for cache duration in milliseconds
     */
    private long getCacheDurationMillis() {
        // Convert seconds to milliseconds
        return NetConfigProvider.getConfig() != null && NetConfigProvider.getConfig().getCacheDurationSeconds() > 0
                ? NetConfigProvider.getConfig().getCacheDurationSeconds() * 1000L
                : 10 * 60 * 1000;
    }

    /**
     * Per-host state
     */
    class HostState {
         boolean active;
    }
}
