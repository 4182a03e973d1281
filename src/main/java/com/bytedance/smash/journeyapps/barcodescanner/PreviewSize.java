/*
 * Immutable width-by-height pair used for preview sizes, ordered and compared by area, with
 * helpers that scale a size to a container while keeping its aspect ratio, either to fit inside it
 * or to cover it.
 */
package com.bytedance.smash.journeyapps.barcodescanner;

import android.support.annotation.NonNull;

public class PreviewSize implements Comparable{
    public final int width;
    public final int height;

    @Override
    public int compareTo(@NonNull Object o) {
        return compareArea((PreviewSize) o);
    }

    public PreviewSize(int width,int height)
    {
        this.width = width;
        this.height = height;
    }

    public PreviewSize transpose() {
        return new PreviewSize(height,width);
    }

    /**
     * Compares aspect ratios by cross-multiplying instead of dividing; e.g. 4x3 into 800x800: 3200
     * >= 2400, so width decides and the result is 800x600, which lies inside the container.
     */
    public PreviewSize fitWithin(PreviewSize container) {
        PreviewSize result;
        if(width * container.height >= container.width * height) {
            result = new PreviewSize(container.width,height * container.width / width);
        } else {
            result = new PreviewSize(width * container.height / height,container.height);
        }

        return result;
    }

    /**
     * Uses the opposite test to fitWithin so the result covers the container; e.g. 4x3 to 800x800:
     * 3200 <= 2400 fails, so height decides and the result is 1066x800, with integer division
     * truncating.
     */
    public PreviewSize fillTo(PreviewSize container) {
        PreviewSize result;
        if(width * container.height <= container.width * height) {
            result = new PreviewSize(container.width,height * container.width / width);
        } else {
            result = new PreviewSize(width * container.height / height,container.height);
        }

        return result;
    }





    /**
     * Returns only -1, 0 or 1; sizes with equal area but a different shape compare as 0 even
     * though equals gives false.
     */
    public int compareArea(@NonNull PreviewSize o) {
        int mine = height * width;
        int other = o.width * o.height;

        if (other < mine) {
            return 1;
        }

        if (other > mine) {
            return -1;
        }

        return 0;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        PreviewSize o2 = (PreviewSize) obj;
        return width == o2.width && height == o2.height;
    }

    @Override
    public int hashCode() {
        return 31 * width + height;
    }
}
