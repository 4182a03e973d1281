/*
 * Holds the signed-in user's profile, privacy settings and third-party platform bindings in one
 * lazily created instance. The instance reads them from the "com.ss.spipe_setting" preferences
 * when it is built and writes them all back after a change. Messages sent to a main-looper handler
 * drive the updates: MSG_CONNECTION_FAIL messages go to handleUserMessage, whose carried
 * UserInfoTask.UserInfo is merged field by field in applyUserInfo, and only a real difference
 * leads to saveToPreferences and then notifyLoginStatus. Login outcomes go to LoginResultListener
 * entries, while account refreshes go to HandlerProxy, an optional Releasable service and
 * AccountListener entries. The Platform objects in the arrays are changed in place, so loading,
 * merging and saving all share their selection, binding and expiry flags.
 */
package com.ss.android.caijing.breadfinance.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.StringUtils;
import com.bytedance.common.utility.collection.ListenerContainer;
import com.bytedance.common.utility.collection.MessageHandler;
import com.bytedance.common.utility.compat.SharedPrefsEditorCompat;
import com.bytedance.frameworks.service.registry.ServiceRegistry;
import com.bytedance.services.account.api.AccountListener;
import com.bytedance.services.account.api.LoginResultListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.account.model.BaseAccountData;
import com.ss.android.account.model.Platform;
import com.ss.android.account.model.UserAuthModel;
import com.ss.android.caijing.breadfinance.R;
import com.ss.android.caijing.feedback.Releasable;
import com.ss.android.common.app.ApplicationBase;
import com.ss.android.common.applog.AppLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance is shared through getInstance; the private constructor keeps other code from
 * building another one.
 */
public class UserSessionManager extends BaseAccountData implements MessageHandler.Callback {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Message.what values handled by handleMsg; MSG_CONNECTION_SUCCESS reads arg1 as an error
     * code, MSG_LOGIN_FAIL reads arg1 as the code and obj as optional text, and MSG_LOGIN_SUCCESS
     * reads obj as an optional user name.
     */
    public static final int MSG_CONNECTION_SUCCESS = 1000;
    public static final int MSG_CONNECTION_FAIL = 1001;
    public static final int MSG_CONNECTION_ERROR = 1002;
    public static final int MSG_LOGIN_SUCCESS = 1007;
    public static final int MSG_LOGIN_FAIL = 1008;
    /**
     * Position in the array is the numeric action id; the null slots at 0, 14 and 16 have no name
     * and get no reverse mapping. For example "share_qq" sits at 15 and "unbury" at 23, the last
     * index.
     */
    private static final String[] ACTION_NAMES = {null, "digg", "bury", "download", "repin", "unrepin", "play",
            "share", "comment", "dislike", "undislike", "share_weixin", "share_wx_moments", "share_system", null,
            "share_qq", null, "share_qzone", "like", "unlike", "share_dingding", "multiunrepin", "undigg", "unbury"};
    /**
     * Reverse lookup from action name to id, filled once by the static block below before any
     * instance exists.
     */
    private static final ConcurrentHashMap<String, Integer> ACTION_IDS = new ConcurrentHashMap<>();

    // maps each named action to its index in ACTION_NAMES
    static {
        // Starting at 1 skips null slot 0, and the emptiness check drops the other two null slots,
        // so the map ends with 21 entries out of 24 slots.
        for (int i = 1; i < ACTION_NAMES.length; i++) {
            if (!StringUtils.isEmpty(ACTION_NAMES[i])) {
                ACTION_IDS.put(ACTION_NAMES[i], i);
            }
        }
    }

    /**
     * Application context taken in the constructor and used for the preferences write made by
     * applyUserInfo.
     */
    final Context appContext;
    private boolean isLoaded = false;
    private boolean isLogin = false;
    private String userName = "";
    private String screenName = "";
    private String description = "";  // 我的简介
    private String verifiedContent = "";
    private String birthday; //生日
    private String location; //所在地
    private String decoration = ""; //装饰
    private int score = 0;
    private long userId = 0;
    private String sessionKey = "";
    /**
     * Incremented by each loadFromPreferences run; a MSG_CONNECTION_FAIL message copies it into
     * lastSyncedId.
     */
    private int loadCount = 0;
    /**
     * Set to -1 whenever a connection error or connection failure message arrives.
     */
    private int lastRequestId = 0;
    private int lastSyncedId = 0;
    private long lastUpdateTime = 0;
    private boolean needRefresh;
    private boolean userVerified;
    private int gender;
    /**
     * Fourteen platforms are walked by applyUserInfo; publishPlatforms holds twelve of them (all
     * but FIRST and TWELFTH) and is the same array as syncPlatforms, so flags changed through one
     * are seen through the other.
     */
    private final Platform[] allPlatforms;
    private final Platform[] allPlatformsCopy;
    private final Platform[] publishPlatforms;
    private final Platform[] syncPlatforms;
    private final Platform[] loginPlatforms;
    private boolean isSynced;
    private String avatarUrl;
    private Platform pendingPlatform = null;
    private int pendingCode = -1;
    private long pgcMediaId = 0;
    private String pgcAvatarUrl = "";
    private String pgcName = "";
    private boolean recommendAllowed;
    private String recommendHintMessage;
    private long weiboExpiredTime = 0;
    private int canBeFoundByPhone;
    private int canSyncShare;
    private int userPrivacyExtend;
    private int userPrivacyExtendValue;

    private long mineTabLoginGuide;
    private long detailLoginGuide;

    /**
     * Privacy values keyed by name; each is loaded from the entry named by the prefix plus the
     * key, with 1 when that entry is missing, and written back under the same name by
     * savePrivacyExtend.
     */
    private Map privacyExtendMap = new HashMap();
    /**
     * Names whose values live in privacyExtendMap; stored as a string set so loadPrivacyExtend
     * knows which prefixed entries to read.
     */
    private Set<String> privacyKeySet = new HashSet<String>();
    private static final String FIELD_PRIVACY_EXTEND_SUFFIX = "user_privacy_extend_";
    private static final String FIELD_PRIVACY_EXTEND_KEY_SET = "key_privacy_keyset";
    private long devicePrivacyExpiredTime = 0;
    /**
     * Parsed device privacy list; stays null when the stored text does not parse, and
     * saveDevicePrivacy then writes neither it nor its expiry time.
     */
    private JSONArray devicePrivacyExtend;
    public int followingCount = 0;
    public int followersCount = 0;
    public int visitorsCount = 0;
    public long mediaId = 0;
    public String bgImgUrl = "";
    public boolean verifyStatus = false;
    public int displayOcrEntrance = 0;
    public UserAuthModel authModel;

    /**
     * AccountListener entries hear refreshed account state from dispatchLoginResult, while the
     * LoginResultListener entries below hear only MSG_LOGIN_SUCCESS and MSG_LOGIN_FAIL outcomes
     * through dispatchLoginMessage.
     */
    private ListenerContainer<AccountListener> userListeners = new ListenerContainer<>();
    private ListenerContainer<LoginResultListener> sessionListeners = new ListenerContainer<>();
    /**
     * Bound to the main looper with this object as callback, so messages posted to it reach
     * handleMsg.
     */
    protected final MessageHandler handler = new MessageHandler(Looper.getMainLooper(), this);
    /**
     * Wall-clock milliseconds of the latest handleUserMessage call, updated even when the message
     * carries no user info.
     */
    long lastMessageTime = 0L;

    private boolean firstRun = true;
    /**
     * Volatile so a thread that sees a non-null reference also sees the fields loadFromPreferences
     * set before the reference was published.
     */
    private static volatile UserSessionManager instance;


    private UserSessionManager(Context appContext) {
        // Keeps the application context rather than the caller's, since the static instance lives
        // as long as the process.
        this.appContext = appContext.getApplicationContext();
        isLoaded = false;
        allPlatforms = new Platform[]{Platform.FIRST, Platform.SECOND, Platform.THIRD, Platform.FOURTH, Platform.FIFTH, Platform.SIXTH, Platform.SEVENTH, Platform.EIGHTH, Platform.NINTH, Platform.TENTH, Platform.ELEVENTH, Platform.TWELFTH, Platform.THIRTEENTH, Platform.FOURTEENTH};
        // These arrays are aliases rather than copies: allPlatformsCopy is allPlatforms, and
        // syncPlatforms below is publishPlatforms.
        allPlatformsCopy = allPlatforms;
        publishPlatforms = new Platform[]{Platform.SECOND, Platform.THIRD, Platform.FOURTH, Platform.FIFTH, Platform.SIXTH, Platform.SEVENTH, Platform.EIGHTH, Platform.NINTH, Platform.TENTH, Platform.ELEVENTH, Platform.THIRTEENTH, Platform.FOURTEENTH};
        syncPlatforms = publishPlatforms;
        loginPlatforms = new Platform[]{Platform.THIRD, Platform.FOURTH, Platform.FIFTH};
    }

    public static UserSessionManager getInstance() {
        // When PatchProxy.isSupport reports a redirect for this method, the result comes from
        // PatchProxy.accessDispatch and the normal body is skipped; each method below opens with
        // the same check under its own number and signature.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, 1691, new Class[0], UserSessionManager.class)) {
            return (UserSessionManager) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, 1691, new Class[0], UserSessionManager.class);
        }

        // Double-checked creation: the unlocked check avoids locking on later calls, and the
        // second check under the lock stops two first callers from each building an instance.
        if (instance == null) {
            synchronized (UserSessionManager.class) {
                if (instance == null) {
                    UserSessionManager created = new UserSessionManager(ApplicationBase.getContext());
                    // Preferences are loaded before the reference is published, so no caller
                    // receives an instance whose fields still hold their unloaded defaults.
                    created.loadFromPreferences();
                    instance = created;
                }
            }
        }
        return instance;
    }


    @Override
    public void handleMsg(Message msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, patchRedirect, false, 1709, new Class[]{Message.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, patchRedirect, false, 1709, new Class[]{Message.class}, Void.TYPE);
            return;
        }

        // Each case returns; a what value not listed falls through and the message is dropped.
        switch (msg.what) {
            case MSG_CONNECTION_ERROR:
                // Only the request marker is cleared and the message goes to handleFailMessage;
                // user state and listeners are left untouched.
                this.lastRequestId = -1;
                this.handleFailMessage(msg);
                return;
            case MSG_CONNECTION_FAIL:
                // lastSyncedId takes the current load count before any carried user info is
                // merged, and firstRun is cleared only after that merge has run.
                lastSyncedId = loadCount;
                lastRequestId = -1;
                handleUserMessage(msg);
                firstRun = false;
                return;
            case MSG_CONNECTION_SUCCESS:
                // A positive arg1 is treated as an error code and reported as logged out; zero or
                // negative reports logged in with code 0. For example arg1 = 5 calls
                // notifyLoginStatus(false, 5).
                if (msg.arg1 > 0) {
                    this.notifyLoginStatus(false, msg.arg1);
                } else {
                    this.notifyLoginStatus(true, 0);
                }
                return;
            case MSG_LOGIN_SUCCESS:
                // A String payload becomes both userName and screenName before login listeners
                // run; any other payload leaves the names as they were.
                if (msg.obj instanceof String) {
                    this.userName = (String) msg.obj;
                    this.screenName = this.userName;
                }
                this.dispatchLoginMessage(true, 0, null);
                return;
            case MSG_LOGIN_FAIL:
                String errorMsg = null;
                // errorMsg stays null unless obj is a String; arg1 is passed through unchanged as
                // the error code.
                if (msg.obj instanceof String) {
                    errorMsg = (String) msg.obj;
                }
                this.dispatchLoginMessage(false, msg.arg1, errorMsg);
                return;
        }
    }

    public void handleFailMessage(Message msg) {
    }

    public void handleUserMessage(Message msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, patchRedirect, false, 1710, new Class[]{Message.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, patchRedirect, false, 1710, new Class[]{Message.class}, Void.TYPE);
            return;
        }

        // The timestamp is taken before the type check, so messages without a UserInfo still count
        // as received.
        lastMessageTime = System.currentTimeMillis();
        if (!(msg.obj instanceof UserInfoTask.UserInfo)) {
            return;
        }
        this.applyUserInfo((UserInfoTask.UserInfo) msg.obj, msg.arg1);
    }

    /**
     * Merges one user-info snapshot into this instance; handleUserMessage passes the message's
     * arg1 as errCode, and that code is reported only when the user ends up signed in.
     */
    public void applyUserInfo(UserInfoTask.UserInfo userInfo, int errCode) {
        if (PatchProxy.isSupport(new Object[]{userInfo, new Integer(errCode)}, this, patchRedirect, false, 1711, new Class[]{UserInfoTask.UserInfo.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{userInfo, new Integer(errCode)}, this, patchRedirect, false, 1711, new Class[]{UserInfoTask.UserInfo.class, Integer.TYPE}, Void.TYPE);
            return;
        }

        // msg starts as the generic failure string id and isLoginOld as false; on the signed-out
        // path both stay so, so a logout is reported as notifyLoginStatus(false,
        // R.string.ss_states_fail_unknown).
        boolean isLoginOld = false;
        int msg = R.string.ss_states_fail_unknown;
        boolean isChanged = false;
        // A non-positive id means no signed-in user: if the instance was logged in, the fields
        // listed are reset to empty defaults and a change is recorded; if it was already logged
        // out, nothing is saved or announced.
        if (userInfo.userId <= 0) {
            if (this.isLogin) {
                this.needRefresh = false;
                this.isLogin = false;
                this.userId = 0;
                this.userName = "";
                this.gender = 0;
                this.screenName = "";
                this.verifiedContent = "";
                this.avatarUrl = "";
                this.birthday = "";
                this.location = "";
                this.decoration = "";
                this.description = "";
                this.score = 0;
                this.userVerified = false;
                this.recommendAllowed = false;
                this.sessionKey = "";
                followingCount = 0;
                followersCount = 0;
                visitorsCount = 0;
                this.mediaId = 0L;
                this.bgImgUrl = "";
                this.verifyStatus = false;
                this.displayOcrEntrance = 0;
                authModel = null;
                isChanged = true;
            }
        } else {
            // Records whether the user was already signed in before this merge; platform
            // selections are cleared and set again only when this is false.
            isLoginOld = this.isLogin;
            if (!this.isLogin) {
                this.isLogin = true;
                isChanged = true;
                try {
                    // Switching to logged in syncs the web cookie store; any Throwable is
                    // swallowed so a failure there cannot abort the merge.
                    CookieSyncManager.getInstance().sync();
                } catch (Throwable e) {
                    // no op
                }
            }

            // needRefresh is raised only here and cleared only by the logout branch above.
            if (userInfo.needRefresh) {
                this.needRefresh = true;
            }

            boolean isActive = userInfo.isActive;

            // Each comparison below copies one field and sets isChanged only on a real difference,
            // so an identical UserInfo leaves it false unless login state or platform bindings
            // change; userId and sessionKey are also pushed to AppLog when they change.
            if (this.userId != userInfo.userId) {
                this.userId = userInfo.userId;
                AppLog.setUserId(this.userId);
                isChanged = true;
            }

            if (!StringUtils.equal(this.userName, userInfo.userName)) {
                this.userName = userInfo.userName;
                isChanged = true;
            }

            if (!StringUtils.equal(screenName, userInfo.screenName)) {
                this.screenName = userInfo.screenName;
                isChanged = true;
            }

            if (!StringUtils.equal(verifiedContent, userInfo.verifiedContent)) {
                this.verifiedContent = userInfo.verifiedContent;
                isChanged = true;
            }

            if (gender != userInfo.gender) {
                gender = userInfo.gender;
                isChanged = true;
            }

            if (!StringUtils.equal(description, userInfo.description)) {
                this.description = userInfo.description;
                isChanged = true;
            }

            if (!StringUtils.equal(avatarUrl, userInfo.avatarUrl)) {
                this.avatarUrl = userInfo.avatarUrl;
                isChanged = true;
            }
            if (userVerified != userInfo.userVerified) {
                this.userVerified = userInfo.userVerified;
                isChanged = true;
            }
            if (!StringUtils.equal(pgcAvatarUrl, userInfo.pgcAvatarUrl)) {
                this.pgcAvatarUrl = userInfo.pgcAvatarUrl;
                isChanged = true;
            }
            if (!StringUtils.equal(pgcName, userInfo.pgcName)) {
                this.pgcName = userInfo.pgcName;
                isChanged = true;
            }
            if (this.pgcMediaId != userInfo.pgcMediaId) {
                this.pgcMediaId = userInfo.pgcMediaId;
                isChanged = true;
            }
            if (recommendAllowed != userInfo.recommendAllowed) {
                recommendAllowed = userInfo.recommendAllowed;
                isChanged = true;
            }

            if (!StringUtils.equal(recommendHintMessage, userInfo.recommendHintMessage)) {
                recommendHintMessage = userInfo.recommendHintMessage;
                isChanged = true;
            }

            if (!StringUtils.equal(sessionKey, userInfo.sessionKey)) {
                sessionKey = userInfo.sessionKey;
                AppLog.setSessionKey(sessionKey);
                isChanged = true;
            }

            if (canBeFoundByPhone != userInfo.canBeFoundByPhone) {
                canBeFoundByPhone = userInfo.canBeFoundByPhone;
                isChanged = true;
            }

            if (userPrivacyExtend != userInfo.userPrivacyExtend) {
                userPrivacyExtend = userInfo.userPrivacyExtend;
                isChanged = true;
            }

            if (userPrivacyExtendValue != userInfo.userPrivacyExtendValue) {
                userPrivacyExtendValue = userInfo.userPrivacyExtendValue;
                isChanged = true;
            }

            if (canSyncShare != userInfo.canSyncShare) {
                canSyncShare = userInfo.canSyncShare;
                isChanged = true;
            }


            if (!decoration.equals(userInfo.decoration)) {
                decoration = userInfo.decoration;
                isChanged = true;
            }

            if (mediaId != userInfo.mediaId) {
                mediaId = userInfo.mediaId;
                isChanged = true;
            }

            // Counts as changed when exactly one side is empty or both are non-empty and differ;
            // two empty values, null or zero length, compare as equal and keep the old value.
            if ((!TextUtils.isEmpty(bgImgUrl) && !TextUtils.isEmpty(userInfo.bgImgUrl) && !bgImgUrl.equals(userInfo.bgImgUrl)) || (TextUtils.isEmpty(bgImgUrl) && !TextUtils.isEmpty(userInfo.bgImgUrl)) || (!TextUtils.isEmpty(bgImgUrl) && TextUtils.isEmpty(userInfo.bgImgUrl))) {
                bgImgUrl = userInfo.bgImgUrl;
                isChanged = true;
            }

            if (displayOcrEntrance != userInfo.displayOcrEntrance) {
                displayOcrEntrance = userInfo.displayOcrEntrance;
                isChanged = true;
            }

            // Replaced when exactly one side is null, when either serialises to empty JSON text,
            // or when the two JSON texts differ; two null models count as unchanged.
            if ((authModel != null || userInfo.authModel != null) && (authModel == null || userInfo.authModel == null || TextUtils.isEmpty(authModel.toJson()) || TextUtils.isEmpty(userInfo.authModel.toJson()) || !authModel.toJson().equals(userInfo.authModel.toJson()))) {
                authModel = userInfo.authModel;
                isChanged = true;
            }

            // Copied without marking a change, so a difference here alone neither saves nor
            // notifies.
            this.isSynced = userInfo.isSynced;

            // Every platform starts the pass unbound, and only those found by name in
            // userInfo.platforms are bound again; on a fresh login existing selections are cleared
            // first, and clearing a set flag counts as a change.
            for (Platform platform : allPlatforms) {
                platform.loggedIn = false;
                if (!isLoginOld) {
                    if (platform.selected || platform.publishSelected) {
                        isChanged = true;
                    }
                    platform.selected = false;
                    platform.publishSelected = false;
                }

                Platform newPlatform = userInfo.platforms.get(platform.name);
                if (newPlatform != null) {
                    // loggedIn was cleared at the top of this iteration, so every platform present
                    // in the map sets isChanged.
                    if (!platform.loggedIn) {
                        platform.loggedIn = true;
                        isChanged = true;
                    }
                    // Details are copied onto the platform object kept in the arrays; that object
                    // is updated in place, not replaced.
                    platform.nickname = newPlatform.nickname;
                    platform.avatarUrl = newPlatform.avatarUrl;
                    platform.platformUserId = newPlatform.platformUserId;
                    platform.platformUserName = newPlatform.platformUserName;
                    platform.profileUrl = newPlatform.profileUrl;
                    // On a fresh login a bound platform is selected for both syncing and
                    // publishing, except the one named "qzone_sns", which stays unselected.
                    if (!isLoginOld) {
                        if (!platform.selected || !platform.publishSelected) {
                            isChanged = true;
                        }
                        if (!"qzone_sns".equals(platform.name)) {
                            platform.selected = true;
                            platform.publishSelected = true;
                        }

                    }
                    // Bound platforms get expireTime -1, and saveToPreferences stores only
                    // positive values, so their entries drop out of expire_platforms on the next
                    // save.
                    platform.expireTime = -1;
                }
            }
            // The caller's errCode replaces the generic failure id and isLoginOld is forced true,
            // so a signed-in merge is reported as notifyLoginStatus(true, errCode).
            msg = errCode;
            this.isLogin = true;
            isLoginOld = true;
        }
        // Saving comes before notifying; with no change neither step runs.
        if (isChanged) {
            this.saveToPreferences(this.appContext);
            this.notifyLoginStatus(isLoginOld, msg);
        }

    }

    public void notifyLoginStatus(boolean isLogin, int errCode) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isLogin ? (byte) 1 : (byte) 0), new Integer(errCode)}, this, patchRedirect, false, 1712, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isLogin ? (byte) 1 : (byte) 0), new Integer(errCode)}, this, patchRedirect, false, 1712, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }

        // Passes a null Bundle; dispatchLoginResult hands the Bundle only to the redirect check
        // and never reads it otherwise.
        this.dispatchLoginResult(isLogin, errCode, null);
    }

    public void dispatchLoginResult(boolean isLogin, int errCode, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isLogin ? (byte) 1 : (byte) 0), new Integer(errCode), bundle}, this, patchRedirect, false, 1713, new Class[]{Boolean.TYPE, Integer.TYPE, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isLogin ? (byte) 1 : (byte) 0), new Integer(errCode), bundle}, this, patchRedirect, false, 1713, new Class[]{Boolean.TYPE, Integer.TYPE, Bundle.class}, Void.TYPE);
            return;
        }

        // Delivery order: HandlerProxy first, then the Releasable service if one is registered,
        // then each non-null AccountListener with the same flag and code.
        HandlerProxy.getInstance().notifyState(isLogin, errCode);

        Releasable releasable = ServiceRegistry.getService(Releasable.class);
        if (releasable != null) {
            releasable.release();
        }


        for (AccountListener listener : userListeners) {
            if (listener != null) {
                listener.onAccountRefresh(isLogin, errCode);
            }
        }
    }

    public void dispatchLoginMessage(boolean isSuccess, int errCode, String errMsg) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0), new Integer(errCode), errMsg}, this, patchRedirect, false, 1714, new Class[]{Boolean.TYPE, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0), new Integer(errCode), errMsg}, this, patchRedirect, false, 1714, new Class[]{Boolean.TYPE, Integer.TYPE, String.class}, Void.TYPE);
            return;
        }

        // Null entries in the container are skipped; each remaining listener receives the same
        // success flag, code and optional message.
        for (LoginResultListener listener : sessionListeners) {
            if (listener != null) {
                listener.onLoginResult(isSuccess, errCode, errMsg);
            }
        }
    }

    public boolean isLoggedIn() {
        // Reflects the flag from the last load or merge; loadFromPreferences forces it false when
        // the stored user id is not positive.
        return isLogin;
    }

    private void loadFromPreferences() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 1718, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 1718, new Class[0], Void.TYPE);
            return;
        }

        // The flag is set before reading, so this body runs at most once per instance even if
        // called again.
        if (isLoaded) {
            return;
        }
        isLoaded = true;
        SharedPreferences spipe = appContext.getSharedPreferences("com.ss.spipe_setting",
                Context.MODE_PRIVATE);
        // Each value falls back to its default when absent; can_be_found_by_phone defaults to 1
        // and user_privacy_extend_value to Integer.MAX_VALUE - 1, which is 2147483646.
        isLogin = spipe.getBoolean("is_login", false);
        userId = spipe.getLong("user_id", 0);
        sessionKey = spipe.getString("session_key", "");
        userName = spipe.getString("user_name", "");
        gender = spipe.getInt("user_gender", 0);
        screenName = spipe.getString("screen_name", "");
        verifiedContent = spipe.getString("verified_content", "");
        userVerified = spipe.getBoolean("user_verified", false);
        avatarUrl = spipe.getString("avatar_url", "");
        birthday = spipe.getString("user_birthday", "");
        location = spipe.getString("user_location", "");
        decoration = spipe.getString("user_decoration", "");
        description = spipe.getString("user_description", "");
        score = spipe.getInt("user_score", 0);
        pgcMediaId = spipe.getLong("pgc_mediaid", 0l);
        pgcAvatarUrl = spipe.getString("pgc_avatar_url", "");
        pgcName = spipe.getString("pgc_name", "");
        recommendAllowed = spipe.getBoolean("is_recommend_allowed", false);
        recommendHintMessage = spipe.getString("recommend_hint_message", "");
        weiboExpiredTime = spipe.getLong("last_show_weibo_expired_time", 0l);
        canBeFoundByPhone = spipe.getInt("can_be_found_by_phone", 1);
        canSyncShare = spipe.getInt("can_sync_share", 0);
        userPrivacyExtend = spipe.getInt("user_privacy_extend", 0);
        userPrivacyExtendValue = spipe.getInt("user_privacy_extend_value", Integer.MAX_VALUE - 1);
        mineTabLoginGuide = spipe.getLong("mine_tab_login_guide", 0l);
        detailLoginGuide = spipe.getLong("detail_login_guide", 0l);
        loadPrivacyExtend(spipe);
        loadDevicePrivacy(spipe);

        followingCount = spipe.getInt("following_count", 0);
        followersCount = spipe.getInt("followers_count", 0);
        visitorsCount = spipe.getInt("visitors_count", 0);
        mediaId = spipe.getLong("media_id", 0l);
        bgImgUrl = spipe.getString("bg_img_url", "");
        verifyStatus = spipe.getBoolean("verify_status", false);
        displayOcrEntrance = spipe.getInt("display_ocr_entrance", 0);
        authModel = UserAuthModel.parse(spipe.getString("user_auth_info", ""));

        // Repairs inconsistent stored state: a login flag with no positive id becomes logged out,
        // and a positive id without the flag is zeroed. For example is_login=true with user_id=0
        // leaves isLogin false and userId 0.
        if (this.isLogin && this.userId <= 0) {
            this.isLogin = false;
            this.userId = 0;
        } else if (!this.isLogin && this.userId > 0) {
            this.userId = 0;
        }
        // With the isLoaded guard above, this reaches 1 for an instance.
        this.loadCount++;

        try {
            HashMap<String, String> platformsMap = new HashMap<String, String>();
            // Two comma-separated name lists and a JSON object of expiry times keyed by platform
            // name; an absent key yields null, which is treated as empty.
            String platforms = spipe.getString("platforms", null);
            String selectedPlatforms = spipe.getString("publish_selected_platforms", null);
            String expirePlatforms = spipe.getString("expire_platforms", null);
            JSONObject expire = null;
            if (StringUtils.isEmpty(expirePlatforms)) {
                expire = new JSONObject();
            } else {
                expire = new JSONObject(expirePlatforms);
            }

            // Names are matched against syncPlatforms only, so a stored name outside that array is
            // ignored; expiry times are read only when this list is non-empty and the name is
            // present, and optLong gives -1 for a non-numeric entry.
            if (!StringUtils.isEmpty(platforms)) {
                String[] platformArray = platforms.split(",");
                if (platformArray != null && platformArray.length > 0) {
                    for (String platform : platformArray) {
                        platformsMap.put(platform, platform);
                    }
                    for (Platform platform : syncPlatforms) {
                        if (platformsMap.containsKey(platform.name)) {
                            platform.selected = true;
                        }
                        if (!expire.isNull(platform.name)) {
                            platform.expireTime = expire.optLong(platform.name, -1);
                        }
                    }
                }
            }

            platformsMap.clear();
            if (!StringUtils.isEmpty(selectedPlatforms)) {
                String[] platformArray = selectedPlatforms.split(",");
                if (platformArray != null && platformArray.length > 0) {
                    for (String platform : platformArray) {
                        platformsMap.put(platform, platform);
                    }
                    for (Platform platform : syncPlatforms) {
                        if (platformsMap.containsKey(platform.name)) {
                            platform.publishSelected = true;
                        }
                    }
                }
            }

        } catch (Exception e) {
            // Only logged; flags set before the failure stay set, and because the expiry JSON is
            // parsed first, malformed expiry text stops both the selected and publish-selected
            // passes.
            Logger.d("snssdk", "load selection exception: " + e);
        }

        try {
            HashMap<String, String> platformsMap = new HashMap<String, String>();
            String showedPlatforms = spipe.getString("showed_platforms", null);
            if (!StringUtils.isEmpty(showedPlatforms)) {
                String[] platformArray = showedPlatforms.split(",");
                if (platformArray != null && platformArray.length > 0) {
                    for (String platform : platformArray) {
                        // Only membership matters here, so names map to null values.
                        platformsMap.put(platform, null);
                    }
                    for (Platform platform : syncPlatforms) {
                        if (platformsMap.containsKey(platform.name)) {
                            platform.showed = true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.d("snssdk", "load showed platform exception: " + e);
        }

        // Binding state is not restored from preferences; every platform starts unbound until
        // applyUserInfo binds it.
        for (int i = 0; i < allPlatforms.length; i++) {
            allPlatforms[i].loggedIn = false;
        }

        // A stored "session" value is moved into a sessionid web cookie and then removed from
        // preferences, so this step runs once per stored value; saveToPreferences also removes the
        // key.
        String session = spipe.getString("session", null);
        Logger.d("snssdk", "loadSession: " + (session != null));

        if (!StringUtils.isEmpty(session)) {
            // move the legacy stored session into a cookie, then drop it from preferences
            CookieManager cookieManager = CookieManager.getInstance();
            // The expires attribute is a GMT date 30 days ahead (1000L * 60 * 60 * 24 * 30 =
            // 2,592,000,000 ms), while Max-Age is 2,592,000 - 1 = 2,591,999 seconds.
            SimpleDateFormat format = new SimpleDateFormat(
                    "EEE, dd-MMM-yyyy HH:mm:ss 'GMT'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            cookieManager.setCookie("http://i.service.example/", "sessionid=" + session
                    + "; Domain=.service.example; expires=" + format.format(new Date(System.currentTimeMillis() + 1000L * 60 * 60 * 24 * 30))
                    + "; Max-Age=" + (60 * 60 * 24 * 30 - 1) + "; Path=/");
            Editor editor = spipe.edit();
            editor.remove("session");
            SharedPrefsEditorCompat.apply(editor);
        }

        // AppLog receives the identity only when a positive id survived the consistency checks
        // above.
        if (userId > 0) {
            AppLog.setUserId(this.userId);
            AppLog.setSessionKey(this.sessionKey);
        }
    }

    private void loadPrivacyExtend(SharedPreferences spipe) {
        if (PatchProxy.isSupport(new Object[]{spipe}, this, patchRedirect, false, 1719, new Class[]{SharedPreferences.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{spipe}, this, patchRedirect, false, 1719, new Class[]{SharedPreferences.class}, Void.TYPE);
            return;
        }
        // The field's current set is the default, so a missing key keeps the empty initial set.
        privacyKeySet = spipe.getStringSet(FIELD_PRIVACY_EXTEND_KEY_SET, privacyKeySet);

        for (String key : privacyKeySet) {
            // Each key is read from the prefix plus the key, defaulting to 1; for key "k" that is
            // entry "user_privacy_extend_k".
            int oldValue = spipe.getInt(FIELD_PRIVACY_EXTEND_SUFFIX + key, 1);
            privacyExtendMap.put(key, oldValue);
        }

    }

    private void loadDevicePrivacy(SharedPreferences spipe) {
        if (PatchProxy.isSupport(new Object[]{spipe}, this, patchRedirect, false, 1720, new Class[]{SharedPreferences.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{spipe}, this, patchRedirect, false, 1720, new Class[]{SharedPreferences.class}, Void.TYPE);
            return;
        }
        // Expiry defaults to 0 when never saved.
        devicePrivacyExpiredTime = spipe.getLong("device_privacy_extend_expired_time", 0l);
        try {
            // A missing entry gives an empty default, which is not a JSON array; any parse failure
            // is swallowed and devicePrivacyExtend keeps its previous value.
            String devicePrivacyExtendStr = spipe.getString("device_privacy_extend", "");
            devicePrivacyExtend = new JSONArray(devicePrivacyExtendStr);
        } catch (Exception e) {
        }

    }

    public void saveToPreferences(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, 1721, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, 1721, new Class[]{Context.class}, Void.TYPE);
            return;
        }

        // Three comma-joined name lists are built from syncPlatforms in array order with no
        // leading or trailing comma: bound and selected, bound and publish-selected, and showed.
        // Two qualifying platforms named a and b give "a,b"; none gives an empty string.
        StringBuilder builder = new StringBuilder();
        boolean isFirst = true;
        for (Platform platform : syncPlatforms) {
            if (platform.loggedIn && platform.selected) {
                if (!isFirst) {
                    builder.append(",");
                } else {
                    isFirst = false;
                }
                builder.append(platform.name);
            }
        }
        String platforms = builder.toString();

        builder = new StringBuilder();
        isFirst = true;
        for (Platform platform : syncPlatforms) {
            if (platform.loggedIn && platform.publishSelected) {
                if (!isFirst) {
                    builder.append(",");
                } else {
                    isFirst = false;
                }
                builder.append(platform.name);
            }
        }
        String selectedPlatforms = builder.toString();

        // Unlike the first two lists, showed platforms are kept whether or not they are bound.
        builder = new StringBuilder();
        isFirst = true;
        for (Platform platform : syncPlatforms) {
            if (platform.showed) {
                if (!isFirst) {
                    builder.append(",");
                } else {
                    isFirst = false;
                }
                builder.append(platform.name);
            }
        }
        String showedPlatforms = builder.toString();
        // Only positive expiry times are stored, so -1 and 0 are left out; a JSONException on put
        // is printed and that platform is skipped.
        JSONObject expirePlatforms = new JSONObject();
        for (Platform platform : syncPlatforms) {
            if (platform.expireTime > 0) {
                try {
                    expirePlatforms.put(platform.name, platform.expireTime);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        Editor editor = context.getSharedPreferences("com.ss.spipe_setting",
                Context.MODE_PRIVATE).edit();
        editor.putString("platforms", platforms);
        editor.putString("publish_selected_platforms", selectedPlatforms);
        editor.putString("expire_platforms", expirePlatforms.toString());
        editor.putString("showed_platforms", showedPlatforms);
        // Removing the session key on every save keeps loadFromPreferences from moving it into a
        // cookie again.
        editor.remove("session");
        editor.putBoolean("is_login", isLogin);
        editor.putLong("user_id", userId);
        editor.putString("session_key", sessionKey);
        editor.putString("user_name", userName);
        editor.putString("verified_content", verifiedContent);
        editor.putInt("user_gender", gender);
        editor.putString("screen_name", screenName);
        editor.putBoolean("user_verified", userVerified);
        editor.putString("avatar_url", avatarUrl);
        editor.putString("user_location", location);
        editor.putString("user_decoration", decoration);
        editor.putString("user_birthday", birthday);
        editor.putString("user_description", description);
        editor.putInt("user_score", score);
        editor.putLong("pgc_mediaid", pgcMediaId);
        editor.putString("pgc_avatar_url", pgcAvatarUrl);
        editor.putString("pgc_name", pgcName);
        editor.putBoolean("is_recommend_allowed", recommendAllowed);
        editor.putString("recommend_hint_message", recommendHintMessage);
        editor.putLong("last_show_weibo_expired_time", weiboExpiredTime);
        editor.putLong("mine_tab_login_guide", mineTabLoginGuide);
        editor.putLong("detail_login_guide", detailLoginGuide);
        editor.putInt("can_be_found_by_phone", canBeFoundByPhone);
        editor.putInt("can_sync_share", canSyncShare);
        editor.putInt("user_privacy_extend", userPrivacyExtend);
        editor.putInt("user_privacy_extend_value", userPrivacyExtendValue);
        // The key set is written next to the prefixed values so a later load can find each entry.
        editor.putStringSet(FIELD_PRIVACY_EXTEND_KEY_SET, privacyKeySet);
        savePrivacyExtend(editor);
        saveDevicePrivacy(editor);
        editor.putInt("following_count", followingCount);
        editor.putInt("followers_count", followersCount);
        editor.putInt("visitors_count", visitorsCount);
        editor.putLong("media_id", mediaId);
        editor.putString("bg_img_url", bgImgUrl);
        editor.putBoolean("verify_status", verifyStatus);
        editor.putInt("display_ocr_entrance", displayOcrEntrance);
        // A null or empty serialisation is stored as an empty string.
        String authInfo = UserAuthModel.toJson(authModel);
        editor.putString("user_auth_info", TextUtils.isEmpty(authInfo) ? "" : authInfo);
        // All edits go through one editor and are handed to SharedPrefsEditorCompat.apply
        // together.
        SharedPrefsEditorCompat.apply(editor);
    }

    private void savePrivacyExtend(Editor editor) {
        if (PatchProxy.isSupport(new Object[]{editor}, this, patchRedirect, false, 1722, new Class[]{Editor.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{editor}, this, patchRedirect, false, 1722, new Class[]{Editor.class}, Void.TYPE);
            return;
        }

        // Returns early on a null editor or map; entries are cast back to String keys and Integer
        // values, the types loadPrivacyExtend puts in.
        if (editor == null || privacyExtendMap == null) {
            return;
        }
        Iterator it = privacyExtendMap.entrySet().iterator();
        while (it != null && it.hasNext()) {
            Map.Entry map = (Map.Entry) it.next();
            if (map != null) {
                String key = (String) map.getKey();
                Integer value = (Integer) map.getValue();
                editor.putInt(FIELD_PRIVACY_EXTEND_SUFFIX + key, value);
            }
        }
    }

    private void saveDevicePrivacy(Editor e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, patchRedirect, false, 1723, new Class[]{Editor.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, patchRedirect, false, 1723, new Class[]{Editor.class}, Void.TYPE);
            return;
        }

        // A null list skips both writes, so the stored expiry time is also left unchanged.
        if (e == null || devicePrivacyExtend == null) {
            return;
        }

        e.putLong("device_privacy_extend_expired_time", devicePrivacyExpiredTime);
        e.putString("device_privacy_extend", devicePrivacyExtend.toString());
    }

}
