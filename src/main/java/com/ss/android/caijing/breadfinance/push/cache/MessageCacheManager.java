/*
 * Caches incoming push messages in a bounded in-memory map keyed by message ID and mirrors the
 * whole map as a JSON array under the key message_cache_list in MultiProcessSharedProvider. The
 * constructor reloads that array. addMessage and removeMessage change the map and rewrite the
 * stored copy. getMessages filters the cached items through MessageCacheManager2, drops deleted
 * items that fail the match and returns the last match. When PushSettings reports the level
 * feature disabled, addMessage, removeMessage and getMessages clear only the in-memory map and
 * return early, leaving storage as it was.
 */
package com.ss.android.caijing.breadfinance.push.cache;

import android.content.Context;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.breadfinance.push.PushSettings;
import com.ss.android.common.util.MultiProcessSharedProvider;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 用来缓存push消息
 */
public final class MessageCacheManager {

    public static ChangeQuickRedirect patchRedirect;
    private static volatile MessageCacheManager instance;

    private Context context;
    /**
     * Created with a bound of 10 and keyed by the boxed message ID; every read and write in this
     * class goes through it.
     */
    private BoundedCache<Integer, MessageItem> messageCache;

    private MessageCacheManager(Context context) {
        messageCache = new BoundedCache<>(10);
        this.context = context.getApplicationContext();
        // Loading runs only here, so the first getInstance call performs the storage read on the
        // calling thread.
        loadFromStorage();
    }

    /**
     * @return an instance
     */
    public static MessageCacheManager getInstance(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, patchRedirect, true, 6709, new Class[]{Context.class}, MessageCacheManager.class)) {
            return (MessageCacheManager) PatchProxy.accessDispatch(new Object[]{context}, null, patchRedirect, true, 6709, new Class[]{Context.class}, MessageCacheManager.class);
        }
        // Double-checked locking on the volatile field; only the context passed on the very first
        // call is used.
        if (instance == null) {
            synchronized (MessageCacheManager.class) {
                if (instance == null) {
                    instance = new MessageCacheManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 缓存一条消息，只处理 type 为 1 的消息
     *
     * @param type            消息类型
     * @param message         消息 json
     * @param from            消息来源
     * @param mFromPushSource 额外信息
     */
    public void addMessage(int type, String message, int from, String mFromPushSource) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type), message, new Integer(from), mFromPushSource}, this, patchRedirect, false, 6710, new Class[]{Integer.TYPE, String.class, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(type), message, new Integer(from), mFromPushSource}, this, patchRedirect, false, 6710, new Class[]{Integer.TYPE, String.class, Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        // Storage is not rewritten here, so a later process start reloads the previously saved
        // list.
        if (!PushSettings.getInstance().isLevelEnabled()) {
            messageCache.clear();
            return;
        }
        if (type != 1) {
            return;
        }
        if (StringUtils.isEmpty(message)) {
            return;
        }
        try {
            // Example: {"id":7,"group_id":3} passes both checks because pass_through defaults to
            // 1, and is cached under key 7 with type 1. "id":0 or "pass_through":0 returns before
            // anything is cached or saved.
            JSONObject messageObj = new JSONObject(message);
            // 消息id
            int messageId = messageObj.optInt("id", 0);
            if (messageId <= 0) { // 非法
                return;
            }
            long groupId = messageObj.optLong("group_id", 0);
            // pass_through 不大于 0 的消息直接丢弃，默认为 1
            int sendOthers = messageObj.optInt("pass_through", 1);
            if (sendOthers <= 0) {
                return;
            }
            MessageItem messageItem = new MessageItem();
            messageItem.messageId = messageId;
            messageItem.groupId = groupId;
            messageItem.type = type;
            messageItem.obj = message;
            messageItem.from = from;
            messageItem.extra = mFromPushSource;
            // Stored in whole seconds since the epoch, not milliseconds.
            messageItem.receiverTime = System.currentTimeMillis() / 1000;
            messageCache.put(Integer.valueOf(messageId), messageItem);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Reached after a successful put or after a parse exception; the early returns above skip
        // the save.
        saveToStorage();
    }

    /**
     * 删除缓存的消息
     *
     * @param messageId mid
     */
    public void removeMessage(int messageId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(messageId)}, this, patchRedirect, false, 6711, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(messageId)}, this, patchRedirect, false, 6711, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        if (!PushSettings.getInstance().isLevelEnabled()) {
            messageCache.clear();
            return;
        }
        // Non-positive IDs are rejected by addMessage, so they are skipped here without a save.
        if (messageId <= 0) {
            return;
        }
        messageCache.remove(Integer.valueOf(messageId));
        saveToStorage();
    }

    /**
     * 得到满足条件的缓存消息
     *
     * @return message list
     */
    public List<MessageItem> getMessages() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6712, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6712, new Class[0], List.class);
        }
        List<MessageItem> messageList = new LinkedList<>();
        if (!PushSettings.getInstance().isLevelEnabled()) {
            messageCache.clear();
            return messageList;
        }
        try {
            // 检索
            Map<Integer, MessageItem> messageCacheMap = messageCache.snapshot();
            if (messageCacheMap == null || messageCacheMap.isEmpty()) {
                return messageList;
            }

            // 遍历
            boolean needSave = false;
            for (Map.Entry<Integer, MessageItem> entry : messageCacheMap.entrySet()) {
                if (entry == null) {
                    continue;
                }
                MessageItem item = entry.getValue();
                // Matching items are collected whatever their deleted flag. Only non-matching
                // items marked deleted are removed, and storage is rewritten once after the loop
                // if any were removed.
                if (MessageCacheManager2.getInstance().isMatch(item)) { // 满足要求的先装入
                    messageList.add(entry.getValue());
                } else { // 不满足的看是否被delete掉的
                    if (item.deleted) {
                        messageCache.remove(entry.getKey());
                        needSave = true;
                    }
                }
            }
            if (needSave) {
                saveToStorage();
            }
            // 条数限制
            if (messageList.size() > 1) {
                // Only the final matching item is kept: with three matches, subList(2, 3) leaves
                // the third in the snapshot's iteration order. subList returns a view backed by
                // the LinkedList.
                messageList = messageList.subList(messageList.size() - 1, messageList.size());
            }
        } catch (Exception e) {
            // An exception leaves the list as built so far without the trimming above, so it can
            // then hold more than one item.
            e.printStackTrace();
        }

        return messageList;
    }

    /**
     * 根据id获取缓存的消息
     *
     * @param messageId mid
     * @return message object item
     */
    public MessageItem getMessageById(int messageId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(messageId)}, this, patchRedirect, false, 6713, new Class[]{Integer.TYPE}, MessageItem.class)) {
            return (MessageItem) PatchProxy.accessDispatch(new Object[]{new Integer(messageId)}, this, patchRedirect, false, 6713, new Class[]{Integer.TYPE}, MessageItem.class);
        }
        // No level-enabled check here, so cached items can still be read after the feature is
        // turned off.
        return messageCache.get(Integer.valueOf(messageId));
    }

    /**
     * 从存储中加载消息缓存
     */
    private void loadFromStorage() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6714, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6714, new Class[0], Void.TYPE);
            return;
        }
        try {
            // The default is an empty string, so when nothing was saved yet, loading stops before
            // any JSON parsing.
            String messageCacheListStr = MultiProcessSharedProvider.getReader(context).getString("message_cache_list", "");
            if (StringUtils.isEmpty(messageCacheListStr)) {
                return;
            }
            if (messageCacheListStr != null) {
                Logger.d("MessageHandler", "load messageCacheListStr = " + messageCacheListStr);
            }
            JSONArray messageArray = new JSONArray(messageCacheListStr);
            // 解析
            JSONObject object;
            MessageItem item;
            // A parse error stops the loop but keeps items already put. A non-object element gives
            // null to fromJson, which returns at once, and that item is still cached under key 0.
            for (int i = 0, size = messageArray.length(); i < size; i++) {
                object = messageArray.optJSONObject(i);
                item = new MessageItem();
                item.fromJson(object);
                messageCache.put(Integer.valueOf(item.messageId), item);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 将缓存写入存储
     */
    public void saveToStorage() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6715, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6715, new Class[0], Void.TYPE);
            return;
        }
        try {
            // The whole cache is rewritten each time; an empty cache stores "[]", which removing
            // the last message produces.
            JSONArray messageArray = new JSONArray();
            // 解析
            Map<Integer, MessageItem> messageCacheMap = messageCache.snapshot();
            if (messageCacheMap == null || messageCacheMap.isEmpty()) {
                // DO NOTHING
            } else {
                for (Map.Entry<Integer, MessageItem> entry : messageCacheMap.entrySet()) {
                    if (entry == null) {
                        continue;
                    }
                    messageArray.put(entry.getValue().toJson());
                }
            }
            String messageCacheListStr = messageArray.toString();
            if (messageCacheListStr != null) {
                Logger.d("MessageHandler", "save messageCacheListStr = " + messageCacheListStr);
            }
            MultiProcessSharedProvider.Editor editor = MultiProcessSharedProvider.edit(context);
            editor.putString("message_cache_list", messageCacheListStr);
            editor.apply();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 消息
     */
    public static class MessageItem {

        /**
         * See BadgeManager: lets the Robust runtime redirect these methods to a patch.
         */
        public static ChangeQuickRedirect patchRedirect;
        public int messageId;
        public long groupId;
        public int type;
        public String obj;
        public int from;
        public String extra;
        /**
         * Unix seconds, set by addMessage from the system clock.
         */
        public long receiverTime;
        public long lastShowTime;
        public int showNotificationTimes;
        public int showLockTimes;
        /**
         * Neither canShowOnLock nor deleted is written by toJson, so after a reload from storage
         * both take their field defaults.
         */
        public boolean canShowOnLock;
        public boolean deleted = false;

        /**
         * Object to JSONObject
         *
         * @return message to JSONObject
         */
        public JSONObject toJson() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6716, new Class[0], JSONObject.class)) {
                return (JSONObject) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6716, new Class[0], JSONObject.class);
            }

            JSONObject object = new JSONObject();
            try {
                // messageId 非法或 obj 为空时返回空 json
                if (messageId <= 0) {
                    // DO NOTHING
                } else if (StringUtils.isEmpty(obj)) {
                    // DO NOTHING
                } else {
                    object.put("id", messageId);
                    object.put("group_id", groupId);
                    object.put("type", type);
                    object.put("obj", obj);
                    object.put("from", from);
                    object.put("extra", extra);
                    object.put("receiverTime", receiverTime);
                    object.put("lastShowTime", lastShowTime);
                    object.put("showNotificationTimes", showNotificationTimes);
                    object.put("showLockTimes", showLockTimes);
                }
            } catch (Throwable ignore) {
            }

            return object;
        }

        /**
         * JSONObject to Object
         *
         * @param object JSONObject
         */
        public void fromJson(JSONObject object) {
            if (PatchProxy.isSupport(new Object[]{object}, this, patchRedirect, false, 6717, new Class[]{JSONObject.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{object}, this, patchRedirect, false, 6717, new Class[]{JSONObject.class}, Void.TYPE);
                return;
            }

            if (object == null) {
                return;
            }
            try {
                // Missing keys fall back to the opt getters' defaults: 0 for numbers and an empty
                // string for strings.
                messageId = object.optInt("id");
                groupId = object.optLong("group_id");
                type = object.optInt("type");
                obj = object.optString("obj");
                from = object.optInt("from");
                extra = object.optString("extra");
                receiverTime = object.optInt("receiverTime");
                lastShowTime = object.optInt("lastShowTime");
                showNotificationTimes = object.optInt("showNotificationTimes");
                showLockTimes = object.optInt("showLockTimes");
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        @Override
        public String toString() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6718, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6718, new Class[0], String.class);
            }

            // The result includes the raw message JSON held in obj.
            final StringBuilder sb = new StringBuilder("MessageObj{");
            sb.append("id=").append(messageId);
            sb.append(", group_id=").append(groupId);
            sb.append(", type=").append(type);
            sb.append(", obj='").append(obj).append('\'');
            sb.append(", from=").append(from);
            sb.append(", extra='").append(extra).append('\'');
            sb.append(", receiverTime=").append(receiverTime);
            sb.append(", lastShowTime=").append(lastShowTime);
            sb.append(", showNotificationTimes=").append(showNotificationTimes);
            sb.append(", showLockTimes=").append(showLockTimes);
            sb.append(", isCaneShowLocker=").append(canShowOnLock);
            sb.append(", isDel=").append(deleted);
            sb.append('}');
            return sb.toString();
        }
    }
}
