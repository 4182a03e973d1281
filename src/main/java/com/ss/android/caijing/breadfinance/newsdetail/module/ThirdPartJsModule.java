/*
 * Receives handler calls from page JavaScript through the jsbridge static module and turns them
 * into native actions. callHandler first maps the handler name to an action index, then runs that
 * action: viewLargeImages opens the image viewer with the call's map, docSizeChange posts the
 * image size, and transcoding hides the loading overlay. Any other name falls through both
 * switches and does nothing. No callback is invoked on any path.
 */
package com.ss.android.caijing.breadfinance.newsdetail.module;

import com.apkfuns.jsbridge.module.JBCallback;
import com.apkfuns.jsbridge.module.JBMap;
import com.apkfuns.jsbridge.module.JSBridgeMethod;
import com.apkfuns.jsbridge.module.JsStaticModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.breadfinance.newsdetail.NewsDetailView;

import org.json.JSONException;

public class ThirdPartJsModule extends JsStaticModule {
    public static ChangeQuickRedirect changeQuickRedirect;

    @JSBridgeMethod
    public void callHandler(String js2Java, JBMap jbMap, JBCallback jbCallback) throws JSONException {
        // When PatchProxy reports a replacement for this method, the call goes to it and the body
        // below is skipped; the same guard opens every method in these files.
        if (PatchProxy.isSupport(new Object[]{js2Java, jbMap, jbCallback}, this, changeQuickRedirect, false, 5499, new Class[]{String.class, JBMap.class, JBCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{js2Java, jbMap, jbCallback}, this, changeQuickRedirect, false, 5499, new Class[]{String.class, JBMap.class, JBCallback.class}, Void.TYPE);
            return;
        }
        // Map the handler name to an action index; unknown names stay at -1
        int action = -1;
        // The hash only narrows the candidates; each case still confirms the exact name with
        // equals, since different strings can share a hash.
        switch (js2Java.hashCode()) {
            case -2085857262:
                if (js2Java.equals("transcoding")) {
                    action = 2;
                }
                break;
            case -1279240786:
                if (js2Java.equals("viewLargeImages")) {
                    action = 0;
                }
                break;
            case -236431767:
                if (js2Java.equals("docSizeChange")) {
                    action = 1;
                }
                break;
            default:
                break;
        }
        switch (action) {
            case 0:
                NewsDetailJsApi.openImageViewer(jbMap, getContext());
                return;
            case 1:
                NewsDetailJsApi.postImageSize(jbMap);
                return;
            case 2:
                // The overlay is hidden only when the module's context is a NewsDetailView; in any
                // other context transcoding has no effect.
                if (getContext() instanceof NewsDetailView) {
                    ((NewsDetailView) getContext()).hideLoadingOverlay();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
