/*
 * Receives named requests from a web page over the JavaScript bridge and turns each one into a
 * native action: reading app and account data, showing share UI, opening screens, toasts, titles,
 * follow changes and event posts. The public call method switches on the request name and hands
 * the params map and the page's callback to a private helper. Most helpers reach the hosting
 * screen through getContext(), casting it to LinkDetailActivity or NewsDetailJsListener, and do
 * nothing when the host is neither. Others post EventBus events or start activities. Replies
 * travel back as JSONObject values through JBCallback, usually shaped as code plus msg.
 */
package com.ss.android.caijing.breadfinance.newsdetail.module;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.apkfuns.jsbridge.module.JBArray;
import com.apkfuns.jsbridge.module.JBCallback;
import com.apkfuns.jsbridge.module.JBMap;
import com.apkfuns.jsbridge.module.JSBridgeMethod;
import com.apkfuns.jsbridge.module.JsStaticModule;
import com.bytedance.router.h;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.breadapi.response.pgc.FollowResponse;
import com.ss.android.caijing.breadfinance.account.AccountManager;
import com.ss.android.caijing.breadfinance.login.LoginDialog;
import com.ss.android.caijing.breadfinance.login.home.HomeLoginActivity;
import com.ss.android.caijing.breadfinance.newsdetail.activity.LinkDetailActivity;
import com.ss.android.caijing.breadfinance.newsdetail.activity.PDFViewerActivity;
import com.ss.android.caijing.breadfinance.newsdetail.event.ClearEvent;
import com.ss.android.caijing.breadfinance.newsdetail.event.EmptyEvent;
import com.ss.android.caijing.breadfinance.newsdetail.event.UrlRatioEvent;
import com.ss.android.caijing.breadfinance.pgc.follow.FollowPresenter;
import com.ss.android.caijing.breadfinance.utils.AppUtils;
import com.ss.android.caijing.breadfinance.utils.EnterFrom;
import com.ss.android.common.applog.AppLog;
import com.ss.android.common.applog.AppLogParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bridge module with two entry points, call and registerHandler. An unknown method or action name
 * falls into the default branch of its switch and gets no reply, so the page's callback is never
 * applied for it.
 */
public class StaticModule extends JsStaticModule {

    /**
     * Hook that PatchProxy checks at the top of every method here and in the anonymous follow
     * callback; when it reports support, accessDispatch runs in place of the body.
     */
    public static ChangeQuickRedirect patchRedirect;

    @JSBridgeMethod
    public void call(String method, JBMap params, JBCallback callback) throws JSONException {
        // Same guard shape as in every method: if patchRedirect supports this call for the numeric
        // key shown, accessDispatch receives the same arguments and the return skips the original
        // body. Changing a method's parameters means changing both the Object array and the Class
        // array in step.
        if (PatchProxy.isSupport(new Object[]{method, params, callback}, this, patchRedirect, false, 5467, new Class[]{String.class, JBMap.class, JBCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{method, params, callback}, this, patchRedirect, false, 5467, new Class[]{String.class, JBMap.class, JBCallback.class}, Void.TYPE);
            return;
        }
        // A switch on String compares with equals, so request names are case-sensitive, and a null
        // method throws NullPointerException before any case runs.
        switch (method) {
            case "viewLargeImages":
                // Only the image viewer is opened; this request never applies callback.
                NewsDetailJsApi.openImageViewer(params, getContext());
                break;
            case "appInfo": {
                // The reply collects the app label, version name, version code, update version and
                // app id, and adds device and user ids only when they are present.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("appName", AppUtils.getAppLabel(getContext()));
                    jsonObject.put("appVersion", AppUtils.getVersionName());
                    jsonObject.put("versionCode", AppUtils.getVersionCode(getContext()));
                    jsonObject.put("updateVersion", com.ss.android.caijing.breadfinance.base.BaseConstants.updateVersionCode);
                    jsonObject.put("aid", AppLog.getAppId());

                    // device_id is left out when the stored id is empty; otherwise it is put as a
                    // Long, so the page gets a number rather than a string.
                    if (!TextUtils.isEmpty(AppLog.getDeviceId())) {
                        jsonObject.put("device_id", Long.valueOf(AppLog.getDeviceId()));
                    }

                    // The uid is looked up twice through AccountManager, once for the emptiness
                    // test and once for the value; user_id is added only for a signed-in account
                    // with a non-empty uid.
                    if (!TextUtils.isEmpty(AccountManager.Companion.from(getContext()).getUid())) {
                        jsonObject.put("user_id", Long.valueOf(AccountManager.Companion.from(getContext()).getUid()));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The object is sent even after a JSONException, so the page then receives only
                // the fields put before the failure.
                callback.apply(jsonObject);
                break;
            }

            case "registShareInfo": {
                // The host is told first, then the page always gets code 0 with an empty msg,
                // because registShareInfo returns nothing that could report failure.
                registShareInfo(params);//APP接收上报的JS分享信息
                JSONObject respData = new JSONObject();
                try {
                    respData.put("code", 0);
                    respData.put("msg", "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.apply(respData);

                break;
            }

            case "showShareButton": {
                // As with registShareInfo, the reply is code 0 whether or not the host showed
                // anything, including when the platform array was empty.
                showShareButton(params);//显示分享按钮
                JSONObject respData = new JSONObject();
                try {
                    respData.put("code", 0);
                    respData.put("msg", "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.apply(respData);
                break;
            }

            // No reply is sent for callShare; the share sheet itself is the only result.
            case "callShare":
                //显示分享框
                callShare(params);
                break;

            case "goH5":
                //打开H5页面
                openH5(params);
                break;

            case "openPDF":
                //打开PDF
                openPdf(params);
                break;

            // The callback is passed on rather than answered here, so the page hears back only
            // when the host applies it.
            case "login":
                login(params, callback);
                break;

            case "articleDeleted":
                //新闻删除了
                handleArticleDeleted(params);
                break;

            // Size changes go to NewsDetailJsApi without a reply to the page.
            case "docSizeChange":
                NewsDetailJsApi.postImageSize(params);
                break;
            // Like login, this stores the callback with the host instead of replying at once.
            case "portfoliosLimitLogin":
                showPortfolioLoginLimit(params, callback);
                break;
            case "goSchema":
                openSchema(params);
                break;
            case "registShortNewsShareInfo":
                registShortNewsShareInfo(params);
                break;
            case "registSharePictureInfo":
                registSharePictureInfo(params);
                break;
            // Follow and unfollow requests arrive under this name; the reply comes later from the
            // FollowPresenter callback.
            case "page_state_change":
                updateFollowStatus(params, callback);
                break;
            case "headerHeight":
                updateHeaderHeight(params);
                break;
            // Takes no params; the reply is built only from AppLog common parameters.
            case "apiParam":
                collectAppLogParams(callback);
                break;
            case "logout":
                //登出账号
                clearUserSession();
                break;
            case "close":
                //关闭WebView
                finishActivity();
                break;
            case "shareWebviewScreenShots":
                //截屏或者长图分享
                captureScreenShotShare(params, callback);
                break;
            case "toast":
                //Native吐丝，替代window.alert
                showToast(params, callback);
                break;

            case "takePicture":
                openCamera(params, callback);
                break;

            case "setTitle":
                setTitle(params, callback);
                break;
            case "goThirdPartyWeb":
                openThirdPartyWeb(params);
                break;
            case "setValue":
                checkKeyValue(params);
                break;
            case "getValue":
                respondWithMessage(params, callback);
                break;
            // The reply is the parsed output of LinkDetailActivity.formatUrl, or code 1 when
            // parsing fails.
            case "getAnnoDetail":
                loadLinkContent(params, callback);
                break;
            // Fire-and-forget: the page gets no reply, only subscribers of EmptyEvent react.
            case "tellPageStatus":
                postLoadedEvent(params);
                break;
            default:
                break;
        }
    }

    /**
     * 加载到公告内容
     */
    private void loadLinkContent(JBMap params, JBCallback callback) {
        // The reply depends on result parsing as a JSON object, and result starts out empty.
        if (PatchProxy.isSupport(new Object[]{params, callback}, this, patchRedirect, false, 5468, new Class[]{JBMap.class, JBCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params, callback}, this, patchRedirect, false, 5468, new Class[]{JBMap.class, JBCallback.class}, Void.TYPE);
            return;
        }
        // result stays at its empty default when url is missing or empty or the host is not a
        // LinkDetailActivity; JSONObject cannot parse that, so those cases reach the catch and the
        // page receives code 1 with the parse message instead of data.
        String result = "";
        if (params.hasKey("url") && getContext() instanceof LinkDetailActivity) {
            String anno = params.getString("url");
            if (!TextUtils.isEmpty(anno)) {
                result = ((LinkDetailActivity) getContext()).formatUrl(anno);
            }
        }
        JSONObject jsonObject = null;
        try {
            // formatUrl must return the text of a JSON object; an array or plain text also ends in
            // the catch branch.
            jsonObject = new JSONObject(result);
            callback.apply(jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
            respondResult(callback, 1, e.getMessage());
        }
    }

    /**
     * 加载完毕
     */
    private void postLoadedEvent(JBMap params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, patchRedirect, false, 5469, new Class[]{JBMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, patchRedirect, false, 5469, new Class[]{JBMap.class}, Void.TYPE);
            return;
        }
        // Only a type of exactly "loaded" posts EmptyEvent; any other value, an empty one or a
        // missing key does nothing.
        if (params.hasKey("type")) {
            String result = params.getString("type");
            if (!TextUtils.isEmpty(result)) {
                if ("loaded".equals(result)) {
                    EventBus.getDefault().post(new EmptyEvent());
                }
            }
        }
    }

    /**
     * 参数不为空时返回成功结果
     */
    private void respondWithMessage(JBMap params, JBCallback callback) {
        if (PatchProxy.isSupport(new Object[]{params, callback}, this, patchRedirect, false, 5470, new Class[]{JBMap.class, JBCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params, callback}, this, patchRedirect, false, 5470, new Class[]{JBMap.class, JBCallback.class}, Void.TYPE);
            return;
        }
        // A reply is sent only for a non-null, non-empty params map; otherwise callback is never
        // applied. This reply uses the key "message", while respondResult uses "msg".
        if (params != null && !params.isEmpty()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("code", 0);
                jsonObject.put("message", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            callback.apply(jsonObject);
        }
    }

    /**
     * 检查 key和value 是否合法
     */
    private void checkKeyValue(JBMap params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, patchRedirect, false, 5471, new Class[]{JBMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, patchRedirect, false, 5471, new Class[]{JBMap.class}, Void.TYPE);
            return;
        }
        if (params != null && getContext() != null) {
            if (params.hasKey("key") && params.hasKey("value")) {

            }
        }
    }

    /**
     * h5与native的通用约定，作用是将AppLog中的通用参数都传给h5
     */
    private void collectAppLogParams(JBCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, patchRedirect, false, 5472, new Class[]{JBCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, patchRedirect, false, 5472, new Class[]{JBCallback.class}, Void.TYPE);
            return;
        }
        // Builds a flat JSON object of string values from AppLogParams, one key per common
        // parameter.
        JSONObject jsonObject = new JSONObject();
        Map<String, String> params = new HashMap<>();
        // putCommonParams fills the HashMap in place; the true flag is passed through as given.
        AppLogParams.putCommonParams(params, true);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry != null) {
                try {
                    // Entries with a null key or value are skipped, and a failing put is caught
                    // per entry, so one bad entry drops only itself rather than the whole reply.
                    if (entry.getKey() != null && entry.getValue() != null) {
                        jsonObject.put(entry.getKey(), entry.getValue());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The reply is sent even when no parameters were added, giving the page an empty object.
        callback.apply(jsonObject);
    }

    /**
     * 清除当前用户session
     */
    private void clearUserSession() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5473, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5473, new Class[0], Void.TYPE);
            return;
        }
        // logout receives null as its argument; the page gets no reply to this request.
        AccountManager.Companion.from(getContext()).logout(null);
    }

    /**
     * 关闭Activity
     */
    private void finishActivity() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5474, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5474, new Class[0], Void.TYPE);
            return;
        }
        // The close request is ignored unless the host is a LinkDetailActivity; other
        // NewsDetailJsListener hosts stay open.
        if (getContext() instanceof LinkDetailActivity) {
            ((LinkDetailActivity) getContext()).finish();
        }
    }

    /**
     * 截屏或者长按页面截图-分享
     */
    private void captureScreenShotShare(JBMap params, JBCallback callback) {
        if (PatchProxy.isSupport(new Object[]{params, callback}, this, patchRedirect, false, 5475, new Class[]{JBMap.class, JBCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params, callback}, this, patchRedirect, false, 5475, new Class[]{JBMap.class, JBCallback.class}, Void.TYPE);
            return;
        }
        // A null params map ends the request before anything is read, and no reply is sent on any
        // path of this method.
        if (params == null) {
            return;
        }
        ArrayList<String> platforms = new ArrayList<>();
        if (params.hasKey("platform") && params.getJBArray("platform") != null) {
            JBArray array = params.getJBArray("platform");

            // An empty platform array returns at once; a missing platform key skips the loop and
            // leaves the list empty instead.
            if (array.isEmpty()) {
                return;
            }

            for (int i = 0; i < array.size(); i++) {
                platforms.add(array.getString(i));
            }
        }

        int height = 0;
        // height defaults to 0 and the page defaults to an empty string when their keys are
        // absent.
        if (params.hasKey("height")) {
            height = params.getInt("height");
        }

        String shareUrl = "";
        if (params.hasKey("page")) {
            shareUrl = params.getString("page");
        }
    }

    /**
     * Native吐丝
     */
    private void showToast(JBMap params, JBCallback callback) {
        if (PatchProxy.isSupport(new Object[]{params, callback}, this, patchRedirect, false, 5476, new Class[]{JBMap.class, JBCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params, callback}, this, patchRedirect, false, 5476, new Class[]{JBMap.class, JBCallback.class}, Void.TYPE);
            return;
        }
        String content = "";
        if (params.hasKey("text")) {
            content = params.getString("text");
        }
        String iconType = "";
        if (params.hasKey("icon_type")) {
            iconType = params.getString("icon_type");
        }

        // Missing or empty text returns without applying callback, so the page waits on no reply
        // for that case.
        if (content == null || content.length() <= 0) {
            return;
        }
        // The callback goes to the activity along with the text, and the activity decides when to
        // reply.
        if (getContext() instanceof LinkDetailActivity) {
            ((LinkDetailActivity) getContext()).showToast(content, callback);
        }

    }

    /**
     * 打开摄像头
     */
    private void openCamera(JBMap params, JBCallback callback) {
        if (PatchProxy.isSupport(new Object[]{params, callback}, this, patchRedirect, false, 5477, new Class[]{JBMap.class, JBCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params, callback}, this, patchRedirect, false, 5477, new Class[]{JBMap.class, JBCallback.class}, Void.TYPE);
            return;
        }
        // Both values default to empty strings when their keys are missing.
        String cameraType = "";
        if (params.hasKey("type")) {
            cameraType = params.getString("type");
        }
        String from = "";
        if (params.hasKey("from")) {
            from = params.getString("from");
        }
        // Only type "camera" continues. The full params map and callback go to the activity so it
        // can answer after the permission result; other types and non-LinkDetailActivity hosts get
        // no reply.
        if ("camera".equals(cameraType) && getContext() instanceof LinkDetailActivity) {
            ((LinkDetailActivity) getContext()).requestCameraPermission(params, callback);
        }
    }

    /**
     * 设置Native Title
     */
    private void setTitle(JBMap params, JBCallback callback) {
        if (PatchProxy.isSupport(new Object[]{params, callback}, this, patchRedirect, false, 5478, new Class[]{JBMap.class, JBCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params, callback}, this, patchRedirect, false, 5478, new Class[]{JBMap.class, JBCallback.class}, Void.TYPE);
            return;
        }
        // Missing title or subTitle stay null rather than empty and are passed to setNativeTitle
        // as null; the activity owns the reply.
        String title = null;
        if (params.hasKey("title")) {
            title = params.getString("title");
        }

        String subTitle = null;
        if (params.hasKey("subTitle")) {
            subTitle = params.getString("subTitle");
        }

        if (getContext() instanceof LinkDetailActivity) {
            ((LinkDetailActivity) getContext()).setNativeTitle(title, subTitle, callback);
        }
    }

    /**
     * Turns a page's follow state into a follow or unfollow request via FollowPresenter, replying
     * through respondResult once the presenter calls back.
     */
    private void updateFollowStatus(JBMap params, JBCallback callback) {
        if (PatchProxy.isSupport(new Object[]{params, callback}, this, patchRedirect, false, 5479, new Class[]{JBMap.class, JBCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params, callback}, this, patchRedirect, false, 5479, new Class[]{JBMap.class, JBCallback.class}, Void.TYPE);
            return;
        }
        // Each field defaults to an empty string when its key is absent; type is read but plays no
        // part in the branch below.
        String id = "";
        if (params.hasKey("id")) {
            id = params.getString("id");
        }
        String type = "";
        if (params.hasKey("type")) {
            type = params.getString("type");
        }
        String status = "";
        if (params.hasKey("status")) {
            status = params.getString("status");
        }
        // Built before the id and status check, but used only when one of the two presenter calls
        // runs; the methods capture callback, so the page's reply arrives asynchronously.
        FollowPresenter.FollowCallback followCallback = new FollowPresenter.FollowCallback() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onSuccess(@NotNull FollowResponse response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, patchRedirect, false, 5497, new Class[]{FollowResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, patchRedirect, false, 5497, new Class[]{FollowResponse.class}, Void.TYPE);
                    return;
                }
                // Success maps to code 0 with an empty msg.
                respondResult(callback, 0, "");
            }

            @Override
            public void onFailed() {
                // onFailed replies code 1 with an empty msg, and onException replies code 1 with
                // the throwable's message.
                respondResult(callback, 1, "");
            }

            @Override
            public void onException(@NotNull Throwable e) {
                if (PatchProxy.isSupport(new Object[]{e}, this, patchRedirect, false, 5498, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{e}, this, patchRedirect, false, 5498, new Class[]{Throwable.class}, Void.TYPE);
                    return;
                }
                respondResult(callback, 1, e.getMessage());
            }
        };

        //id=baidu&type=stock&status=0
        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(status)) {
            FollowPresenter presenter = new FollowPresenter(getContext());
            // Statuses "0" and "2" follow, "1" and "3" unfollow; any other status, or an empty id
            // or status, makes no call and sends no reply. 9005 is passed unchanged to both
            // presenter calls.
            if (status.equals(String.valueOf(0)) || status.equals(String.valueOf(2))) {
                presenter.follow(id, 9005, followCallback);
            } else if (status.equals(String.valueOf(1)) || status.equals(String.valueOf(3))) {
                presenter.unfollow(id, 9005, followCallback);
            }
        }

    }

    /**
     * Sends the common reply shape of code plus msg; callers in this class use 0 for success and 1
     * for failure, and msg may be null when an exception carries no message.
     */
    private void respondResult(JBCallback callback, int code, String msg) {
        if (PatchProxy.isSupport(new Object[]{callback, new Integer(code), msg}, this, patchRedirect, false, 5480, new Class[]{JBCallback.class, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback, new Integer(code), msg}, this, patchRedirect, false, 5480, new Class[]{JBCallback.class, Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", code);
            jsonObject.put("msg", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply is applied even if a put failed, in which case the object may be missing keys.
        callback.apply(jsonObject);
    }

    /**
     * Unlike call, the callback here is handed to the host to keep for later replies instead of
     * being answered at once; only registShareCallback is recognised, and null action throws in
     * the String switch.
     */
    @JSBridgeMethod
    public void registerHandler(String action, JBCallback callback) {
        if (PatchProxy.isSupport(new Object[]{action, callback}, this, patchRedirect, false, 5482, new Class[]{String.class, JBCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{action, callback}, this, patchRedirect, false, 5482, new Class[]{String.class, JBCallback.class}, Void.TYPE);
            return;
        }
        switch (action) {
            case "registShareCallback":
                registerShareCallback(callback);
                break;
            default:
                break;
        }

    }

    private void registShareInfo(JBMap params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, patchRedirect, false, 5483, new Class[]{JBMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, patchRedirect, false, 5483, new Class[]{JBMap.class}, Void.TYPE);
            return;
        }
        // The whole params map goes to the host unparsed, and hosts that do not implement
        // NewsDetailJsListener ignore it.
        if (getContext() instanceof NewsDetailJsListener) {
            ((NewsDetailJsListener) getContext()).onRegistShareInfo(params);//APP接收上报的JS分享信息
        }
    }

    private void registShortNewsShareInfo(JBMap params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, patchRedirect, false, 5484, new Class[]{JBMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, patchRedirect, false, 5484, new Class[]{JBMap.class}, Void.TYPE);
            return;
        }
        // Same forwarding as registShareInfo, for the short-news share payload.
        if (getContext() instanceof NewsDetailJsListener) {
            ((NewsDetailJsListener) getContext()).onRegistShortNewsShareInfo(params);
        }
    }

    private void registSharePictureInfo(JBMap params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, patchRedirect, false, 5485, new Class[]{JBMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, patchRedirect, false, 5485, new Class[]{JBMap.class}, Void.TYPE);
            return;
        }
        // Same forwarding again, for the picture share payload.
        if (getContext() instanceof NewsDetailJsListener) {
            ((NewsDetailJsListener) getContext()).onRegistSharePictureInfo(params);
        }
    }

    private void showShareButton(JBMap params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, patchRedirect, false, 5486, new Class[]{JBMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, patchRedirect, false, 5486, new Class[]{JBMap.class}, Void.TYPE);
            return;
        }
        // platform is read without a hasKey check; a null array or a null params skips the host
        // call entirely.
        if (params != null && params.getJBArray("platform") != null) {
            JBArray array = params.getJBArray("platform");

            // An empty array returns before the host is reached, so no share button is requested.
            if (array.isEmpty()) {
                return;
            }

            // Platform strings are copied in array order into a plain ArrayList, which is what the
            // listener takes instead of the bridge's JBArray.
            ArrayList<String> platforms = new ArrayList<>();
            for (int i = 0; i < array.size(); i++) {
                platforms.add(array.getString(i));
            }
            if (getContext() instanceof NewsDetailJsListener) {
                ((NewsDetailJsListener) getContext()).onShowShareButton(platforms);//显示分享按钮
            }
        }
    }

    private void updateHeaderHeight(JBMap params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, patchRedirect, false, 5487, new Class[]{JBMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, patchRedirect, false, 5487, new Class[]{JBMap.class}, Void.TYPE);
            return;
        }
        // Both height and url must be present; height is read as a double, and the pair is posted
        // as a UrlRatioEvent for any subscriber.
        if (params != null && params.hasKey("height") && params.hasKey("url")) {
            double height = params.getDouble("height");
            String url = params.getString("url");
            EventBus.getDefault().post(new UrlRatioEvent(url, height));
        }

    }

    private void callShare(JBMap params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, patchRedirect, false, 5488, new Class[]{JBMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, patchRedirect, false, 5488, new Class[]{JBMap.class}, Void.TYPE);
            return;
        }
        // Same platform parsing as showShareButton: null or empty arrays stop the call, otherwise
        // the ordered list goes to onCallShare.
        if (params != null && params.getJBArray("platform") != null) {
            JBArray array = params.getJBArray("platform");

            if (array.isEmpty()) {
                return;
            }
            ArrayList<String> platforms = new ArrayList<>();
            for (int i = 0; i < array.size(); i++) {
                platforms.add(array.getString(i));
            }
            if (getContext() instanceof NewsDetailJsListener) {
                ((NewsDetailJsListener) getContext()).onCallShare(platforms);
            }
        }
    }

    private void openH5(JBMap params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, patchRedirect, false, 5489, new Class[]{JBMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, patchRedirect, false, 5489, new Class[]{JBMap.class}, Void.TYPE);
            return;
        }
        // The params map is passed whole; the host reads the target page from it.
        if (getContext() instanceof NewsDetailJsListener) {
            ((NewsDetailJsListener) getContext()).onOpenH5(params);
        }
    }

    private void openPdf(JBMap params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, patchRedirect, false, 5490, new Class[]{JBMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, patchRedirect, false, 5490, new Class[]{JBMap.class}, Void.TYPE);
            return;
        }
        // On SDK versions below LOLLIPOP the request is dropped without opening anything or
        // replying.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // ClearEvent is posted before startActivity is called, so subscribers receive it ahead of
        // the viewer launch.
        EventBus.getDefault().post(new ClearEvent());
        // url and title are read without hasKey checks and passed straight into the viewer intent.
        getContext().startActivity(PDFViewerActivity.newIntent(getContext(), params.getString("url"), params.getString("title")));
    }

    private void login(JBMap params, JBCallback callback) {
        if (PatchProxy.isSupport(new Object[]{params, callback}, this, patchRedirect, false, 5491, new Class[]{JBMap.class, JBCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params, callback}, this, patchRedirect, false, 5491, new Class[]{JBMap.class, JBCallback.class}, Void.TYPE);
            return;
        }
        // The login screen starts first, then the callback is stored with the host; nothing here
        // applies it, so the page's answer depends on the host after login.
        getContext().startActivity(HomeLoginActivity.createIntent(getContext()));
        if (getContext() instanceof NewsDetailJsListener) {
            ((NewsDetailJsListener) getContext()).setLoginCallback(callback);
        }
    }

    private void registerShareCallback(JBCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, patchRedirect, false, 5492, new Class[]{JBCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, patchRedirect, false, 5492, new Class[]{JBCallback.class}, Void.TYPE);
            return;
        }
        // Only a LinkDetailActivity host keeps the share callback; in any other host the
        // registration is lost silently.
        if (getContext() instanceof LinkDetailActivity) {
            ((LinkDetailActivity) getContext()).setShareCallback(callback);
        }
    }

    private void handleArticleDeleted(JBMap params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, patchRedirect, false, 5493, new Class[]{JBMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, patchRedirect, false, 5493, new Class[]{JBMap.class}, Void.TYPE);
            return;
        }
        // Any exception inside, such as one raised while reading params, is printed and swallowed,
        // so the page sees no error and gets no reply.
        try {
            String articleType = params.getString("articleType");
            String articleId = "";
            // articleType picks the id key, case-insensitively: "news" and "weitoutiao" read
            // groupId, "announcement" reads id, "wallStreetNews" reads wallStreetId; an unknown
            // type leaves articleId empty.
            if ("news".equalsIgnoreCase(articleType)) {
                articleId = params.getString("groupId");
            } else if ("announcement".equalsIgnoreCase(articleType)) {
                articleId = params.getString("id");
            } else if ("wallStreetNews".equalsIgnoreCase(articleType)) {
                articleId = params.getString("wallStreetId");
            } else if ("weitoutiao".equalsIgnoreCase(articleType)) {
                articleId = params.getString("groupId");
            }

            // A missing or empty id, which includes every unrecognised articleType, ends the call
            // before anything is cleared.
            if (articleId == null || articleId.isEmpty()) {
                return;
            }

            // Only announcements are cleared by plain id; every other accepted type,
            // wallStreetNews included, goes through clearNewsByGroupId.
            if ("announcement".equalsIgnoreCase(articleType)) {
                NewsDetailJsApi.clearNewsById(articleId);
            } else {
                NewsDetailJsApi.clearNewsByGroupId(articleId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showPortfolioLoginLimit(JBMap params, JBCallback callback) {
        if (PatchProxy.isSupport(new Object[]{params, callback}, this, patchRedirect, false, 5494, new Class[]{JBMap.class, JBCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params, callback}, this, patchRedirect, false, 5494, new Class[]{JBMap.class, JBCallback.class}, Void.TYPE);
            return;
        }
        if (params == null) {
            return;
        }
        // The callback is stored before the wording check, so it stays with the host even when no
        // dialog appears.
        if (getContext() instanceof NewsDetailJsListener) {
            ((NewsDetailJsListener) getContext()).setLoginCallback(callback);
        }
        int code = params.getInt("code");

        // An empty or missing wording skips the dialog; a non-empty one shows LoginDialog with the
        // PORTFOLIO entry source.
        String wording = params.getString("wording");
        if (!TextUtils.isEmpty(wording)) {
            LoginDialog.show(getContext(), wording, EnterFrom.PORTFOLIO);
        }
    }

    private void openSchema(JBMap params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, patchRedirect, false, 5495, new Class[]{JBMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, patchRedirect, false, 5495, new Class[]{JBMap.class}, Void.TYPE);
            return;
        }
        // schema is read once for the emptiness test and again for use; null params or an empty
        // schema skip navigation.
        if (params != null && !TextUtils.isEmpty(params.getString("schema"))) {
            String schemaStr = params.getString("schema");
            Intent otherIntent = h.a(getContext(), schemaStr).a();
            // A null intent means nothing is started, so an unresolvable schema is ignored without
            // a reply.
            if (otherIntent != null) {
                getContext().startActivity(otherIntent);
            }
        }
    }

    private void openThirdPartyWeb(JBMap jsonParams) {
        if (PatchProxy.isSupport(new Object[]{jsonParams}, this, patchRedirect, false, 5496, new Class[]{JBMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jsonParams}, this, patchRedirect, false, 5496, new Class[]{JBMap.class}, Void.TYPE);
            return;
        }
        // Requires both params and a context; a missing url key ends the call without opening
        // anything.
        if (jsonParams != null && getContext() != null) {
            if (!jsonParams.hasKey("url")) {
                return;
            }
            String url = jsonParams.getString("url");
            // When no title is given, a fixed Chinese label is used as the page title.
            String title = jsonParams.hasKey("title") ? jsonParams.getString("title") : "第三方网页";
            // Opens another LinkDetailActivity with the url as given, passing true and 0xffffff to
            // getStartIntent unchanged.
            getContext().startActivity(LinkDetailActivity.getStartIntent(getContext(), url, title, true, 0xffffff));
        }
    }
}
