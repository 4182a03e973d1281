/*
 * Entry point for decoding codes from image files and handing results back. A file request first
 * checks the remote scan setting, then the path and a result cache, and only then starts a
 * background FileDecodeThread whose result is cached before it is delivered. Camera scan results
 * arrive through deliverResult, which sets the Activity result and then notifies the callback
 * registered with setCallback. Every delivery goes through invokeCallback, which logs the event
 * and turns a null result into the parser's failure result, so callbacks never receive null.
 */
package com.bytedance.smash.journeyapps.barcodescanner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bytedance.article.common.image.DebugChannelUtils;
import com.bytedance.article.common.monitor.AgileLogWrapper;
import com.bytedance.news.common.settings.SettingsManager;
import com.bytedance.router.Router;
import com.ss.android.common.app.ApplicationBase;
import com.ss.android.common.applog.AppLogReporter;

import org.json.JSONObject;

/**
 * 二维码、条形码扫描，解析类，用于处理解码回调等事宜。
 */
public class QrCodeManager {

  private static QrCodeManager instance;
  private ResultCallback callback;
  /**
   * Set once in the constructor; when true, isDisabled always reports the scanner as enabled and
   * skips the settings lookup.
   */
  private static boolean disabledBySetting = false;

  private QrCodeManager() {
    disabledBySetting = DebugChannelUtils.isDebugOrLocalTest(ApplicationBase.getAppContext());
  }

  public static QrCodeManager getInstance() {
    if (instance == null) {
      synchronized (QrCodeManager.class) {
        if (instance == null) {
          instance = new QrCodeManager();
        }
      }
    }
    return instance;
  }

  /**
   * 扫描本地图片文件
   */
  public void startDecodeFile(final String filePath, final ResultCallback callback) {
    AgileLogWrapper.logWarn("QrcodeManager", "[startDecodeFile]");
    // When disabled, the callback has already been given a failure result, so nothing else runs.
    if (!notifyIfDisabled(callback)) {
      return;
    }

    if (TextUtils.isEmpty(filePath)) {
      AgileLogWrapper.logDebug("QrcodeManager", "startDecodeFile: filePath is is empty");
      invokeCallback(callback, (Result) null);
      return;
    }

    if (decodeCachedResult(callback, filePath)) {
      return;
    }

    AgileLogWrapper.logWarn("QrcodeManager", "startDecodeFile filePath: " + filePath);
    // The wrapper caches the result under the file path before delivering it, so a later request
    // for the same path is answered by decodeCachedResult without decoding again.
    final FileDecodeThread thread = new FileDecodeThread(filePath, new ResultCallback() {
      @Override
      public void onResult(Result result) {
        ResultCache.getInstance().store(filePath, result);
        invokeCallback(callback, result);
      }
    });
    thread.start();
  }

  private boolean notifyIfDisabled(ResultCallback callback) {
    boolean disabled = isDisabled();
    if (disabled) {
      invokeCallback(callback, (Result) null);
    }
    return !disabled;
  }

  private void invokeCallback(ResultCallback callback, Result result) {
    AppLogReporter.onEvent("onCallback", (JSONObject) null);
    com.ss.android.agilelogger.AgileLogger.log("QrcodeManager", "onCallback");
    if (callback != null) {
      // parseResult(null) builds a Result with no content and code type -1.
      callback.onResult(result == null ? ResultParser.parseResult(null) : result);
    }
  }

  /**
   * 处理扫描结果
   *
   * @param context 上下文
   * @param result  扫描结果
   */
  void deliverResult(Context context, Result result) {
    // The Intent carries the Result under "result" with RESULT_OK; the callback is notified
    // afterwards, and only if one is registered.
    if (context instanceof Activity) {
      Intent intent = new Intent();
      intent.putExtra("result", result);
      ((Activity) context).setResult(Activity.RESULT_OK, intent);
    }
    if (callback == null) {
      return;
    }
    invokeCallback(callback, result);
  }

  void setCallback(ResultCallback callback) {
    this.callback = callback;
  }

  void clearCallback() {
    callback = null;
  }

  /**
   * 跳转到媒体选择器选择图片
   */
  public boolean openMediaChooser(Context context) {
    if (!(context instanceof Activity)) {
      return false;
    }
    Intent intent = Router.buildRoute(context, "snssdk143://mediachooser/chooser").buildIntent();
    intent.putExtra("status_bar_type", 1);
    intent.putExtra("max_image_count", 1);
    intent.putExtra("activity_trans_type", 3);
    intent.putExtra("from_qr_scan", true);
    ((Activity) context).startActivityForResult(intent, 1);
    return true;
  }

  /**
   * 是否命中缓存，是否使用缓存，直接给业务返回
   */
  public boolean decodeCachedResult(ResultCallback callback, String source) {
    Result result = ResultCache.getInstance().lookup(source);
    if (result == null) {
      return false;
    }
    invokeCallback(callback, result);
    return true;
  }

  public boolean isDisabled() {
    if (disabledBySetting) {
      return false;
    }
    ScanSettingModel model = SettingsManager.obtain(ScanSetting.class).getScanSettingModel();
    if (model == null) {
      AgileLogWrapper.logError("QrcodeManager", "[disable]: model is null");
      // A missing settings model counts as disabled, so scanning stays off until the setting is
      // available.
      return true;
    }
    return model.disabled;
  }

  public String getSafeUrlPrefix() {
    ScanSettingModel model = SettingsManager.obtain(ScanSetting.class).getScanSettingModel();
    if (model == null) {
      AgileLogWrapper.logError(
          "QrcodeManager", "[getSafeUrlPrefix]: model is null");
      // Falls back to the same default prefix that ScanSettingParser uses when the key is absent.
      return "https://link.example/?aid=13&lang=zh&scene=qrcode&target=";
    }
    return model.safeUrlPrefix;
  }
}
