/*
 * Fetches the signed-in user's profile from the "/2/user/info/" endpoint on the calling thread and
 * reports the outcome to messageHandler. run() builds a Retrofit service for UserInfoApi and sends
 * the session manager's current login state. It then parses the JSON reply. On a "success" status,
 * parseUserInfo turns the "data" object into a UserInfo2, which is posted as message 1001. Any
 * other status, an empty body or any thrown error ends in message 1002 with an error code. run()
 * only reads requestType, autoRefresh, sessionKey, sourceId, context and messageHandler, so these
 * are filled in before it runs.
 */
package com.ss.android.caijing.breadfinance.account;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.common.utility.Logger;
import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.Response2;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Query;
import com.bytedance.ttnet.utils.RetrofitUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.account.model.PlatformConnection;
import com.ss.android.account.model.UserAuthModel;
import com.ss.android.account.token.TokenCookieProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取用户信息的task
 */
public class UserInfoTask extends com.ss.android.common.BackgroundTask {
    /**
     * Echoed back in arg2 of both the success and the failure message.
     */
    int requestType;
    /**
     * Only affects failures: when true, the failure message's Bundle carries
     * "error_tip_auto_refresh_info" set to true.
     */
    boolean autoRefresh;
    /**
     * Copied onto the parsed result as requestSessionKey; it is not sent with the request.
     */
    String sessionKey;
    /**
     * Returned in arg1 of the success message; the failure message uses arg1 for the error code
     * instead.
     */
    int sourceId;

    /**
     * Only used to turn a thrown error into an error code through HandlerProxy.
     */
    Context context;
    /**
     * Receives 1001 with a UserInfo2 in obj, or 1002 with an empty string in obj.
     */
    Handler messageHandler;

    /**
     * When a patch is registered for a method, PatchProxy.isSupport returns true and
     * accessDispatch runs the patch instead of the method body; the same guard opens every method
     * in these files.
     */
    public static ChangeQuickRedirect quickRedirect;

    /** The signed-in user as the session manager merges it (see UserSessionManager.applyUserInfo). */
    public static class UserInfo {
        public long userId;
        public String sessionKey;
        public String userName;
        public String screenName;
        public String verifiedContent;
        public String description;
        public String avatarUrl;
        public String bgImgUrl;
        public String decoration;
        public int gender;
        public boolean isActive;
        public boolean isSynced;
        public boolean needRefresh;
        public boolean userVerified;
        public boolean recommendAllowed;
        public String recommendHintMessage;
        public long mediaId;
        public long pgcMediaId;
        public String pgcAvatarUrl;
        public String pgcName;
        public int canBeFoundByPhone;
        public int canSyncShare;
        public int userPrivacyExtend;
        public int userPrivacyExtendValue;
        public int displayOcrEntrance;
        public com.ss.android.account.model.UserAuthModel authModel;
        public final Map<String, com.ss.android.account.model.Platform> platforms = new HashMap<>();
    }

    /**
     * Result of parseUserInfo; JSON keys that are absent leave 0, false or an empty string, except
     * requestSessionKey, which run() fills in afterwards.
     */
    public static class UserInfo2 {
        public long mediaId;
        public String backgroundImageUrl;
        public UserAuthModel authInfo;
        public int recentVisitCount;
        public int followersCount;
        public int followingsCount;
        public boolean newPlatform;

        public boolean newUser;
        public boolean skipEditProfile;
        public boolean recommendAllowed;
        public String recommendHintMessage;
        /**
         * Keyed by platform name, so a later entry with the same name replaces an earlier one.
         */
        public final Map<String, PlatformConnection> connections = new HashMap<>();
        public String name;
        public int gender;
        public String screenName;
        public String description;
        public String verifiedContent;
        public long userId;
        public String avatarUrl;

        public String mediaAvatarUrl;//媒体账号--头像
        public long mediaAccountId;//媒体账号id
        public String mediaName;//媒体账号名称
        /**
         * Stays 0 when the reply has no "media" object.
         */
        public int ocrEntranceVisible = 0;

        /**
         * requested session key for this task
         */
        public String requestSessionKey;
        /**
         * Taken from the reply's "session_key", or "" when absent, while requestSessionKey holds
         * the key this task was started with.
         */
        public String sessionKey;
        public boolean generated;
        public boolean verified;
        public int shareToRepost;//-1:未设置
        public int phoneSearchable;
        public int privacyExtendFlag; //bit 0 of user_privacy_extend
        public int privacyExtend;
        public String userDecoration;
    }

    @Override
    public void run() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 1738, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 1738, new Class[0], Void.TYPE);
            return;
        }
        // Default code for an empty body, an "error" status other than session_expired, or an
        // unknown status; session expiry and thrown errors overwrite it.
        int errorCode = 18;
        String userInfoStr = null;
        // Only attached to the failure message.
        Bundle bundle = new Bundle();
        UserInfoApi userInfoApi;
        Response2<String> response;
        List<Header> headers = null;
        try {
            userInfoApi = RetrofitUtils.createService("https://isub.service.example", UserInfoApi.class);

            boolean isLogin = UserSessionManager.getInstance().isLoggedIn();
            // The login state travels as the string "true" or "false" in the "abc" query
            // parameter.
            Call<String> call = userInfoApi.fetchUserInfo("" + isLogin);
            // execute() is synchronous, so the thread that calls run() waits for the network
            // reply.
            response = call.execute();
            userInfoStr = response.body();
            // Kept so the session-expiry handler can inspect the reply's headers.
            headers = response.headers();
            if (userInfoStr != null && userInfoStr.length() != 0) {
                JSONObject json = new JSONObject(userInfoStr);
                // getString throws when "message" is missing, which lands in the catch block and
                // reports the error through HandlerProxy.
                String status = json.getString("message");
                if ("error".equals(status)) {
                    JSONObject data = json.getJSONObject("data");
                    String name = data.optString("name");
                    if ("session_expired".equals(name)) {
                        errorCode = 105;

                        // The expiry is passed to TokenCookieProvider only when the request was
                        // made as logged in; otherwise only code 105 is reported.
                        if (isLogin) {
                            TokenCookieProvider.handleSessionExpired("/2/user/info/", headers, false, null);
                        }
                    }
                } else if ("success".equals(status)) {
                    JSONObject data = json.getJSONObject("data");
                    UserInfo2 userInfo = parseUserInfo(data);
                    if (userInfo != null) {
                        userInfo.requestSessionKey = sessionKey;
                    }

                    int what = 1001;

                    int sourceId = this.sourceId;

                    Message msg = messageHandler.obtainMessage(what);

                    // "new_platform" is read from the top level of the reply, not from "data";
                    // when it is absent, optString gives "" and the flag becomes false.
                    if (json.optString("new_platform").equals("1")) {
                        userInfo.newPlatform = true;
                    } else {
                        userInfo.newPlatform = false;
                    }
                    msg.obj = userInfo;
                    msg.arg1 = sourceId; // source id
                    msg.arg2 = requestType; // request type
                    messageHandler.sendMessage(msg);

                    return;
                } else {
                    Logger.w("snssdk", "user_info status: " + status);
                }
            }
        } catch (Throwable tr) {
            // Replaces the default code with the one HandlerProxy derives from the thrown error
            // and the context.
            errorCode = HandlerProxy.getInstance().handleError(context, tr);
        }

        int what = 1002;
        Message msg = messageHandler.obtainMessage(what);
        msg.arg1 = errorCode;
        msg.arg2 = requestType;
        msg.obj = "";
        msg.setData(bundle);
        // The flag is put after setData, and it still arrives because the message holds the same
        // Bundle instance.
        if (autoRefresh) {
            bundle.putBoolean("error_tip_auto_refresh_info", true);
        }
        messageHandler.sendMessage(msg);
    }

    /**
     * Nearly every key is read with opt*, so absent keys give 0, false or "". "connects", however,
     * is read with getJSONArray, so a reply without that array throws, and so does an entry
     * without "platform".
     */
    public static UserInfo2 parseUserInfo(JSONObject json) throws Exception {
        // These are fresh instances per parse. Their screenName is set on every parse, even with
        // an empty string.
        final PlatformConnection mobileConnection =
                new PlatformConnection(PlatformConnection.MOBILE.name, 0);
        final PlatformConnection emailConnection =
                new PlatformConnection(PlatformConnection.EMAIL.name, 0);
        if (PatchProxy.isSupport(new Object[]{json}, null, quickRedirect, true, 1739, new Class[]{JSONObject.class}, UserInfo2.class)) {
            return (UserInfo2) PatchProxy.accessDispatch(new Object[]{json}, null, quickRedirect, true, 1739, new Class[]{JSONObject.class}, UserInfo2.class);
        }

        UserInfo2 userInfo = new UserInfo2();
        userInfo.phoneSearchable = json.optInt("can_be_found_by_phone");
        userInfo.shareToRepost = json.optInt("share_to_repost", -1);
        int privacyExtend = json.optInt("user_privacy_extend");
        // Bit 0 becomes the flag: 5 (binary 101) gives 1, while 4 (binary 100) gives 0.
        userInfo.privacyExtendFlag = privacyExtend & 1;
        userInfo.privacyExtend = privacyExtend;
        userInfo.name = json.optString("name");
        userInfo.gender = json.optInt("gender");
        userInfo.screenName = json.optString("screen_name");
        userInfo.verifiedContent = json.optString("verified_content");
        userInfo.description = json.optString("description");
        userInfo.generated = json.optBoolean("is_generated");
        userInfo.avatarUrl = json.optString("avatar_url");
        userInfo.userId = json.optLong("user_id", 0L);
        userInfo.sessionKey = json.optString("session_key", "");
        userInfo.verified = json.optBoolean("user_verified");
        // These three integer keys count as true for any non-zero value, so 2 or -1 also give
        // true.
        userInfo.newUser = json.optInt("new_user") != 0;
        userInfo.skipEditProfile = json.optInt("skip_edit_profile", 0) != 0;
        userInfo.recommendAllowed = json.optInt("is_recommend_allowed") != 0;
        userInfo.recommendHintMessage = json.optString("recommend_hint_message");
        userInfo.userDecoration = json.optString("user_decoration");

        // mobile and email are kept as connections when present
        String mobile = json.optString("mobile");
        mobileConnection.screenName = mobile;

        if (!TextUtils.isEmpty(mobile)) {
            userInfo.connections.put(mobileConnection.name, mobileConnection);
        }

        String email = json.optString("email");
        emailConnection.screenName = email;

        if (!TextUtils.isEmpty(email)) {
            userInfo.connections.put(emailConnection.name, emailConnection);
        }

        JSONArray connects = json.getJSONArray("connects");
        int length = connects.length();

        // One timestamp is shared by all connections, so their expiry times have the same base.
        final long currentTime = System.currentTimeMillis();
        for (int i = 0; i < length; ++i) {
            JSONObject conn = connects.getJSONObject(i);
            String platform = conn.getString("platform");

            // Entries with an empty platform name are dropped rather than stored under "".
            if (platform == null || platform.length() == 0) {
                continue;
            }

            PlatformConnection connection = new PlatformConnection(platform, 0);


            connection.screenName = conn.optString("platform_screen_name");
            connection.profileImageUrl = conn.optString("profile_image_url");
            connection.platformUid = conn.optString("platform_uid");
            // For example, "expires_in" 3600 gives expireTime = now + 3,600,000 ms; 0 or an absent
            // key leaves expireTime untouched, while expiresIn records the raw value.
            long exireTime = conn.optLong("expires_in");
            if (exireTime > 0) {
                connection.expireTime = currentTime + exireTime * 1000; // expire time
            }
            connection.expiresIn = exireTime; // expires in

            // Uses the same map as mobile and email, so an entry whose platform name matches one
            // of theirs replaces it.
            userInfo.connections.put(platform, connection);
        }

        // The media account is optional; without it the media fields stay null or 0.
        JSONObject mediaAccount = json.optJSONObject("media");
        if (mediaAccount != null) {
            userInfo.mediaAvatarUrl = mediaAccount.optString("avatar_url");
            userInfo.mediaAccountId = mediaAccount.optLong("id");
            userInfo.mediaName = mediaAccount.optString("name");

            userInfo.ocrEntranceVisible = mediaAccount.optInt("display_app_ocr_entrance", 0);
        }

        userInfo.followingsCount = json.optInt("followings_count");
        userInfo.followersCount = json.optInt("followers_count");

        userInfo.recentVisitCount = json.optInt("visit_count_recent");
        userInfo.mediaId = json.optLong("media_id");

        userInfo.backgroundImageUrl = json.optString("bg_img_url");


        userInfo.authInfo = UserAuthModel.parse(json.optString("user_auth_info"));

        return userInfo;
    }

    public interface UserInfoApi {
        @GET(value = "/2/user/info/")
        Call<String> fetchUserInfo(
                @Query(value = "abc") String loggedIn);
    }
}
