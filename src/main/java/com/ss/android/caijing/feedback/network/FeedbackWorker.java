/*
 * Runs one background job: it either submits a single feedback report or loads feedback history
 * from the server into the local FeedbackStore, then reports the outcome to a handler as a
 * Message. The constructor fixes the job: the report constructor clears fetchList, and the query
 * constructor leaves it true. A report may first upload an image, then gathers device, log and
 * recorded web data and posts everything as one multipart message. A history load picks a paging
 * strategy from query.type, saves pages through fetchPages and reads rows back into the query. A
 * what of 10 means success and 11 means failure, with a result code in arg1.
 */
package com.ss.android.caijing.feedback.network;

import android.content.Context;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.common.utility.NetworkUtils;
import com.bytedance.retrofit2.c.g;
import com.bytedance.retrofit2.c.h;
import com.bytedance.ttnet.utils.RetrofitUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.feedback.AppUtils;
import com.ss.android.caijing.feedback.FeedbackLogger;
import com.ss.android.caijing.feedback.FeedbackUtils;
import com.ss.android.caijing.feedback.LogCollector;
import com.ss.android.caijing.feedback.db.FeedbackStore;
import com.ss.android.caijing.feedback.model.FeedbackItem;
import com.ss.android.caijing.feedback.model.FeedbackListQuery;
import com.ss.android.caijing.feedback.model.FeedbackPayload;
import com.ss.android.common.applog.AppLog;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class FeedbackWorker extends com.bytedance.common.utility.b.e {
    /**
     * Passed to the PatchProxy check at the top of every method; when that check succeeds,
     * accessDispatch's result takes the place of the method body.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Holds only the application context, so this long-running job does not keep the passed
     * Context alive.
     */
    private final Context appContext;
    /**
     * Set only by the list constructor; fetchByType writes the rows it reads into this object and
     * sends it back as Message.obj.
     */
    private FeedbackListQuery query;
    /**
     * Set only by the report constructor; submitReport replaces a null imagePath with an empty
     * string on this shared object.
     */
    private FeedbackPayload report;
    /**
     * When true, run takes the single-page path and skips fetchByType.
     */
    private boolean useDefaultItems;
    private FeedbackStore store;
    private final com.bytedance.common.utility.collection.d handler;
    /**
     * Has one slot, which submitReport fills with the image upload's cancel task so that cancel
     * can reach that request.
     */
    private com.bytedance.frameworks.baselib.network.http.parser.b_2[] cancelTasks =
            new com.bytedance.frameworks.baselib.network.http.parser.b_2[1];
    /**
     * Volatile so that a cancel made on another thread is seen when submitReport decides whether
     * to send its result.
     */
    private volatile boolean cancelled = false;
    /**
     * Defaults to true, and only the report constructor clears it, so it selects history mode
     * unless a report was given.
     */
    private boolean fetchList = true;

    /**
     * Report mode: query stays null, so only submitReport may run from an instance built this way.
     */
    public FeedbackWorker(com.bytedance.common.utility.collection.d handler, Context context, FeedbackPayload feedbackReport){
        this.useDefaultItems = false;
        this.handler = handler;
        this.appContext = context.getApplicationContext();
        this.report = feedbackReport;
        this.fetchList = false;
        this.useDefaultItems = false;
    }

    /**
     * History mode: fetchList keeps its default of true, and useDefaultItems chooses between the
     * single-page path and fetchByType.
     */
    public FeedbackWorker(com.bytedance.common.utility.collection.d handler, Context context, FeedbackListQuery query, boolean useDefaultItems){
        this.useDefaultItems = false;
        this.handler = handler;
        this.appContext = context.getApplicationContext();
        this.query = query;
        this.useDefaultItems = useDefaultItems;
    }

    /**
     * On the useDefaultItems path, run fetches one page newer than the store's boundary and maps a
     * result of 0 or 10 to what 10 and anything else to 11. It sends no obj, and it saves nothing
     * to the store.
     */
    @Override
    public void run(){
        int result;
        if (PatchProxy.isSupport(new Object[0], (Object) this, quickRedirect, false, 9359, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], (Object) this, quickRedirect, false, 9359, new Class[0], Void.TYPE);
            return;
        }
        // The store must be set before any fetch call, because every one of them reads or writes
        // this.store.
        this.store = FeedbackStore.getInstance(this.appContext);
        if (this.fetchList) {
            if (this.useDefaultItems) {
                result = fetchPage(0, this.store.getBoundaryId(true));
                Message obtainMessage = this.handler.obtainMessage(result == 0 || result == 10 ? 10 : 11);
                obtainMessage.arg1 = result;
                this.handler.sendMessage(obtainMessage);
                return;
            }
            fetchByType();
            return;
        }
        submitReport();
    }

    /**
     * Only submitReport checks the flag. Each task runs inside its own try, so one that throws
     * does not stop the tasks after it.
     */
    public void cancel(){
        if (PatchProxy.isSupport(new Object[0], (Object) this, quickRedirect, false, 9360, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], (Object) this, quickRedirect, false, 9360, new Class[0], Void.TYPE);
            return;
        }
        this.cancelled = true;
        if (this.cancelTasks != null) {
            for (com.bytedance.frameworks.baselib.network.http.parser.b_2 task : this.cancelTasks) {
                if (task != null) {
                    try {
                        task.a();
                    } catch (Throwable th) {
                    }
                }
            }
        }
    }

    /**
     * The labeled blocks route the outcome. A break from done goes straight to sending with the
     * code already set, while a break from post, or post finishing without a success or
     * session_expired reply, ends with errorCode 18. msgWhat stays 11 unless the post reply says
     * success.
     */
    private void submitReport(){
        int errorCode = 0;
        if (PatchProxy.isSupport(new Object[0], (Object) this, quickRedirect, false, 9361, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], (Object) this, quickRedirect, false, 9361, new Class[0], Void.TYPE);
            return;
        }
        int msgWhat = 11;
        done:
        {
            try {
                String imageUri = "";
                post:
                {
                    // Upload the attached image first, if there is one
                    try {
                        // Gives new File a non-null path. If no file exists at that path, the
                        // report is posted without an image.
                        if (this.report.imagePath == null) {
                            this.report.imagePath = "";
                        }
                        if (new File(this.report.imagePath).exists()) {
                            Map<String, g> linkedHashMap = new LinkedHashMap<>();
                            linkedHashMap.put("watermark", new h(String.valueOf(0)));
                            linkedHashMap.put("image", new com.bytedance.retrofit2.c.e(null, new File(this.report.imagePath)));
                            final com.bytedance.retrofit2.b_2 uploadImage = RetrofitUtils.a("https://images.example",
                                    FeedbackApi.class).uploadImage(20480, linkedHashMap);
                            // The cancel task is registered before the upload's result is read, so
                            // cancel can reach this request. The task calls d() on the upload
                            // unless e() returns true.
                            if (this.cancelTasks != null && this.cancelTasks.length > 0) {
                                this.cancelTasks[0] = new com.bytedance.frameworks.baselib.network.http.parser.b_2() {
                                    public static ChangeQuickRedirect quickRedirect;

                                    @Override
                                    public void a() {
                                        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 9369,
                                                new Class[0], Void.TYPE)) {
                                            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 9369,
                                                    new Class[0], Void.TYPE);
                                        } else if (!(uploadImage == null || uploadImage.e())) {
                                            uploadImage.d();
                                        }
                                    }
                                };
                            }
                            String uploadResponse = (String) uploadImage.a().e();
                            // An empty upload response fails the whole report
                            if (AppUtils.isEmptyString(uploadResponse)) {
                                break post;
                            }
                            JSONObject uploadJson = new JSONObject(uploadResponse);
                            // If AppUtils rejects the upload reply, the report ends with code 16,
                            // and the message is never posted.
                            if (!AppUtils.isSuccessResponse(uploadJson)) {
                                errorCode = 16;
                                break done;
                            }
                            // The web_uri from the upload reply's data object is sent later as
                            // image_uri. It defaults to empty, and then the field is omitted.
                            imageUri = uploadJson.optJSONObject("data").optString("web_uri", "");
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                        // Any failure before the post, such as an error reading the file or
                        // parsing JSON, ends the report with the code FeedbackUtils derives from
                        // the exception.
                        errorCode = FeedbackUtils.resolveErrorCode(this.appContext, th);
                        break done;
                    }
                    // appkey, content and device are always sent. Each other field is added only
                    // when it is non-empty, or positive in the case of userId.
                    Map linkedHashMap = new LinkedHashMap();
                    linkedHashMap.put("appkey", new h(this.report.appKey));
                    linkedHashMap.put("content", new h(this.report.content));
                    if (!AppUtils.isEmptyString(this.report.contact)) {
                        linkedHashMap.put("contact", new h(this.report.contact));
                    }
                    if (!AppUtils.isEmptyString(this.report.reportType)) {
                        linkedHashMap.put("report_type", new h(this.report.reportType));
                    }
                    if (!AppUtils.isEmptyString(this.report.reportContent)) {
                        linkedHashMap.put("report_content", new h(this.report.reportContent));
                    }
                    if (this.report.userId > 0) {
                        linkedHashMap.put("user_id", new h(String.valueOf(this.report.userId)));
                    }
                    if (!AppUtils.isEmptyString(imageUri)) {
                        linkedHashMap.put("image_uri", new h(imageUri));
                    }
                    linkedHashMap.put("device", new h(Build.MODEL));
                    // Failures here are ignored, so the report still goes out without whichever of
                    // these two fields was not added.
                    try {
                        linkedHashMap.put("app_version", new h(AppLog.b(this.appContext)));
                        linkedHashMap.put("sig_hash", new h(AppLog.g(this.appContext)));
                    } catch (Exception e) {
                    }
                    String videoLog = LogCollector.getInstance().drainLogsToJson();
                    if (!TextUtils.isEmpty(videoLog)) {
                        linkedHashMap.put("video_log", new h(videoLog));
                    }
                    String networkType = NetworkUtils.i(this.appContext);
                    if (networkType != null) {
                        linkedHashMap.put("network_type", new h(networkType));
                    }
                    String rom = AppLog.n();
                    // ROM strings of 30 characters or more are left out: a 12-character value is
                    // sent, but a 30-character one is not.
                    if (rom != null && rom.length() < 30) {
                        linkedHashMap.put("rom", new h(rom));
                    }
                    // Recorded redirects become a JSON array of objects. For example, one page
                    // with two redirects gives [{"web_url":"p","redirect_urls":["r1","r2"]}]. A
                    // page whose list is empty still appears, but without redirect_urls.
                    try {
                        Map<String, List<String>> redirectUrls = WebRecordCache.getInstance().getRedirectUrls();
                        if (redirectUrls != null && redirectUrls.size() > 0) {
                            JSONArray redirectArray = new JSONArray();
                            for (Map.Entry<String, List<String>> entry : redirectUrls.entrySet()) {
                                if (entry != null) {
                                    JSONObject pageJson = new JSONObject();
                                    pageJson.put("web_url", entry.getKey());
                                    List<String> urls = entry.getValue();
                                    if (urls != null && urls.size() > 0) {
                                        JSONArray urlArray = new JSONArray();
                                        for (String url : urls) {
                                            urlArray.put(url);
                                        }
                                        pageJson.put("redirect_urls", urlArray);
                                    }
                                    redirectArray.put(pageJson);
                                }
                            }
                            linkedHashMap.put("web_redirect_urls", new h(redirectArray.toString()));
                        }
                        // The map is cleared after it is read, so the same redirects are not sent
                        // again. An exception while building the array skips both this field and
                        // the clear.
                        if (redirectUrls != null) {
                            redirectUrls.clear();
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                    try {
                        // Each page becomes a url_i and html_i pair, numbered from 0 in iteration
                        // order, and html_count gives the size. For example, two pages give
                        // html_count 2, url_0, html_0, url_1 and html_1. getBytes encodes the page
                        // text in the platform default charset.
                        Map<String, String> htmlPages = WebRecordCache.getInstance().getHtmlPages();
                        if (htmlPages != null && !htmlPages.isEmpty()) {
                            linkedHashMap.put("html_count", new h(String.valueOf(htmlPages.size())));
                            int pageIndex = 0;
                            for (Map.Entry<String, String> page : htmlPages.entrySet()) {
                                if (page != null) {
                                    linkedHashMap.put("url_" + pageIndex, new h(page.getKey()));
                                    linkedHashMap.put("html_" + pageIndex, new com.bytedance.retrofit2.c.d("text/html",
                                            page.getValue().getBytes()));
                                    pageIndex++;
                                }
                            }
                        }
                        if (htmlPages != null) {
                            htmlPages.clear();
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                    // The post reply decides the outcome: a message of success gives what 10 with
                    // code 0, a data.name of session_expired gives 105, and anything else leaves
                    // post and becomes 18.
                    String response = (String) RetrofitUtils.a("https://api.example", FeedbackApi.class)
                            .postMessage(12040, linkedHashMap).a().e();
                    if (!AppUtils.isEmptyString(response)) {
                        JSONObject responseJson = new JSONObject(response);
                        if ("success".equals(responseJson.optString("message"))) {
                            msgWhat = 10;
                            break done;
                        }
                        if ("session_expired".equals(responseJson.optJSONObject("data").optString("name"))) {
                            errorCode = 105;
                            break done;
                        }
                    }
                }
                errorCode = 18;
            } catch (Throwable th) {
                errorCode = FeedbackUtils.resolveErrorCode(this.appContext, th);
            }
        }
        // After a cancel, no message is sent at all, so the handler gets no reply for a cancelled
        // submission.
        if (!this.cancelled) {
            Message obtainMessage = this.handler.obtainMessage(msgWhat);
            obtainMessage.arg1 = errorCode;
            this.handler.sendMessage(obtainMessage);
        }
    }

    /**
     * Pages through the whole history with no bounds. The store is cleared and refilled only if
     * the final result is 0.
     */
    private int fetchAllFeedback(){
        return (PatchProxy.isSupport(new Object[0], (Object) this, quickRedirect, false, 9362, new Class[0],
                Integer.TYPE)) ? ((Integer) PatchProxy.accessDispatch(new Object[0], (Object) this,
                quickRedirect, false, 9362, new Class[0], Integer.TYPE)).intValue() : fetchPages(0, 0, true);
    }

    /**
     * Loads items newer than getBoundaryId(true), adding them to the rows already stored.
     */
    private int fetchRecent(){
        return (PatchProxy.isSupport(new Object[0], (Object) this, quickRedirect, false, 9363, new Class[0],
                Integer.TYPE)) ? ((Integer) PatchProxy.accessDispatch(new Object[0], (Object) this,
                quickRedirect, false, 9363, new Class[0], Integer.TYPE)).intValue() : fetchPages(0,
                this.store.getBoundaryId(true), false);
    }

    /**
     * Pages backwards from getBoundaryId(false) with no lower bound, adding to the rows already
     * stored.
     */
    private int fetchOlder(){
        return (PatchProxy.isSupport(new Object[0], (Object) this, quickRedirect, false, 9364, new Class[0],
                Integer.TYPE)) ? ((Integer) PatchProxy.accessDispatch(new Object[0], (Object) this,
                quickRedirect, false, 9364, new Class[0], Integer.TYPE)).intValue() : fetchPages(
                this.store.getBoundaryId(false), 0, false);
    }

    /**
     * Collects pages of 50 from maxId downwards into one list, then saves those items and any
     * default items to the store. Items gathered before a failed page are still saved, but the
     * store is cleared first only when clearFirst is set and the result is 0.
     */
    private int fetchPages(long maxId, long minId, boolean clearFirst){
        if (PatchProxy.isSupport(new Object[]{new Long(maxId), new Long(minId), new Byte(clearFirst ? (byte) 1 : (byte) 0)},
                (Object) this, quickRedirect, false, 9365, new Class[]{Long.TYPE, Long.TYPE, Boolean.TYPE},
                Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Long(maxId), new Long(minId), new
                    Byte(clearFirst ? (byte) 1 : (byte) 0)}, (Object) this, quickRedirect, false, 9365, new
                    Class[]{Long.TYPE, Long.TYPE, Boolean.TYPE}, Integer.TYPE)).intValue();
        }
        int result;
        List<FeedbackItem> items = new ArrayList<>();
        ArrayList<FeedbackItem> defaultItems = new ArrayList<>();
        long lastId = -1L;
        // Page backwards until the server stops returning new items
        while (true) {
            // A count of 50 also sets hasMore when the reply lacks has_more, so a page with fewer
            // than 50 items ends the paging.
            FeedbackListQuery feedbackListQuery = new FeedbackListQuery(this.query.appKey, maxId, minId, 50);
            result = requestFeedbackList(items, defaultItems, feedbackListQuery);
            if (result != 0 || items.size() <= 0) {
                break;
            }
            long oldestId = items.get(items.size() - 1).id;
            // Example with minId 100: a first page with ids 500 down to 451 and hasMore true sets
            // maxId to 451 for the next request. The loop stops when the oldest id reaches 100 or
            // below, or when a page adds nothing new, which leaves the oldest id equal to lastId.
            if (lastId == oldestId || minId >= oldestId || !feedbackListQuery.hasMore) {
                break;
            }
            lastId = oldestId;
            maxId = lastId;
        }
        if (clearFirst && result == 0) {
            this.store.clear();
        }
        this.store.saveItems(items);
        this.store.saveItems(defaultItems);
        return result;
    }

    /**
     * Fetches a single page and throws its items away once the code is chosen. It returns 10
     * instead of 0 when the first item's type is not 0.
     */
    private int fetchPage(long maxId, long minId){
        if (PatchProxy.isSupport(new Object[]{new Long(maxId), new Long(minId)}, (Object) this, quickRedirect, false,
                9366, new Class[]{Long.TYPE, Long.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Long(maxId), new Long(minId)}, (Object)
                    this, quickRedirect, false, 9366, new Class[]{Long.TYPE, Long.TYPE}, Integer.TYPE)).intValue();
        }
        List<FeedbackItem> items = new ArrayList<>();
        int result = requestFeedbackList(items, new ArrayList(), new FeedbackListQuery(this.query
                .appKey, maxId, minId, 50));
        return (result != 0 || items.size() <= 0 || items.get(0).type == 0)
                ? result : 10;
    }

    /**
     * Appends items with a positive id to items and the server's default_item to defaultItems, and
     * sets hasMore on the query. Returns 0, 18 for an empty or unrecognised reply, 105 for an expired
     * session, or the code resolved from a thrown exception.
     */
    private int requestFeedbackList(List<FeedbackItem> items, List<FeedbackItem> defaultItems, FeedbackListQuery
            feedbackListQuery){
        if (PatchProxy.isSupport(new Object[]{items, defaultItems, feedbackListQuery}, (Object) this, quickRedirect,
                false, 9367, new Class[]{List.class, List.class, FeedbackListQuery.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{items, defaultItems, feedbackListQuery}, (Object)
                    this, quickRedirect, false, 9367, new Class[]{List.class, List.class, FeedbackListQuery
                    .class}, Integer.TYPE)).intValue();
        }
        try {
            Map<String, String> linkedHashMap = new LinkedHashMap<>();
            linkedHashMap.put("appkey", feedbackListQuery.appKey);
            // Values of zero or below are left out of the query, so 0 means no bound and no count.
            if (feedbackListQuery.count > 0) {
                linkedHashMap.put("count", String.valueOf(feedbackListQuery.count));
            }
            if (feedbackListQuery.minId > 0) {
                linkedHashMap.put("min_id", String.valueOf(feedbackListQuery.minId));
            }
            if (feedbackListQuery.maxId > 0) {
                linkedHashMap.put("max_id", String.valueOf(feedbackListQuery.maxId));
            }
            String response = (String) RetrofitUtils.a("https://api.example", FeedbackApi.class)
                    .requestFeedbackList(307200, linkedHashMap).a().e();
            if (AppUtils.isEmptyString(response)) {
                return 18;
            }
            JSONObject json = new JSONObject(response);
            if ("success".equals(json.optString("message"))) {
                JSONArray data = json.optJSONArray("data");
                int length = data.length();
                // Without has_more, a full page implies that more exist: with count 50, 50 items
                // give true and 37 give false.
                if (json.isNull("has_more")) {
                    feedbackListQuery.hasMore = length >= feedbackListQuery.count;
                } else {
                    feedbackListQuery.hasMore = json.optBoolean("has_more", false);
                }
                for (int i = 0; i < length; i++) {
                    JSONObject itemJson = data.optJSONObject(i);
                    // Entries without a positive id are dropped.
                    long id = itemJson.optLong("id", -1);
                    if (id > 0) {
                        FeedbackItem feedbackItem = new FeedbackItem(id);
                        feedbackItem.parse(itemJson);
                        items.add(feedbackItem);
                    }
                }
                JSONObject defaultItemJson = json.optJSONObject("default_item");
                if (defaultItemJson != null) {
                    // The default item keeps id 0 when it has none. Its type is set to 2 after
                    // parse, so that value takes the place of any type parse may set.
                    long id = defaultItemJson.optLong("id", 0);
                    FeedbackItem defaultItem = new FeedbackItem(id);
                    defaultItem.parse(defaultItemJson);
                    defaultItem.type = 2;
                    defaultItems.add(defaultItem);
                }
                return 0;
            } else if ("session_expired".equals(json.optJSONObject("data").optString("name"))) {
                return 105;
            } else {
                return 18;
            }
        } catch (Throwable th) {
            FeedbackLogger.error("FeedbackThread2", "get feedback list error:" + th);
            return FeedbackUtils.resolveErrorCode(this.appContext, th);
        }
    }

    /**
     * Chooses the work from query.type. Type 2 refreshes recent items and reads query.count rows
     * limited by query.minId, newest first. Type 3 does the same with no count limit and adds
     * default items. Type 5 reads the store only, with no network call. Type 4 refreshes recent
     * items and then, if that succeeded, older ones, and reads everything. Type 1 reloads all
     * history and reads everything. Any other type gives 18.
     */
    private void fetchByType(){
        int msgWhat = 11;
        int result = 0;
        if (PatchProxy.isSupport(new Object[0], (Object) this, quickRedirect, false, 9368, new Class[0], Void
                .TYPE)) {
            PatchProxy.accessDispatch(new Object[0], (Object) this, quickRedirect, false, 9368, new Class[0],
                    Void.TYPE);
            return;
        }
        if (this.query.type == 2) {
            result = fetchRecent();
            this.query.items = this.store.queryItems(0, this.query.minId, this.query.count, " DESC");
        } else if (this.query.type == 3) {
            result = fetchRecent();
            this.query.items = this.store.queryItems(0, this.query.minId, -1, " DESC");
            this.query.defaultItems = this.store.getDefaultItems();
        } else if (this.query.type == 5) {
            this.query.items = this.store.queryItems(0, 0, -1, null);
            this.query.defaultItems = this.store.getDefaultItems();
        } else if (this.query.type == 4) {
            result = fetchRecent();
            // If the recent fetch fails, the older fetch and the store read are skipped, so the
            // query goes back without rows.
            if (result == 0) {
                result = fetchOlder();
                this.query.items = this.store.queryItems(0, 0, -1, null);
                this.query.defaultItems = this.store.getDefaultItems();
            }
        } else if (this.query.type == 1) {
            result = fetchAllFeedback();
            this.query.items = this.store.queryItems(0, 0, -1, null);
            this.query.defaultItems = this.store.getDefaultItems();
        } else {
            result = 18;
        }

        if(result == 0){
            msgWhat = 10;
        }
        Message obtainMessage = this.handler.obtainMessage(msgWhat);
        obtainMessage.obj = this.query;
        obtainMessage.arg1 = result;
        this.handler.sendMessage(obtainMessage);
    }
}
