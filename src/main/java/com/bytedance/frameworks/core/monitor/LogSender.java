/*
 * Moves locally stored monitoring records into uploads for one named monitor. Records are read
 * first from a primary store and then topped up from fallback stores. They are grouped into JSON
 * packages, and a new package starts whenever a record's versionId differs from the previous one.
 * Each package goes to UploadManager under the monitor's name, and once an upload succeeds its
 * records are deleted from the store that owns their type. maybePackAndSend is the periodic entry
 * point, gated by enabled, a pending-count threshold and an interval, while uploadAll pages
 * through a time window; loadConfig must run first, because packages are only uploaded once a
 * header is set.
 */
package com.bytedance.frameworks.core.monitor;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.frameworks.core.monitor.config.HeaderConfig;
import com.bytedance.frameworks.core.monitor.model.ApiRecord;
import com.bytedance.frameworks.core.monitor.model.EventRecord;
import com.bytedance.frameworks.core.monitor.model.ImageRecord;
import com.bytedance.frameworks.core.monitor.model.LogEvent;
import com.bytedance.frameworks.core.monitor.model.VersionInfo;
import com.bytedance.frameworks.core.monitor.upload.MonitorUploader;
import com.bytedance.frameworks.core.monitor.upload.UploadManager;
import com.bytedance.frameworks.core.monitor.util.CollectionUtils;
import com.bytedance.frameworks.core.monitor.util.JsonUtils;
import com.bytedance.frameworks.core.monitor.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class LogSender {
    private String monitorName;
    private LogStore primaryStore;
    /**
     * Searched in list order after the primary store; queryLogs iterates it with no null check, so
     * it must not be null.
     */
    private List<RecordStore<? extends EventRecord>> fallbackStores;
    /**
     * Keyed by record class; deleteLogs looks up the ApiRecord and ImageRecord entries to remove
     * api_all and image_monitor records.
     */
    private HashMap<Class, RecordStore<? extends EventRecord>> storeByType;
    /**
     * Volatile so that a setEnabled call from another thread is seen by the next maybePackAndSend.
     */
    private volatile boolean enabled = true;   // 默认打开
    /**
     * Static, so every instance shares it; it is filled lazily from MonitorFacade on the first
     * header built, and the lookup is retried while it stays null.
     */
    private static MonitorFacade.TimeSource uidProvider;

    protected LogSender(Context context, String monitor,
                        LogStore primaryStore, List<RecordStore<? extends EventRecord>> fallbackStores,
                        HashMap<Class, RecordStore<? extends EventRecord>> storeByType) {
        this.monitorName = monitor;
        this.primaryStore = primaryStore;
        this.fallbackStores = fallbackStores;
        this.storeByType = storeByType;
        // The uploader is registered under the monitor name, which is the key sendLogPackage later
        // passes to UploadManager.send.
        UploadManager.register(monitor, "monitor",
                new MonitorUploader(context, monitor, "monitor"));
    }

    /**
     * Collects up to count records, asking each later store only for the shortfall. Example: count
     * 100, primary returns 70, so needSize is 30; the first fallback returns 20, so the next one
     * is asked for 10. Unlike the time query, fallbacks are consulted whatever the monitor name.
     */
    private List<EventRecord> queryLogs(List<String> event, int count) {
        List<EventRecord> logs =
                primaryStore == null ?
                        new ArrayList<EventRecord>() :
                        new ArrayList<>(primaryStore.query(event, count));

        int needSize = count - logs.size();
        if (needSize <= 0) {
            return logs;
        }

        List<EventRecord> fromStore;
        for (RecordStore<? extends EventRecord> store : fallbackStores) {
            fromStore = (List<EventRecord>)(store).query(event, needSize);
            if (CollectionUtils.isEmpty(fromStore)) {
                continue;
            }

            logs.addAll(fromStore);

            needSize = count - logs.size();
            if (needSize <= 0) {
                return logs;
            }
        }
        return logs;
    }

    /**
     * Only the "default" monitor adds the fallback stores to its pending total.
     */
    private long countPending() {
        long count = (primaryStore == null ? 0L : primaryStore.count());
        if (TextUtils.equals(monitorName, "default")) {
            for (RecordStore store : fallbackStores) {
                count += store.count();
            }
        }
        return count;
    }

    /**
     * Offset and count are passed as a single "offset,count" string. Only the "default" monitor
     * reads fallbacks, which get the same offset but only the shortfall. Example: offset 400,
     * count 400, primary returns 150, so each fallback is asked for "400,250" until the total
     * reaches 400.
     */
    private List<EventRecord> queryLogsByTime(long startTimestamp, long endTimestamp, List<String> event, int offset, int count) {
        List<EventRecord> logs = primaryStore == null ?
                new ArrayList<EventRecord>() :
                new ArrayList<>(primaryStore.queryByTime(startTimestamp, endTimestamp, event, offset + "," + count));

        int needSize = count - logs.size();
        if (needSize <= 0) {
            return logs;
        }

        if (TextUtils.equals(monitorName, "default")) {
            List<EventRecord> fromStore;
            for (RecordStore<? extends EventRecord> store : fallbackStores) {
                fromStore = (List<EventRecord>)(store).queryByTime(startTimestamp, endTimestamp, event, offset + "," + needSize);
                if (CollectionUtils.isEmpty(fromStore)) {
                    continue;
                }

                logs.addAll(fromStore);

                needSize = count - logs.size();
                if (needSize <= 0) {
                    return logs;
                }
            }
        }

        return logs;
    }

    /**
     * force skips the count and interval checks but not the enabled flag.
     */
    protected void maybePackAndSend(boolean force) {
        if (Logger.isDebugMode()) {
            logDebug("packAndSendLog");
        }

        if (!enabled) {
            return;
        }

        long cur = System.currentTimeMillis();

        long count = countPending();
        // The interval is compared in whole seconds. lastSendTime starts at 0, so the first call
        // after construction always passes this check.
        if (force || count > countThreshold || (cur - lastSendTime) / 1000 > sendInterval) {
            if (Logger.isDebugMode()) {
                logDebug("packAndSendLog, case: count > threshold ? count -> " + count +
                        " threshold-> " + countThreshold + " , passedTime: " + (cur - lastSendTime) / 1000+
                        " 秒，interval: " + sendInterval);
            }

            // Updated before sending, so a failed upload still waits a full interval unless
            // forced.
            lastSendTime = cur;
            List<String> items = HeaderConfig.getReportTypes(monitorName);
            if (items != null) {
                for (String key : items) {
                    // Each report type sends at most 100 records drawn from the log types
                    // configured for it.
                    sendLogs(key, HeaderConfig.getLogTypes(monitorName, key), 100);
                }
            }
        }
    }

    /**
     * Returns -1 for an empty list, otherwise the sum of deletions. Routing goes by the type
     * string: api_all to the ApiRecord store, image_monitor to the ImageRecord store, everything
     * else to the primary store. Ids whose store is absent are skipped.
     */
    private int deleteLogs(List<EventRecord> records) {
        if (CollectionUtils.isEmpty(records)) {
            return -1;
        }

        List<Long> apiIds = new LinkedList<>();
        List<Long> imageIds = new LinkedList<>();
        List<Long> others = new LinkedList<>();

        for (EventRecord record : records) {
            switch (record.type) {
                case "api_all":
                    apiIds.add(record.id);
                    break;
                case "image_monitor":
                    imageIds.add(record.id);
                    break;
                default:
                    others.add(record.id);
                    break;
            }
        }

        int count = 0;

        // others
        if (primaryStore != null && !others.isEmpty()) {
            count += primaryStore.delete(others);
        }

        // api
        if (!apiIds.isEmpty()) {
            RecordStore<EventRecord> apiStore = (RecordStore<EventRecord>)storeByType.get(ApiRecord.class);
            if (apiStore != null) {
                count += apiStore.delete(apiIds);
            }
        }

        // image
        if (!imageIds.isEmpty()) {
            RecordStore<EventRecord> imageStore = (RecordStore<EventRecord>)storeByType.get(ImageRecord.class);
            if (imageStore != null) {
                count += imageStore.delete(imageIds);
            }
        }

        return count;
    }

    /**
     * Records are assumed to arrive grouped by versionId; each run of equal versions becomes one
     * package, because the header carries that version's codes.
     */
    public void sendLogs(String action, List<String> service, int size) {
        List<EventRecord> records = queryLogs(service, size);
        if (records == null || records.size() <= 0) {
            return;
        }

        try {
            // single package
            JSONArray data = new JSONArray();
            JSONArray count = new JSONArray();
            JSONArray timer = new JSONArray();

            List<EventRecord> toDeleteRecords = new LinkedList<>();

            // -1 marks that no record has been seen yet, so the first record only sets the current
            // version.
            long needDeleteVersionTime = -1;
            for (EventRecord record : records) {
                if (needDeleteVersionTime == -1) {
                    needDeleteVersionTime = record.versionId;
                } else if (record.versionId != needDeleteVersionTime) {
                    // send version changed
                    boolean success = sendLogPackage(action, data, count, timer, needDeleteVersionTime, false);
                    // Records of a failed package are not deleted, so a later query returns them
                    // again.
                    if (success) {
                        deleteLogs(toDeleteRecords);
                    }
                    // Cleared whether or not the upload succeeded, so one package's records are
                    // never deleted on behalf of another.
                    toDeleteRecords.clear();

                    // new list
                    needDeleteVersionTime = record.versionId;
                    data = new JSONArray();
                    count = new JSONArray();
                    timer = new JSONArray();
                }

                long id = record.id;
                String group = record.type;
                String content = record.content;

                // Added before parsing, so a record whose content is not valid JSON is still
                // deleted when its package is uploaded.
                toDeleteRecords.add(record);
                try {
                    JSONObject item = new JSONObject(content);
                    // timer and count items go in unchanged; every other type gets its log_id and,
                    // for ApiRecord, its hitRules.
                    switch (group) {
                        case "timer":
                            timer.put(item);
                            break;
                        case "count":
                            count.put(item);
                            break;
                        default:
                            item.put("log_id", id);
                            if (record instanceof ApiRecord) {
                                item.put("hit_rules", ((ApiRecord)record).hitRules);
                            }
                            data.put(item);
                    }
                } catch (Exception e) {
                    // ignore
                }
            }

            // send remain
            boolean success = sendLogPackage(action, data, count, timer, needDeleteVersionTime, false);
            // Also runs when the last package was empty, since sendLogPackage returns true in that
            // case.
            if (success) {
                deleteLogs(toDeleteRecords);
            }
        } catch (Exception e) {
            // Debug builds surface the failure as a RuntimeException; otherwise it is silently
            // dropped.
            if (Logger.isDebugMode()) {
                e.printStackTrace();
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Returns true when there is nothing to send or no header is set, so callers still delete
     * those records. It returns false from the upload result or from a caught failure outside
     * debug mode. count and timer may be null, as uploadAll passes them.
     */
    private boolean sendLogPackage(String action, JSONArray data, JSONArray count, JSONArray timer, long versionTime, boolean isTail) {
        try {
            JSONObject upLoadData = new JSONObject();
            if (JsonUtils.hasItems(data)) {
                upLoadData.put("data", data);
            }
            if (JsonUtils.hasItems(count)) {
                upLoadData.put("count", count);
            }
            if (JsonUtils.hasItems(timer)) {
                upLoadData.put("timer", timer);
            }
            if (JsonUtils.hasKeys(upLoadData) && headerParams != null) {
                // The string round-trip gives each package its own copy, so the version fields put
                // below never change headerParams.
                JSONObject headerCopy = new JSONObject(headerParams.toString());
                // 更新
                VersionInfo versionInfo = primaryStore.getVersionInfo(versionTime);
                // The stored version codes for the package's versionId replace the current ones;
                // empty fields keep the live header's values.
                if (versionInfo != null) {
                    if (!TextUtils.isEmpty(versionInfo.versionCode)) {
                        headerCopy.put("version_code", versionInfo.versionCode);
                    }
                    if (!TextUtils.isEmpty(versionInfo.versionName)) {
                        headerCopy.put("version_name", versionInfo.versionName);
                    }
                    if (!TextUtils.isEmpty(versionInfo.manifestVersionCode)) {
                        headerCopy.put("manifest_version_code", versionInfo.manifestVersionCode);
                    }
                    if (!TextUtils.isEmpty(versionInfo.updateVersionCode)) {
                        headerCopy.put("update_version_code", versionInfo.updateVersionCode);
                    }
                }

                // Keeps the live update_version_code alongside the possibly overwritten
                // update_version_code.
                headerCopy.put("current_update_version_code", headerParams.optString("update_version_code"));
                // 1 marks packages sent by uploadAll, 0 those sent by sendLogs.
                headerCopy.put("debug_fetch", isTail? 1 : 0);
                if (uidProvider == null) {
                    uidProvider = MonitorFacade.getTimeSource();
                }
                if (uidProvider != null) {
                    headerCopy.put("uid", uidProvider.getTime());
                }

                upLoadData.put("header", headerCopy);

                if (Logger.isDebugMode()) {
                    logDebug("sendLog -> reportType: " + action + " , report content: " +
                            upLoadData.length());
                }
                // The upload result decides whether the caller deletes the package's records.
                return UploadManager.send(monitorName, action, upLoadData.toString());
            }
            return true;
        } catch (Throwable e) {
            if (Logger.isDebugMode()) {
                e.printStackTrace();
                throw new RuntimeException(e);
            }
        }
        return false;
    }

    /**
     * 上报时间范围内的全部日志，可按 log_type 过滤
     */
    public void uploadAll(LogEvent filter) {
        // Builds a map from report type to log types and then pages each report type's records in
        // the window, 400 at a time.
        try {
            long startTime = filter.startTime;
            long endTime = filter.endTime;
            List<String> config = filter.getLogTypes();
            Map<String, List<String>> itemMap = new HashMap<>();
            if (config != null && config.size() != 0) {
                for (String item : config) {
                    // Log types that map to no report type are dropped, and types that share a
                    // report type are gathered into one list.
                    String key = HeaderConfig.getReportType(monitorName, item);
                    if (TextUtils.isEmpty(key)) continue;
                    if (itemMap.containsKey(key)) {
                        List<String> itemList = itemMap.get(key);
                        itemList.add(item);
                        itemMap.put(key, itemList);
                    } else {
                        List<String> itemList = new ArrayList<>();
                        itemList.add(item);
                        itemMap.put(key, itemList);
                    }
                }
            } else {
                // With no log types in the filter, every configured report type is uploaded with
                // all of its log types.
                List<String> items = HeaderConfig.getReportTypes(monitorName);
                if (items == null) return;
                for (String key : items) {
                    itemMap.put(key, HeaderConfig.getLogTypes(monitorName, key));
                }
            }
            for (Map.Entry<String, List<String>> entry : itemMap.entrySet()) {
                // Each report type pages its own records from the start.
                int offset = 0;
                List<String> services = entry.getValue();
                String action = entry.getKey();
                int count;
                do {
                    // Fallback stores join this query only for the "default" monitor.
                    List<EventRecord> records = queryLogsByTime(startTime, endTime, services, offset, 400);
                    count = 0;
                    if (records != null && records.size() > 0) {
                        count = records.size();
                        JSONArray data = new JSONArray();

                        List<EventRecord> toDeleteRecords = new LinkedList<>();
                        long needDeleteVersionTime = -1;
                        for (EventRecord record : records) {
                            try {
                                if (needDeleteVersionTime == -1) {
                                    needDeleteVersionTime = record.versionId;
                                } else if (record.versionId != needDeleteVersionTime) {
                                    // send version changed
                                    boolean success = sendLogPackage(action, data, null, null, needDeleteVersionTime, true);
                                    if (success) {
                                        deleteLogs(toDeleteRecords);
                                    }
                                    toDeleteRecords.clear();
                                    // new list
                                    needDeleteVersionTime = record.versionId;
                                    data = new JSONArray();
                                }

                                long id = record.id;

                                toDeleteRecords.add(record);
                                // Parse failures are skipped, but the record stays in
                                // toDeleteRecords, so it is deleted with its package.
                                data.put(new JSONObject(record.content));
                            } catch (Exception e) {
                                // ignore
                            }
                        }
                        // send remain
                        boolean success = sendLogPackage(action, data, null, null, needDeleteVersionTime, true);
                        boolean deleted = false;
                        if (success) {
                            // deleteLogs counts rows actually removed, so success with zero
                            // deletions still counts as not deleted.
                            deleted = deleteLogs(toDeleteRecords) > 0;
                        }
                        // After a deletion the next page sits at the same offset, because removed
                        // rows shift later ones forward; if nothing was deleted, the offset moves
                        // past these 400. Example: a failed first page moves the offset to 400,
                        // while a deleted one keeps it at 0.
                        if (!deleted) { // 未删除的记录仍在库中，下次查询需跳过
                            offset += 400;
                        }
                    }
                } while (count == 400);
            }
        } catch (Throwable th) {
            // Any failure ends the whole upload, leaving unsent records in their stores.
            th.printStackTrace();
        }
    }


    /**
     * ----- default config ----------
     */
    private long lastSendTime = 0l;
    /**
     * Seconds between periodic sends.
     */
    private int sendInterval = 120;

    /**
     * maybePackAndSend sends once the pending count exceeds this value.
     */
    private int countThreshold = 100;
    /**
     * Stays null until loadConfig runs, and sendLogPackage uploads nothing while it is null.
     */
    private JSONObject headerParams;

    /**
     * Values that are not positive leave the defaults in place, but the header is always replaced,
     * even with null.
     */
    protected void loadConfig() {
        setSendInterval(HeaderConfig.getSendInterval(monitorName));
        setCountThreshold(HeaderConfig.getCountThreshold(monitorName));
        setHeader(HeaderConfig.getHeader(monitorName));
    }

    private void setSendInterval(int sendInterval) {
        // Zero or negative keeps the current interval.
        if (sendInterval <= 0) return;
        this.sendInterval = sendInterval;
    }

    private void setCountThreshold(int countThreshold) {
        // Zero or negative keeps the current threshold.
        if (countThreshold <= 0) return;
        this.countThreshold = countThreshold;
    }

    private void setHeader(JSONObject header) {
        headerParams = header;
    }

    public void setEnabled(boolean enable) {
        // Turning this off only blocks maybePackAndSend; sendLogs and uploadAll still run.
        this.enabled = enable;
    }

    // -------------- debug mode ---------
    private void logDebug(String msg) {
        // The monitor name is added to the tag so output from several monitors can be told apart.
        Logger.log(Logger.TAG + "[" + monitorName + "]", msg);
    }
}
