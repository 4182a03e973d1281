/*
 * Runs a full-screen camera QR scanner and acts on the decoded text. onCreate binds CameraScanner
 * to the qrcode view with a result callback, and onStart resumes scanning once the camera
 * permission is held or granted. onStop and onDestroy stop and release the scanner. A non-null
 * result is tried first as a Router route, then as a web URL for BreadWebViewActivity, and
 * otherwise it is shown as a toast; after any of these the activity finishes.
 */
package com.ss.android.caijing.breadfinance.common.debugmode

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Patterns
import android.view.WindowManager
import android.webkit.URLUtil
import com.bytedance.router.Router
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.BreadApplication
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.SingleFragmentActivity
import com.ss.android.caijing.breadfinance.reactnative.BreadWebViewActivity
import com.ss.android.caijing.breadfinance.uiwidgets.CenterToast
import com.ss.android.common.util.ToastUtils
import com.ss.android.caijing.stock.env.permission.PermissionHelper
import com.ss.android.lark.qrcode.CameraScanner

class QrCodeScanActivity : SingleFragmentActivity() {
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(savedInstanceState), this, quickRedirect, false, 2371, arrayOf(Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(savedInstanceState), this, quickRedirect, false, 2371, arrayOf(Bundle::class.java), Void.TYPE)
            return
        }
        super.onCreate(savedInstanceState)

        // This is set before setContentView, so the scan layout is shown without the status bar.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_qrcode_scan)
        CameraScanner.init(this, R.id.qrcode, object : CameraScanner.ResultCallback {
            override fun onResult(result: String?) {
                if (PatchProxy.isSupport(arrayOf<Any?>(result), this, quickRedirect, false, 2377, arrayOf(String::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any?>(result), this, quickRedirect, false, 2377, arrayOf(String::class.java), Void.TYPE)
                    return
                }

                // A null result pauses the scanner and keeps the activity open. Any non-null
                // result, even an empty one, ends in finish.
                if (result != null) {
                    // Router gets the first try. A result it can turn into an intent opens that
                    // screen directly.
                    val intent = Router.buildRoute(this@QrCodeScanActivity, result).buildIntent()
                    if (intent != null) {
                        startActivity(intent)
                    } else if (result.isNotEmpty()) {
                        // Either the WEB_URL pattern or URLUtil.isValidUrl is enough, so text
                        // without a scheme can still reach the web view when the pattern accepts
                        // it.
                        if (Patterns.WEB_URL.matcher(result).matches() || URLUtil.isValidUrl(result)) {
                            BreadWebViewActivity.openWebView(this@QrCodeScanActivity, result)
                        } else {
                            // Text that is neither a route nor a URL is shown as it is in a
                            // CenterToast, with 3000 passed as the last argument.
                            CenterToast.showToast(this@QrCodeScanActivity, result, 3000)
                        }
                    }
                    finish()
                } else {
                    CameraScanner.pause()
                }
            }
        })
    }

    override fun onStart() {
        if (PatchProxy.isSupport(arrayOf<Any?>(), this, quickRedirect, false, 2372, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(), this, quickRedirect, false, 2372, arrayOf(), Void.TYPE)
            return
        }
        super.onStart()
        val permission = Manifest.permission.CAMERA
        // If the camera permission is already held, scanning resumes right away. Otherwise it
        // resumes only from the permission callback below.
        if (PermissionHelper.hasPermission(this, permission)) {
            CameraScanner.resume()
        } else {
            // This asks for CAMERA alone under request code 1, which is why the callback reads
            // only the first grant result.
            PermissionHelper.getInstance().requestPermissions(this, 1, arrayOf(permission), arrayOf(""), object : PermissionHelper.PermissionCallback {

                override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>?, grantResults: IntArray?) {
                    if (PatchProxy.isSupport(arrayOf<Any?>(requestCode, permissions, grantResults), this, quickRedirect, false, 2378, arrayOf(Int::class.java, Array<String>::class.java, IntArray::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf<Any?>(requestCode, permissions, grantResults), this, quickRedirect, false, 2378, arrayOf(Int::class.java, Array<String>::class.java, IntArray::class.java), Void.TYPE)
                        return
                    }

                    // Android can deliver an empty grant array when the request is interrupted. In
                    // that case the method returns without resuming and without a toast.
                    if (grantResults == null || grantResults.isEmpty()) {
                        return
                    }
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        CameraScanner.resume()
                    } else {
                        // On denial only a hint is shown; the screen stays open and the scanner is
                        // not resumed.
                        ToastUtils.showToast(BreadApplication.getInstance(), getString(R.string.permission_denied_hint))
                    }
                }
            })
        }
    }

    override fun onStop() {
        if (PatchProxy.isSupport(arrayOf<Any?>(), this, quickRedirect, false, 2373, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(), this, quickRedirect, false, 2373, arrayOf(), Void.TYPE)
            return
        }
        super.onStop()
        // Stops the scanner each time the activity leaves the screen, and onStart resumes it on
        // return.
        CameraScanner.stop()
    }

    override fun onDestroy() {
        if (PatchProxy.isSupport(arrayOf<Any?>(), this, quickRedirect, false, 2374, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(), this, quickRedirect, false, 2374, arrayOf(), Void.TYPE)
            return
        }
        super.onDestroy()
        // This release is paired with the CameraScanner.init call in onCreate.
        CameraScanner.release()
    }
}
