// Stands in for the maker's Fresco fork entry point (TT network stack); here it starts plain Fresco.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipelineConfig;

public class TTFresco {
    public static void initialize(Context context, ImagePipelineConfig config) {
        Fresco.initialize(context, config);
    }

    public static PipelineDraweeControllerBuilderSupplier getDraweeControllerBuilderSupplier() {
        return Fresco.getDraweeControllerBuilderSupplier();
    }
}
