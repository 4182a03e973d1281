/*
 * Decodes one camera preview frame into barcode text with ZXing. call runs decodeData, which
 * rotates the luminance bytes by the display rotation from OrientationHelper and swaps width and
 * height. It then wraps the bytes, cropped if a rectangle was given, in a binarized bitmap for one
 * MultiFormatReader shared by every instance. A failed decode is caught and yields null.
 */
package com.ss.android.lark.qrcode.scan;

import android.graphics.Rect;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.common.HybridBinarizer;
import com.ss.android.lark.qrcode.CameraScanner;
import com.ss.android.lark.qrcode.widget.OrientationHelper;

import java.util.Map;
import java.util.concurrent.Callable;

public class DecodeTask implements Callable {

	/**
	 * Created once by initReader and reset after every decode, so state from one frame does not
	 * carry into the next.
	 */
	private static MultiFormatReader reader;
	private byte[] data;
	private int width;
	private int height;
	private Rect cropRect;
	private Map<DecodeHintType, ?> hints;

	@Override
	public Object call() throws Exception {
		return decodeString();
	}

	public DecodeTask(byte[] data, int width, int height, Rect cropRect, Map<DecodeHintType, ?> hints) {
		this.data = data;
		this.width = width;
		this.height = height;
		this.cropRect = cropRect;
		this.hints = hints;
		initReader();
	}

	/**
	 * For 90, source pixel (x, y) moves to row x, column height-1-y of an image height wide; with
	 * width 4 and height 2, pixel (0, 0) lands at index 1. For 270 it moves to row width-1-x,
	 * column y, so the same pixel lands at index 6.
	 */
	private static void rotateData(int degree, byte[] data, byte[] newData, int width, int height) {
		// 旋转90度
		if (degree == 90) {
			for(int y = 0; y < height; y++) {
				for(int x = 0; x < width; x++) {
					newData[x * height + height - y - 1] = data[x + y * width];
				}
			}
		// 旋转270度
		} else if (degree == 270) {
			for(int y = 0; y < height; y++) {
				for(int x = 0; x < width; x++) {
					newData[height * width - height * x - height + y] = data[x + y * width];
				}
			}
		}
	}

	public String decodeString() throws Exception {
		return decodeData();
	}

	private static void initReader() {
		// 初始化ZXING中的Reader
		if (reader == null) {
			synchronized (DecodeTask.class) {
				if (reader == null) {
					reader = new MultiFormatReader();
				}
			}
		}
	}

	private byte[] rotateFrame() {
		int oldWidth = width;
		int oldHeight = height;
		byte[] rotatedData = new byte[data.length];
		rotateData(OrientationHelper.getRotation(CameraScanner.getContext()), data, rotatedData, oldWidth, oldHeight);
		// The swap runs for every rotation value, so width and height now describe the image that
		// decodeData hands to the luminance source.
		width = oldHeight;//交换值
		height = oldWidth;
		return rotatedData;
	}

	private String decodeData() {
		byte[] rotatedata = rotateFrame();
		String result = null;
		Result rawResult = null;
		try {
			PlanarYUVLuminanceSource source = null;
			// cropRect is applied after the swap, so its coordinates are read in the rotated
			// frame.
			if (cropRect != null) {
				source = new PlanarYUVLuminanceSource(rotatedata, width, height, cropRect.left, cropRect.top, cropRect.width(), cropRect.height(), false);
			} else {
				source = new PlanarYUVLuminanceSource(rotatedata, width, height, 0, 0, width, height, false);
			}

			BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
			rawResult = reader.decode(binaryBitmap, this.hints);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			reader.reset();
		}

		if (rawResult != null) {
			result = rawResult.getText();
		}

		return result;
	}
}
