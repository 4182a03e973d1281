/*
 * Runs the camera decode loop. start creates the native decode handle and a HandlerThread, then
 * asks the camera for one preview frame. Each frame is posted to the decode thread and decoded,
 * and finishDecode then asks for the next frame, so only one frame is in flight at a time. Results
 * go to resultHandler as succeeded or failed messages. The shared lock and the running and
 * decoding flags decide who releases the native handle: stop releases it at once when no decode is
 * active, and otherwise finishDecode posts the release after the current frame.
 */
package com.bytedance.smash.journeyapps.barcodescanner;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.bytedance.article.common.monitor.AgileLogWrapper;
import com.bytedance.smash.journeyapps.barcodescanner.camera.CameraInstance;
import com.bytedance.smash.journeyapps.barcodescanner.camera.PreviewDecodeListener;
import com.ss.android.qrcode.R;

public class ScanDecoderThread {

  private volatile boolean running = false;
  private final Object lock = new Object();
  private CameraInstance camera;
  private Handler resultHandler;
  private HandlerThread decodeThread;
  private Handler decodeHandler;

  /**
   * -1 means no handle is held; 0 after creation means the native side could not create one.
   */
  private volatile long decodeHandle = -1;
  private volatile boolean decoding = false;

  private DecodeParamAdjuster paramAdjuster;

  public ScanDecoderThread(CameraInstance camera, Handler resultHandler) {
    BarcodeUtils.checkMainThread();
    this.camera = camera;
    this.resultHandler = resultHandler;
  }

  public void setParamAdjuster(DecodeParamAdjuster adjuster) {
    paramAdjuster = adjuster;
  }

  public void start() {
    AgileLogWrapper.logWarn("ScanDecoderThread", "[start]");
    BarcodeUtils.checkMainThread();
    createDecodeHandle();

    decodeThread = new HandlerThread("ScanDecoderThread");
    decodeThread.start();

    decodeHandler = new Handler(decodeThread.getLooper(), messageCallback);
    running = true;

    requestNextPreview();
  }

  private void createDecodeHandle() {
    AgileLogWrapper.logWarn("ScanDecoderThread", "[createDecodeHandle]");
    BarcodeUtils.checkMainThread();
    if (decodeHandle != -1) {
      releaseDecodeHandle();
    }
    decodeHandle = QRCodeNative.createDecodeHandle();

    // Report and retry once if the native handle could not be created
    if (decodeHandle == 0) {
      // Reports status 1000 with fromScan 1 before the single retry; the second result is kept
      // even if it is 0.
      ScanStatsReporter.reportScan(null, 1000, -1, 1);
      decodeHandle = QRCodeNative.createDecodeHandle();
    }
  }

  private void releaseDecodeHandle() {
    AgileLogWrapper.logWarn("ScanDecoderThread", "[releaseHandle]");
    BarcodeUtils.checkMainThread();
    // The handle is released only once running is false, so a call made while scanning is running
    // leaves it in place.
    if (!running && decodeHandle != -1) {
      QRCodeNative.releaseHandle(decodeHandle);
      decodeHandle = -1;
    }
  }

  public void stop() {
    AgileLogWrapper.logWarn("ScanDecoderThread", "[stop]");
    BarcodeUtils.checkMainThread();
    synchronized (lock) {
      running = false;
      // Dropping queued frames and quitting the looper stops further decodeFrame calls; a decode
      // that is already running still finishes and reaches finishDecode.
      decodeHandler.removeCallbacksAndMessages(null);
      decodeThread.quit();

      if (!decoding) {
        releaseDecodeHandle();
      }
    }
  }

  private void requestNextPreview() {
    AgileLogWrapper.logWarn("ScanDecoderThread", "[requestNextPreview]");
    if (camera != null && camera.isOpen()) {
      ScanStatsReporter.markStep(1);
      camera.requestPreview(previewCallback);
    }
  }

  private void decodeFrame(FrameData frameData) {
    AgileLogWrapper.logWarn("ScanDecoderThread", "[decode]");
    // Setting decoding under the lock keeps stop from releasing the handle while this frame uses
    // it; if stop has already run, the frame is dropped and no new preview is requested.
    synchronized (lock) {
      if (!running) {
        return;
      }
      decoding = true;
    }

    byte[] data = frameData.getData();
    if (data == null) {
      AgileLogWrapper.logDebug("ScanDecoderThread", "decode: data is null");
      finishDecode();
      return;
    }

    try {
      int w = frameData.getWidth();
      int h = frameData.getHeight();
      int rotation = frameData.getRotation();
      int dataX = 0;
      int dataY = 0;
      int dataWidth = 0;
      int dataHeight = 0;
      if (paramAdjuster != null) {
        dataX = paramAdjuster.adjust(1, w);
        dataY = paramAdjuster.adjust(0, h);
        dataWidth = paramAdjuster.adjust(2, h);
        dataHeight = paramAdjuster.adjust(3, w);
      } else {
        dataWidth = w;
        dataHeight = h;
      }

      // The frame must hold at least w*h bytes, one luminance byte per pixel, or the native call
      // is skipped; the row stride passed is w.
      if (w * h > data.length) {
        AgileLogWrapper.logDebug("ScanDecoderThread", "data is bad");
      } else {
        ScanStatsReporter.markStep(2);
        byte[] result = QRCodeNative.decode(decodeHandle, data, rotation, w, h, w,
            dataX, dataY, dataWidth, dataHeight, 0);

        if (ResultParser.isValidPayload(result)) {
          if (ResultParser.isTypeFlagSet(result)) {
            final Result resultObj = ResultParser.parseResult(result);

            ScanStatsReporter.ScanResultInfo resultInfo = new ScanStatsReporter.ScanResultInfo();
            resultInfo.codeType = resultObj.getCodeType();
            resultInfo.width = dataWidth;
            resultInfo.height = dataHeight;

            ScanStatsReporter.markStep(3);
            ScanStatsReporter.reportScan(resultInfo, 0, -1, 1);

            AgileLogWrapper.logWarn("ScanDecoderThread",
                "scan result: " + resultObj.getDataStr());
            resultHandler.obtainMessage(R.id.zxing_decode_succeeded, resultObj).sendToTarget();
          } else {
            // A failed decode carries a quality score, and only scores above 1 are sent as
            // decode-failed messages.
            float bestQualityScore = ResultParser.parseFloatPayload(result);
            if (bestQualityScore > 1.f) {
              resultHandler.obtainMessage(R.id.zxing_decode_failed, bestQualityScore).sendToTarget();
            }
          }
        }
      }
    } catch (Exception e) {
      // Status -1 is left out of the report, so only error code 1002 and fromScan are sent.
      ScanStatsReporter.reportScan(null, -1, 1002, 1);

      AgileLogWrapper.logDebug("ScanDecoderThread", e.toString());
    }
    finishDecode();
  }

  private void finishDecode() {
    decoding = false;

    synchronized (lock) {
      if (!running) {
        // releaseDecodeHandle requires the main thread, so it is posted to resultHandler's thread
        // instead of being called here on the decode thread.
        resultHandler.post(new Runnable() {
          @Override
          public void run() {
            releaseDecodeHandle();
          }
        });
      }
    }
    requestNextPreview();
  }

  private final Handler.Callback messageCallback = new Handler.Callback() {
    @Override
    public boolean handleMessage(Message message) {
      if (message.what == R.id.zxing_decode) {
        AgileLogWrapper.logWarn("ScanDecoderThread", "[handleMessage]");
        decodeFrame((FrameData) message.obj);
      }
      return true;
    }
  };

  private final PreviewDecodeListener previewCallback = new PreviewDecodeListener() {
    @Override
    public void onPreviewFrame(FrameData frameData) {
      synchronized (lock) {
        if (running) {
          // Only post if running
          decodeHandler.obtainMessage(R.id.zxing_decode, frameData)
              .sendToTarget();
        }
      }
    }

    @Override
    public void onPreviewError(Exception error) {
      AgileLogWrapper.logDebug("ScanDecoderThread", error.toString());
      // A preview error just asks for another frame, which keeps the loop going while the camera
      // is open.
      requestNextPreview();
    }
  };
}
