// Stands in for the maker's account SDK user (session key, user id, whether new, bound platforms).
package com.bytedance.sdk.account.user;

import java.util.LinkedHashMap;
import java.util.Map;

public class BaseUser {
    public static class PlatformInfo {
        public String platformName;
        public String platformUserId;
    }

    public long userId;
    public String sessionKey = "";
    public boolean newUser;
    protected final Map<String, PlatformInfo> platformMap = new LinkedHashMap<>();

    public long getUserId() {
        return userId;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public boolean getNewUser() {
        return newUser;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public Map<String, PlatformInfo> getPlatformMap() {
        return platformMap;
    }
}
