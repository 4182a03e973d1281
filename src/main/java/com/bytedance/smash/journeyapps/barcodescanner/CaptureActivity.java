/*
 * Runs the scan screen: builds the square scan frame, wires a DecoratedBarcodeView through
 * CaptureDecoder and CaptureHelper, and forwards lifecycle, permission and key events to them.
 * startDecode runs when the network is up or the scan state is reset. Decoding stops when the
 * network drops, a picture error shows, or the screen returns from an album pick. A decoded Result
 * either shows a picture-problem hint for blocked hosts or goes to QrCodeManager, and the activity
 * then finishes after a 200 ms delay. The flags scanDisabled, finishing and isFromResult gate
 * these paths.
 */
package com.bytedance.smash.journeyapps.barcodescanner;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.article.common.monitor.AgileLogWrapper;
import com.bytedance.article.common.image.ConcaveScreenUtils;
import com.bytedance.common.utility.NetworkUtils;
import com.bytedance.common.utility.ViewUtils;
import com.bytedance.router.annotation.RouteUri;
import com.ss.android.common.util.ToastUtils;
import com.ss.android.newmedia.activity.BaseSwipeActivity;
import com.ss.android.qrcode.R;

/**
 * Activity that scans QR codes and barcodes with a {@link DecoratedBarcodeView}.
 */
@RouteUri
public class CaptureActivity extends BaseSwipeActivity implements View.OnClickListener {

    private DecoratedBarcodeView barcodeView;
    private CaptureDecoder decoder;
    private CaptureHelper captureHelper;
    private LinearLayout lightSwitchLayout;
    private TextView lightSwitchText;
    private View lightIcon;
    private TextView networkRemindText;
    private RelativeLayout rootLayout;
    private ScaleFeedbackView scanAreaView;
    private TitleView titleView;
    private View maskView;
    private ScanTranslationAnimatorView scanAnimView;
    private LinearLayout remindJumpLayout;
    private LinearLayout remindPictureLayout;
    /**
     * True on one device brand, where decoding starts on window focus instead of in onResume.
     */
    private boolean isMeizu;
    /**
     * Read once in onCreate; when true, onResume, onPause and onWindowFocusChanged return before
     * doing any decoding work.
     */
    private boolean scanDisabled;
    /**
     * Set by finishScanning; blocks any later startDecode and makes finish wait before closing.
     */
    private boolean finishing;
    /**
     * True after an album pick returns OK, so the next resume or focus stops decoding; cleared by
     * startDecode and by a failed album result.
     */
    private boolean isFromResult;

    /**
     * Runs at most once per decodeSingle, because BarcodeView stops decoding after it delivers a
     * result.
     */
    private ResultCallback scanCallback = new ResultCallback() {
        @Override
        public void onResult(Result result) {
            // A link whose host is on the blocked list is not delivered. The picture-problem hint
            // shows instead, and since decoding has already stopped, scanning resumes only when a
            // click calls resetScanState.
            if (result.isBadFlowUrl()) {
                ToastUtils.showToast(CaptureActivity.this, R.string.qrcode_format_not_support);
                showPictureProblem();
            } else {

                // finishScanning must come before showRemindJump: showRemindJump calls
                // resetScanState, and the startDecode inside it is skipped only because finishing
                // is already set.
                finishScanning();
                showRemindJump();
                QrCodeManager.getInstance().deliverResult(CaptureActivity.this, result);
                //上报结果
                QrCodeTracker.reportQrResult(result);
                QrCodeTracker.reportJump(result);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        captureHelper = new CaptureHelper(this);
        super.onCreate(savedInstanceState);
        captureHelper.init();

        scanDisabled = QrCodeManager.getInstance().isDisabled();
        if (scanDisabled) {
            captureHelper.showDisableHint(R.string.scan_disable_hint_message, R.string.scan_disable_hint_sure);
        }

        initViews();
        initListeners();
        decoder = new CaptureDecoder(this, barcodeView);
        decoder.initializeFromIntent(getIntent(), savedInstanceState);

        // Runs after the decoder and views exist, since both branches of onNetworkChanged use
        // them; it either starts the first decode or shows the offline mask.
        boolean isConnected = NetworkUtils.isNetworkAvailable(this);
        onNetworkChanged(isConnected);

        //兼容meizu手机，page_resume不开解码
        isMeizu = Build.BRAND.equalsIgnoreCase("Meizu");
    }

    public void restartFocus() {
        AgileLogWrapper.logWarn("CaptureActivity", "[restartFocus]");
        decoder.restartFocus();
    }

    /**
     * 开始解码
     */
    private void startDecode() {
        AgileLogWrapper.logWarn("CaptureActivity", "[startDecode]");

        // Skipped while scanning is disabled or the activity is finishing, so a late reset cannot
        // start a new decode.
        if (scanDisabled || finishing) {
            return;
        }
        ScanStatsReporter.markStep(0);
        isFromResult = false;

        AgileLogWrapper.logWarn("CaptureActivity", "startDecode");
        decoder.decodeSingle(scanCallback);
    }

    public void finishScanning() {
        finishing = true;
        finish();
    }

    @Override
    public void finish() {
        // When finishScanning set the flag, the real finish runs 200 ms later through rootLayout's
        // message queue; any other finish records the scan stats and closes at once.
        if (finishing) {
            rootLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    CaptureActivity.super.finish();
                }
            }, 200);
        } else {
            ScanStatsReporter.markStep(1);
            ScanStatsReporter.markStep(3);
            ScanStatsReporter.reportScan(null, 2, -1, -1);
            super.finish();
        }
    }

    /**
     * 停止解码
     */
    private void stopDecoding() {
        AgileLogWrapper.logWarn("CaptureActivity", "[stopDecoding]");
        decoder.stopDecoding();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.smash_capture;
    }

    private void initViews() {
        rootLayout = (RelativeLayout) findViewById(R.id.root);
        titleView = (TitleView) findViewById(R.id.title_view);
        initScanArea();

        maskView = findViewById(R.id.mask);
        barcodeView = (DecoratedBarcodeView) findViewById(R.id.zxing_barcode_scanner);
        networkRemindText = (TextView) findViewById(R.id.tv_remind_network);
        scanAnimView = (ScanTranslationAnimatorView) findViewById(R.id.scan_animate_view);

        titleView.setTextShadow(2.0F, 0.0F, 1.0F, R.color.text_shadow_color);
        titleView.setMoreEnabled(NetworkUtils.isNetworkAvailable(this));
        initWindowFlags();
    }

    /**
     * 摄像头对焦区域
     */
    private void initScanArea() {
        float marginTop;
        //判断屏幕刘海
        if (ConcaveScreenUtils.getNotchStatus(this) == 1) {
            marginTop = ViewUtils.dpToPx(this, 220);
        } else {
            int statusHeight = getImmersedStatusBarHelper().getStatusBarHeight();
            int screenWidth = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
            int screenHeight = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
            float ratio = ((float) screenHeight + statusHeight) / screenWidth;

            if (ratio < 1.95f) {
                marginTop = ViewUtils.dpToPx(this, 160);
            } else {
                marginTop = ViewUtils.dpToPx(this, 220);
            }
        }

        int sideLen = (int) ViewUtils.dpToPx(this, 272.0F);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(sideLen, sideLen);
        params.topMargin = (int) marginTop;
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);

        scanAreaView = new ScaleFeedbackView(this);
        scanAreaView.setBackgroundResource(R.drawable.scan_corner);
        scanAreaView.setId(R.id.iv_scan_area);
        scanAreaView.setLayoutParams(params);

        // Index 1 puts the frame right after the root's first child in drawing order, beneath
        // views that come later.
        rootLayout.addView(scanAreaView, 1);
    }

    private void initWindowFlags() {
        // Notched screens keep the status bar and stop fitting system windows; other screens hide
        // the status bar with the fullscreen flag.
        if (ConcaveScreenUtils.getNotchStatus(this) == 1) {
            getImmersedStatusBarHelper().setFitsSystemWindows(false);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    private void initListeners() {
        titleView.setMoreClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // More stays disabled while the media chooser is open, and onActivityResult
                // enables it again.
                titleView.setMoreEnabled(false);
                ScanStatsReporter.markStep(0);
                QrCodeManager.getInstance().openMediaChooser(CaptureActivity.this);
            }
        });
        captureHelper.bindScanAreaView(scanAreaView);
        captureHelper.bindBarcodeView(barcodeView);
        captureHelper.bindTouchView(barcodeView);
        rootLayout.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (scanDisabled) {
            return;
        }

        // On the brand flagged in onCreate, this work waits for onWindowFocusChanged instead.
        if (!isMeizu) {
            decoder.onResume();
            captureHelper.onResume();
            // 图片处理错误或者扫描结果返回，不开解码
            if (isPictureProblemShown() || isFromResult) {
                stopDecoding();
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (scanDisabled) {
            return;
        }

        if (hasFocus) {
            // 兼容meizu手机，页面resume不开解码，等待页面focus后再开启
            if (isMeizu) {
                decoder.onResume();
                captureHelper.onResume();
                // 图片处理错误或者扫描结果返回，不开解码
                if (isPictureProblemShown() || isFromResult) {
                    stopDecoding();
                }
            }
            scanAreaView.playRelease();
            // The scan animation starts only when no picture error shows and the network is up.
            if (!isPictureProblemShown() && NetworkUtils.isNetworkAvailable(this)) {
                scanAnimView.start();
            }
        } else {
            scanAnimView.stop();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (scanDisabled) {
            return;
        }

        decoder.onPause();
        captureHelper.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        decoder.onDestroy();
        captureHelper.onDestroy();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        decoder.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        decoder.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view gets the key first; the activity handles it only when that returns
        // false.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with RESULT_OK is handled as an album pick, and isFromResult makes the
        // next resume stop decoding. Both branches re-enable More afterwards.
        if (resultCode == RESULT_OK && requestCode == 1) {
            ScanStatsReporter.markStep(1);
            isFromResult = true;
            captureHelper.handleAlbumResult(data);
        } else {
            ScanStatsReporter.markStep(1);
            ScanStatsReporter.markStep(3);
            ScanStatsReporter.reportStatus(2);
            isFromResult = false;
        }
        titleView.setMoreEnabled(true);
    }

    private void setMaskVisibility(int visibility) {
        // Acts only on a real change: the scan animation runs while the mask is hidden and stops
        // while it shows.
        if (maskView.getVisibility() != visibility) {
            maskView.setVisibility(visibility);
            if (visibility != View.VISIBLE) {
                scanAnimView.start();
            } else {
                scanAnimView.stop();
            }
        }
    }

    /**
     * Network State Changed
     *
     * @param isConnected whether the net is connected
     */
    public void onNetworkChanged(boolean isConnected) {
        if (QrCodeManager.getInstance().isDisabled()) {
            return;
        }
        titleView.setMoreEnabled(isConnected);
        if (isConnected) {
            startDecode();
            setMaskVisibility(View.INVISIBLE);
            networkRemindText.setVisibility(View.INVISIBLE);
        } else {

            hideRemindPicture();
            // resetScanState starts decoding and hides the mask, so the stopDecoding and
            // setMaskVisibility(VISIBLE) calls below must come after it to leave decoding off and
            // the mask shown.
            resetScanState();

            // The light is switched off first, because hideLightSwitch keeps the switch visible
            // while it is selected.
            if (isLightOn()) {
                toggleLight();
            }
            hideLightSwitch();
            stopDecoding();

            networkRemindText.setVisibility(View.VISIBLE);
            setMaskVisibility(View.VISIBLE);
        }
    }

    private boolean isLightOn() {
        // The light counts as on only when the switch has been inflated, is visible and is
        // selected.
        return lightSwitchLayout != null
                && lightSwitchLayout.getVisibility() == View.VISIBLE
                && lightSwitchLayout.isSelected();
    }

    private void toggleLight() {
        if (lightIcon == null) {
            return;
        }
        // selected holds the state before the toggle. When the light was on, it goes off, the off
        // icon shows and the text offers to turn it on again.
        boolean selected = lightSwitchLayout.isSelected();
        lightSwitchLayout.setSelected(!selected);
        if (selected) {
            barcodeView.turnLightOff();
        } else {
            barcodeView.turnLightOn();
        }
        int iconResId = selected ? R.drawable.scan_light_off : R.drawable.scan_light_on;
        lightIcon.setBackgroundResource(iconResId);
        int switchTextResId = selected ? R.string.light_on : R.string.light_off;
        lightSwitchText.setText(switchTextResId);
    }

    /**
     * Show-Hide Light Switch
     */
    public void showLightSwitch() {
        if (lightSwitchLayout == null) {
            // Inflated from its ViewStub on first use and reused afterwards; clicks on it go to
            // onClick.
            ViewStub lightSwitchStub = (ViewStub) findViewById(R.id.ll_scan_light_switch);
            lightSwitchLayout = (LinearLayout) lightSwitchStub.inflate();
            lightSwitchText = (TextView) findViewById(R.id.tv_scan_light_switch);
            lightIcon = findViewById(R.id.light_icon);
            lightSwitchLayout.setOnClickListener(this);
        }
        if (lightSwitchLayout.getVisibility() != View.VISIBLE) {
            lightSwitchLayout.setVisibility(View.VISIBLE);
        }
    }

    public void hideLightSwitch() {
        if (lightSwitchLayout != null
                && lightSwitchLayout.getVisibility() == View.VISIBLE
                && !lightSwitchLayout.isSelected()) {
            lightSwitchLayout.setVisibility(View.INVISIBLE);
        }
    }

    public void showRemindJump() {
        if (remindJumpLayout == null) {
            ViewStub remindJumpStub = (ViewStub) findViewById(R.id.scan_remind_jump);
            // A null stub means it is not in the view tree, and the method then does nothing.
            if (remindJumpStub == null) {
                AgileLogWrapper.logDebug("CaptureActivity", "remindJump: Non-MainThread!");
                return;
            }
            remindJumpLayout = (LinearLayout) remindJumpStub.inflate();
        }

        // Clears any picture hint and the mask before the jump hint appears.
        resetScanState();
        remindJumpLayout.setVisibility(View.VISIBLE);
    }


    public void hideRemindPicture() {
        if (remindPictureLayout != null) {
            remindPictureLayout.setVisibility(View.INVISIBLE);
        }
    }

    public void showPictureProblem() {
        if (remindPictureLayout == null) {
            ViewStub remindPictureStub = (ViewStub) findViewById(R.id.scan_remind_picture_problem);
            if (remindPictureStub == null) {
                AgileLogWrapper.logDebug("CaptureActivity", "remindJump: Non-MainThread!");
                return;
            }
            remindPictureLayout = (LinearLayout) remindPictureStub.inflate();
        }
        remindPictureLayout.setVisibility(View.VISIBLE);

        // Turns the light off, hides its switch and covers the preview with the mask, which also
        // stops the scan animation.
        if (isLightOn()) {
            toggleLight();
        }
        hideLightSwitch();
        setMaskVisibility(View.VISIBLE);
    }

    private void resetScanState() {
        if (remindPictureLayout != null) {
            remindPictureLayout.setVisibility(View.INVISIBLE);
        }
        startDecode();
        setMaskVisibility(View.INVISIBLE);
    }

    private boolean isPictureProblemShown() {
        return remindPictureLayout != null && remindPictureLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * 设置解码参数
     */
    public void applyDecodeArea(DecodeParamAdjuster adjuster) {
        barcodeView.setDecodeArea(adjuster);
    }

    /**
     * mask是否显示着
     */
    public boolean isMaskVisible() {
        return maskView != null && maskView.getVisibility() == View.VISIBLE;
    }

    /**
     * 设置前后置摄像头
     */
    public void setCameraFacing(int cameraFacing) {
        decoder.setCameraFacing(cameraFacing);
    }

    @Override
    public void onClick(View v) {
        // While the picture hint shows, any click resets scanning and is never taken as a light
        // toggle.
        if (isPictureProblemShown()) {
            // 解码图片错误，点成 picture_problem item 时 reset
            resetScanState();
            return;
        }
        int id = v.getId();
        if (id == R.id.ll_remind_light) {
            toggleLight();
        }
    }
}
