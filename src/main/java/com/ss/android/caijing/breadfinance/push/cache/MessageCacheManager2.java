/*
 * Decides whether a cached push message may be shown again, using limits chosen for that message.
 * isMatch parses the message's JSON, reads the rule_desc object nested inside its extra_str
 * string, and asks findMergedRule for the limits. findMergedRule keeps every rule in the rules
 * list whose conditions accept rule_desc's values and merges them, or falls back to defaultRule
 * when none match. isMatch then compares elapsed seconds and show counts against those limits and
 * records its verdict on the message through its deleted and canShowOnLock flags. One shared
 * instance is handed out by getInstance.
 */
package com.ss.android.caijing.breadfinance.push.cache;

import com.bytedance.common.utility.Logger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class MessageCacheManager2 {
    public static ChangeQuickRedirect patchRedirect;
    private static MessageCacheManager2 instance;
    List<MessageCacheRule> rules;
    MessageCacheRule defaultRule;


    private MessageCacheManager2() {

    }

    /**
     * Lazily creates the single shared instance; synchronized so concurrent first calls cannot
     * create two.
     */
    public static synchronized MessageCacheManager2 getInstance() {
        // When the patch redirect supports this method, the call is handed to it and the rest of
        // the body does not run; every method below starts with the same guard.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, 6719, new Class[0], MessageCacheManager2.class)) {
            return (MessageCacheManager2) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, 6719, new Class[0], MessageCacheManager2.class);
        }
        if (instance == null) {
            instance = new MessageCacheManager2();
        }
        return instance;
    }

    public boolean isMatch(MessageCacheManager.MessageItem messageItem) {
        if (PatchProxy.isSupport(new Object[]{messageItem}, this, patchRedirect, false, 6721, new Class[]{MessageCacheManager.MessageItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{messageItem}, this, patchRedirect, false, 6721, new Class[]{MessageCacheManager.MessageItem.class}, Boolean.TYPE)).booleanValue();
        }
        // Without a default rule nothing can match, so the message is neither shown nor flagged
        // for deletion.
        if (this.defaultRule == null) {
            return false;
        }
        boolean isMatched;
        try {
            JSONObject obj = new JSONObject(messageItem.obj);
            String extra = obj.optString("extra_str");
            // rule_desc lives inside a JSON string stored under extra_str; if either is missing or
            // malformed, the exception lands in the catch below and the result is false.
            JSONObject ruleDesc = new JSONObject(extra).optJSONObject("rule_desc");
            MessageCacheRule messageCacheRule = findMergedRule(ruleDesc);
            // Whether rule_desc carries its own start time "st" decides which start is used and
            // whether the expiry limits are halved.
            boolean needStartTimeCheck = ruleDesc.has("st");
            // Without "st", the message's receiverTime is the start; both are compared against the
            // current time in seconds.
            long startTime = ruleDesc.optLong("st", messageItem.receiverTime);
            Logger.d("MessageCacheManager", "isMatch: messageObj = " + messageItem);
            Logger.d("MessageCacheManager", "isMatch: messageCacheRule = " + messageCacheRule);
            // Expired or shown too often means the message is flagged for deletion. Example: with
            // no "st" and expireTime 3600 the limit is 1800, so 2000 seconds after receiverTime
            // the message is deleted; a show count equal to maxTimes still passes.
            if ((System.currentTimeMillis() / 1000 - (long) startTime) > (long) (needStartTimeCheck ? messageCacheRule.getExpireTime() : messageCacheRule.getExpireTime() / 2)
                    || messageItem.showNotificationTimes > messageCacheRule.getMaxTimes()) {
                messageItem.deleted = true;
                return false;
            } else if (((System.currentTimeMillis() / 1000 - (long) messageItem.lastShowTime) < messageCacheRule.getInterval())) {
                return false;
            }
            // Lock-screen display is allowed only while the last show is within lockExpire seconds
            // (halved without "st") and the lock count is below lockMaxTimes; the flag is only
            // ever set to true here.
            if (((System.currentTimeMillis() / 1000 - (long) messageItem.lastShowTime) < (long) (needStartTimeCheck ? messageCacheRule.getLockExpire() : messageCacheRule.getLockExpire() / 2))
                    && messageItem.showLockTimes < messageCacheRule.getLockMaxTimes()) {
                messageItem.canShowOnLock = true;
            }
            isMatched = true;
        } catch (Exception e) {
            e.printStackTrace();
            isMatched = false;
        }
        return isMatched;
    }

    /**
     * Turns each rule_desc key into an int parameter (non-numeric values become 0), collects every
     * rule that accepts those parameters and merges them into a new rule; a null ruleDesc throws.
     * Example: matching rules with maxTimes 3, interval 600 and maxTimes 5, interval 300 merge to
     * maxTimes 3, interval 300.
     */
    public MessageCacheRule findMergedRule(JSONObject ruleDesc) {
        if (PatchProxy.isSupport(new Object[]{ruleDesc}, this, patchRedirect, false, 6722, new Class[]{JSONObject.class}, MessageCacheRule.class)) {
            return (MessageCacheRule) PatchProxy.accessDispatch(new Object[]{ruleDesc}, this, patchRedirect, false, 6722, new Class[]{JSONObject.class}, MessageCacheRule.class);
        }
        HashMap<String, Integer> conditionParams = new HashMap<>();
        Iterator<String> it = ruleDesc.keys();
        while (it.hasNext()) {
            String key = it.next();
            conditionParams.put(key, ruleDesc.optInt(key));
        }
        List<MessageCacheRule> logicRules = new ArrayList<>();
        for (int i = 0; i < rules.size(); i++) {
            if (rules.get(i).matches(conditionParams)) {
                logicRules.add(rules.get(i));
            }
        }
        // No rule matched, so the shared defaultRule object itself is returned rather than a new
        // rule.
        if (logicRules.isEmpty()) {
            return defaultRule;
        }

        // Merge all matching rules by taking the smallest value of each limit
        MessageCacheRule messageCacheRule = new MessageCacheRule();
        int maxTimes = logicRules.get(0).getMaxTimes();
        int expireTime = logicRules.get(0).getExpireTime();
        int lockMaxTimes = logicRules.get(0).getLockMaxTimes();
        int lockExpire = logicRules.get(0).getLockExpire();
        int interval = logicRules.get(0).getInterval();
        // Seeding from the first match means a single match is copied field by field into the new
        // rule; the result has no condition elements of its own.
        for (int i = 1; i < logicRules.size(); i++) {
            if (logicRules.get(i).getMaxTimes() < maxTimes) {
                maxTimes = logicRules.get(i).getMaxTimes();
            }
            if (logicRules.get(i).getExpireTime() < expireTime) {
                expireTime = logicRules.get(i).getExpireTime();
            }
            if (logicRules.get(i).getLockMaxTimes() < lockMaxTimes) {
                lockMaxTimes = logicRules.get(i).getLockMaxTimes();
            }
            if (logicRules.get(i).getLockExpire() < lockExpire) {
                lockExpire = logicRules.get(i).getLockExpire();
            }
            if (logicRules.get(i).getInterval() < interval) {
                interval = logicRules.get(i).getInterval();
            }
        }
        messageCacheRule.setMaxTimes(maxTimes);
        messageCacheRule.setExpireTime(expireTime);
        messageCacheRule.setLockMaxTimes(lockMaxTimes);
        messageCacheRule.setLockExpire(lockExpire);
        messageCacheRule.setInterval(interval);
        return messageCacheRule;
    }
}
