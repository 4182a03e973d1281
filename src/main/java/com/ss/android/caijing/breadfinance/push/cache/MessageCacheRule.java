/*
 * Holds one set of show limits for cached push messages, read from the JSON keys named in
 * @SerializedName. It also holds a map of condition elements, keyed by parameter name, that
 * decides which messages the limits apply to. MessageCacheManager2 calls matches with a message's
 * rule_desc values and reads the limits through the getters; it builds merged rules through the
 * setters and leaves their condition map empty.
 */
package com.ss.android.caijing.breadfinance.push.cache;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class MessageCacheRule {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Highest show count still allowed; MessageCacheManager2 deletes a message only when its count
     * exceeds this.
     */
    @SerializedName("max_times")
    private int maxTimes;
    /**
     * Seconds from the message's start time until it expires; halved when rule_desc has no "st".
     */
    @SerializedName("expire_time")
    private int expireTime;
    @SerializedName("lock_max_times")
    private int lockMaxTimes;
    /**
     * Seconds after the last show during which lock-screen display stays allowed; halved without
     * "st".
     */
    @SerializedName("lock_expire")
    private int lockExpire;
    /**
     * Minimum seconds between two shows of the same message.
     */
    @SerializedName("interval")
    private int interval;

    /**
     * Every entry must accept its parameter for the rule to match, so an empty map matches any
     * non-empty parameter set.
     */
    private HashMap<String, ConditionElement> conditionElements = new HashMap<>();

    /**
     * Returns false for null or empty parameters, then fails on the first condition whose key is
     * missing or whose element rejects the value. Example: a single condition on type, checked
     * against {type:2, level:1}, matches if that element accepts 2; the extra level key is
     * ignored.
     */
    public boolean matches(HashMap<String, Integer> conditionParams) {
        if (PatchProxy.isSupport(new Object[]{conditionParams}, this, patchRedirect, false, 6725, new Class[]{HashMap.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{conditionParams}, this, patchRedirect, false, 6725, new Class[]{HashMap.class}, Boolean.TYPE)).booleanValue();
        } else if (conditionParams == null || conditionParams.isEmpty()) {
            return false;
        } else {
            for (Map.Entry<String, ConditionElement> entry : conditionElements.entrySet()) {
                if (entry != null) {
                    String key = entry.getKey();
                    ConditionElement conditionElement = entry.getValue();
                    if (conditionParams.containsKey(key)) {
                        if (!conditionElement.matches((int) conditionParams.get(key))) {
                            return false;
                        }
                    } else {
                        return false;
                    }
                }
            }
            return true;
        }
    }

    public int getMaxTimes() {
        return this.maxTimes;
    }

    public void setMaxTimes(int maxTimes) {
        this.maxTimes = maxTimes;
    }

    public int getExpireTime() {
        return this.expireTime;
    }

    public void setExpireTime(int expireTime) {
        this.expireTime = expireTime;
    }

    public int getLockMaxTimes() {
        return this.lockMaxTimes;
    }

    public void setLockMaxTimes(int lockMaxTimes) {
        this.lockMaxTimes = lockMaxTimes;
    }

    public int getLockExpire() {
        return this.lockExpire;
    }

    public void setLockExpire(int lockExpire) {
        this.lockExpire = lockExpire;
    }

    public int getInterval() {
        return this.interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6726, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6726, new Class[0], String.class);
        }
        return "MessageCacheRule{" +
                "maxTimes=" + this.maxTimes +
                ", expireTime=" + this.expireTime +
                ", lockMaxTimes=" + this.lockMaxTimes +
                ", lockExpire=" + this.lockExpire +
                ", interval=" + this.interval +
                ", mConditionElementList=" + this.conditionElements +
                '}';
    }
}
