// Stands in for the maker's Fresco fork disk cache producer (resumable downloads); plain Fresco has
// none, so no consumer here ever holds a partial image.
package com.facebook.imagepipeline.producers;

import com.facebook.imagepipeline.image.EncodedImage;

public class TTDiskCacheProducer {
    public static class DiskCacheConsumer {
        public EncodedImage getTempEncodedImage() {
            return null;
        }
    }
}
