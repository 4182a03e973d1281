/*
 * Adds single-shot barcode decoding to the camera preview. decodeSingle stores a result callback
 * and starts a ScanDecoderThread on the active camera, and that thread posts messages back to a
 * Handler owned by the view. A success message passes the Result to the callback and then stops
 * decoding; any other message carries a Float zoom for the camera. The decode-area adjuster is
 * kept so each new thread receives it, and it is also turned into a camera focus area.
 */
package com.bytedance.smash.journeyapps.barcodescanner;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import com.bytedance.article.common.monitor.AgileLogWrapper;
import com.ss.android.qrcode.R;

public class BarcodeView extends CameraPreview {

    /**
     * Set by decodeSingle and cleared by stopDecoding; previewStarted starts a decoder thread only
     * while this is non-null.
     */
    private volatile ResultCallback decodeCallback = null;
    private Handler handler;
    private ScanDecoderThread decoderThread;
    private DecodeParamAdjuster decodeArea;
    /**
     * 处理解码结果和缩放请求
     */
    private final Handler.Callback handlerCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Stopping after the result is delivered makes decoding single-shot, so the next scan
            // needs another decodeSingle call.
            if (message.what == R.id.zxing_decode_succeeded) {
                if (decodeCallback != null) {
                    decodeCallback.onResult((Result) message.obj);
                }
                stopDecoding();
            } else {
                // Every message other than success is read as a zoom request, so its obj must be a
                // Float.
                Float zoom = (Float) message.obj;
                setZoom(zoom);
            }
            return false;
        }
    };

    public BarcodeView(Context context) {
        super(context);
        initHandler();
    }

    public BarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHandler();
    }

    public BarcodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHandler();
    }

    /**
     * 初始化handler
     */
    private void initHandler() {
        // The Handler binds to the looper of the thread that constructs the view, so
        // decoder-thread messages are handled there.
        handler = new Handler(handlerCallback);
    }

    /**
     * Decode a single scan.
     *
     * @param callback Callback for barcode results.
     */
    public void decodeSingle(ResultCallback callback) {
        AgileLogWrapper.logWarn("BarcodeView", "[decodeSingle]");
        decodeCallback = callback;
        startDecoderThread();
    }

    /**
     * 设置解码参数
     */
    public void setDecodeArea(DecodeParamAdjuster adjuster) {
        AgileLogWrapper.logWarn("BarcodeView", "[setDecodeArea]");

        // Updates a running decoder thread at once; the stored field covers threads started later
        // by startDecoderThread.
        if (decoderThread != null) {
            decoderThread.setParamAdjuster(adjuster);
        }
        decodeArea = adjuster;


        setFocusArea(calculateScanArea(decodeArea));
    }

    private Camera.Area calculateScanArea(DecodeParamAdjuster adjuster) {
        AgileLogWrapper.logWarn("BarcodeView", "[getScanArea]");
        Camera.Area area = null;
        if (adjuster != null) {
            // Maps the adjuster's ratios onto the camera's -1000..1000 area space: ratio 1 gives
            // the left offset, 0 the top, 3 the width and 2 the height. Example: ratios 0.25,
            // 0.25, 0.5 and 0.5 give x=y=500 and w=h=1000, so the rect is (-500, -500, 500, 500).
            int x = (int) (2000 * decodeArea.getAreaRatio(1));
            int y = (int) (2000 * decodeArea.getAreaRatio(0));
            int w = (int) (2000 * decodeArea.getAreaRatio(3));
            int h = (int) (2000 * decodeArea.getAreaRatio(2));

            int left = x - 1000;
            int top = y - 1000;
            int right = left + w;
            int bottom = top + h;

            //对超出边界的坐标进行过滤
            if (left < -1000) {
                left = -1000;
            }

            if (left > 1000) {
                left = 1000;
            }

            if (top < -1000) {
                top = -1000;
            }

            if (top > 1000) {
                top = 1000;
            }

            if (right > 1000) {
                right = 1000;
            }

            if (right < -1000) {
                right = -1000;
            }

            if (bottom > 1000) {
                bottom = 1000;
            }

            if (bottom < -1000) {
                bottom = -1000;
            }

            // After clamping, every edge lies in the -1000..1000 range that Camera.Area accepts;
            // 1000 is the highest area weight.
            Rect rect = new Rect(left, top, right, bottom);
            area = new Camera.Area(rect, 1000);
        }

        return area;
    }

    /**
     * Stop the current continuous scan, if previously started.
     */
    public void stopDecoding() {
        AgileLogWrapper.logWarn("BarcodeView", "[stopDecoding]");
        synchronized (this) {
            decodeCallback = null;
        }

        stopDecoderThread();
    }

    /**
     * Start the ScanDecoderThread, which decodes images from the Camera and returns the
     * results.
     */
    public void startDecoderThread() {
        AgileLogWrapper.logWarn("BarcodeView", "[startDecoderThread]");
        // Stopping first keeps at most one decoder thread alive.
        stopDecoderThread(); // To be safe

        // With no active camera no thread starts; previewStarted starts one later if a callback is
        // still set.
        if (isCameraActive()) {
            decoderThread = new ScanDecoderThread(getCameraInstance(), handler);
            decoderThread.setParamAdjuster(decodeArea);
            decoderThread.start();
        }
    }

    @Override
    protected void previewStarted() {
        AgileLogWrapper.logWarn("BarcodeView", "[previewStarted]");
        super.previewStarted();

        synchronized (this) {
            if (this.decodeCallback == null) {
                return;
            }
        }

        startDecoderThread();
    }

    /**
     * Stop the decoder thread.
     */
    public void stopDecoderThread() {
        AgileLogWrapper.logWarn("BarcodeView", "[stopDecoderThread]");
        if (decoderThread != null) {
            decoderThread.stop();
            decoderThread = null;
        }
    }

    @Override
    public void resume() {
        AgileLogWrapper.logWarn("BarcodeView", "[resume]");
        // This runs before the preview resumes, so when the camera is not yet active it does
        // nothing and previewStarted takes over.
        startDecoderThread();
        super.resume();
    }

    @Override
    public void pause() {
        AgileLogWrapper.logWarn("BarcodeView", "[pause]");
        stopDecoderThread();
        super.pause();
    }
}
