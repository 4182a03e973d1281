/*
 * Stack blur of a bitmap's RGB channels, done as a horizontal pass into separate channel arrays
 * followed by a vertical pass that writes averaged values back into the packed pixels while
 * keeping each pixel's alpha. Each pass slides a window of 2*radius+1 triangularly weighted
 * samples, updating running sums by removing the leaving sample and adding the entering one
 * instead of re-summing. A shared circular stack holds the window and vmin caches clamped
 * neighbour positions, so edge pixels repeat past the borders.
 */
package com.ss.android.caijing.stock.imageloader.transformation;

import android.graphics.Bitmap;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Array;

public class StackBlur {
    public static ChangeQuickRedirect changeRedirect;

    /**
     * Stack blur with the given radius. Works on a mutable copy unless canReuseInBitmap is set;
     * returns null for a radius below 1.
     */
    public static Bitmap blur(Bitmap bitmap, int radiusValue, boolean canReuseInBitmap) {
        Bitmap result;
        Bitmap source = bitmap;
        int radius = radiusValue;
        boolean reuse = canReuseInBitmap;
        if (PatchProxy.isSupport(new Object[]{source, new Integer(radius), new Byte(reuse ? (byte) 1 : 0)}, null, changeRedirect, true, 9905, new Class[]{Bitmap.class, Integer.TYPE, Boolean.TYPE}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{source, new Integer(radius), new Byte(reuse ? (byte) 1 : 0)}, null, changeRedirect, true, 9905, new Class[]{Bitmap.class, Integer.TYPE, Boolean.TYPE}, Bitmap.class);
        }
        // With reuse the input bitmap is blurred in place and returned; otherwise a mutable copy
        // in the same config is blurred.
        if (reuse) {
            result = source;
        } else {
            result = source.copy(bitmap.getConfig(), true);
        }
        // A radius below 1 yields null rather than a bitmap.
        if (radius < 1) {
            return null;
        }
        int width = result.getWidth();
        int height = result.getHeight();
        int pixelCount = width * height;
        int[] pixels = new int[pixelCount];
        result.getPixels(pixels, 0, width, 0, 0, width, height);
        int widthMax = width - 1;
        int heightMax = height - 1;
        // div is the window length; divSum equals radius+1 and its square is the total of the
        // weights, e.g. radius 2 gives weights 1,2,3,2,1 totalling 9.
        int div = (radius + radius) + 1;
        int[] reds = new int[pixelCount];
        int[] greens = new int[pixelCount];
        int[] blues = new int[pixelCount];
        // Sized for the longer side because it caches column positions in the horizontal pass and
        // row offsets in the vertical pass.
        int[] vmin = new int[Math.max(width, height)];
        int divSum = (div + 1) >> 1;
        int divSumSquared = divSum * divSum;
        int dvLength = divSumSquared * 256;
        // Lookup table for dividing a weighted sum by the weight total; sums stay below 256 times
        // that total, so every index is covered.
        int[] dv = new int[dvLength];
        for (int k = 0; k < dvLength; k++) {
            dv[k] = k / divSumSquared;
        }
        // Circular buffer of div RGB triples; stackPointer marks the centre sample and the slot
        // radius before it holds the oldest sample.
        int[][] stack = (int[][]) Array.newInstance(Integer.TYPE, new int[]{div, 3});
        int r1 = radius + 1;
        int y = 0;
        int yi = 0;
        int yw = 0;
        // Horizontal pass: blurs each row into the separate channel arrays.
        while (y < height) {
            int savedHeight = height;
            int redSum = 0;
            int greenSum = 0;
            int blueSum = 0;
            int blueOutSum = 0;
            int greenOutSum = 0;
            int redOutSum = 0;
            int redInSum = 0;
            int greenInSum = 0;
            int blueInSum = 0;
            // Fills the window for the row's first pixel: negative offsets clamp to the first
            // pixel and offsets past the row to the last. outSum collects the centre and left
            // half, inSum the right half.
            for (int offset = -radius; offset <= radius; offset++) {
                int pixel = pixels[yi + Math.min(widthMax, Math.max(offset, 0))];
                int[] entry = stack[offset + radius];
                // Masks 0xFF0000, 0xFF00 and 0xFF pick the red, green and blue bytes of the ARGB
                // int that getPixels returns.
                entry[0] = (pixel & 16711680) >> 16;
                entry[1] = (pixel & 65280) >> 8;
                entry[2] = pixel & 255;
                int weight = r1 - Math.abs(offset);
                redSum += entry[0] * weight;
                greenSum += entry[1] * weight;
                blueSum += entry[2] * weight;
                if (offset > 0) {
                    redInSum += entry[0];
                    greenInSum += entry[1];
                    blueInSum += entry[2];
                } else {
                    redOutSum += entry[0];
                    greenOutSum += entry[1];
                    blueOutSum += entry[2];
                }
            }
            int stackPointer = radius;
            for (int x = 0; x < width; x++) {
                reds[yi] = dv[redSum];
                greens[yi] = dv[greenSum];
                blues[yi] = dv[blueSum];
                // Sliding step: drop the left half's total, then remove the oldest sample from
                // outSum and overwrite its slot with the pixel entering on the right.
                int redRemaining = redSum - redOutSum;
                int greenRemaining = greenSum - greenOutSum;
                int blueRemaining = blueSum - blueOutSum;
                int[] stackStart = stack[((stackPointer - radius) + div) % div];
                int redOutRemaining = redOutSum - stackStart[0];
                int greenOutRemaining = greenOutSum - stackStart[1];
                int blueOutRemaining = blueOutSum - stackStart[2];
                // Filled on the first row only, as x+radius+1 clamped to the last column, and
                // reused by every later row.
                if (y == 0) {
                    vmin[x] = Math.min(x + radius + 1, widthMax);
                }
                int nextPixel = pixels[yw + vmin[x]];
                stackStart[0] = (nextPixel & 16711680) >> 16;
                stackStart[1] = (nextPixel & 65280) >> 8;
                stackStart[2] = nextPixel & 255;
                int redInTotal = redInSum + stackStart[0];
                int greenInTotal = greenInSum + stackStart[1];
                int blueInTotal = blueInSum + stackStart[2];
                redSum = redRemaining + redInTotal;
                greenSum = greenRemaining + greenInTotal;
                blueSum = blueRemaining + blueInTotal;
                // Advancing the pointer moves the new centre sample from the incoming half into
                // the outgoing half.
                stackPointer = (stackPointer + 1) % div;
                int[] stackCurrent = stack[stackPointer % div];
                redOutSum = redOutRemaining + stackCurrent[0];
                greenOutSum = greenOutRemaining + stackCurrent[1];
                blueOutSum = blueOutRemaining + stackCurrent[2];
                redInSum = redInTotal - stackCurrent[0];
                greenInSum = greenInTotal - stackCurrent[1];
                blueInSum = blueInTotal - stackCurrent[2];
                yi++;
            }
            yw += width;
            y++;
            height = savedHeight;
        }
        int imageHeight = height;
        // Vertical pass: blurs each column and writes the result back, keeping alpha.
        for (int column = 0; column < width; column++) {
            // rowOffset starts radius rows above the top, and Math.max clamps those rows to row 0.
            int offset = -radius;
            int rowOffset = offset * width;
            int redSum = 0;
            int greenSum = 0;
            int blueSum = 0;
            int blueOutSum = 0;
            int greenOutSum = 0;
            int redOutSum = 0;
            int redInSum = 0;
            int greenInSum = 0;
            int blueInSum = 0;
            while (offset <= radius) {
                int index = Math.max(0, rowOffset) + column;
                int[] entry = stack[offset + radius];
                entry[0] = reds[index];
                entry[1] = greens[index];
                entry[2] = blues[index];
                int weight = r1 - Math.abs(offset);
                redSum += reds[index] * weight;
                greenSum += greens[index] * weight;
                blueSum += blues[index] * weight;
                if (offset > 0) {
                    redInSum += entry[0];
                    greenInSum += entry[1];
                    blueInSum += entry[2];
                } else {
                    redOutSum += entry[0];
                    greenOutSum += entry[1];
                    blueOutSum += entry[2];
                }
                // Stops stepping down at the last row, so short images repeat it; with height 2
                // and radius 3 the window reads rows 0,0,0,0,1,1,1.
                if (offset < heightMax) {
                    rowOffset += width;
                }
                offset++;
            }
            int pixelIndex = column;
            int stackPointer = radius;
            for (int row = 0; row < imageHeight; row++) {
                // Keeps the top byte of the original pixel, -16777216 being 0xFF000000, and packs
                // the blurred channels below it.
                pixels[pixelIndex] = (pixels[pixelIndex] & -16777216) | (dv[redSum] << 16) | (dv[greenSum] << 8) | dv[blueSum];
                int redRemaining = redSum - redOutSum;
                int greenRemaining = greenSum - greenOutSum;
                int blueRemaining = blueSum - blueOutSum;
                int[] stackStart = stack[((stackPointer - radius) + div) % div];
                int redOutRemaining = redOutSum - stackStart[0];
                int greenOutRemaining = greenOutSum - stackStart[1];
                int blueOutRemaining = blueOutSum - stackStart[2];
                if (column == 0) {
                    // Stores the entering row as a row start offset rather than a row number, so
                    // adding column gives the array index.
                    vmin[row] = Math.min(row + r1, heightMax) * width;
                }
                int nextIndex = vmin[row] + column;
                stackStart[0] = reds[nextIndex];
                stackStart[1] = greens[nextIndex];
                stackStart[2] = blues[nextIndex];
                int redInTotal = redInSum + stackStart[0];
                int greenInTotal = greenInSum + stackStart[1];
                int blueInTotal = blueInSum + stackStart[2];
                redSum = redRemaining + redInTotal;
                greenSum = greenRemaining + greenInTotal;
                blueSum = blueRemaining + blueInTotal;
                stackPointer = (stackPointer + 1) % div;
                int[] stackCurrent = stack[stackPointer];
                redOutSum = redOutRemaining + stackCurrent[0];
                greenOutSum = greenOutRemaining + stackCurrent[1];
                blueOutSum = blueOutRemaining + stackCurrent[2];
                redInSum = redInTotal - stackCurrent[0];
                greenInSum = greenInTotal - stackCurrent[1];
                blueInSum = blueInTotal - stackCurrent[2];
                pixelIndex += width;
            }
        }
        // Writes the blurred pixels back into result, which is the input itself when reuse was
        // requested.
        result.setPixels(pixels, 0, width, 0, 0, width, imageHeight);
        return result;
    }
}
