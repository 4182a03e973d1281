// Part of the backend stand-in: the in-memory state (seeded from seed.json) and the answer for each API
// path. Answers use the app's envelope {code, msg, detail, data}; a wrong request (unknown id, missing
// field) gets a non-zero code and a message, as the app's response classes expect.
package com.ss.android.caijing.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Backend {
    /** Code for a request the server refuses (unknown id, missing or bad field). */
    public static final int CODE_BAD_REQUEST = 1001;
    /** Code for a request that needs a signed-in user (the app then asks the user to sign in). */
    public static final int CODE_NOT_SIGNED_IN = 8;

    private final JsonObject state;
    private long nextId = 900000;
    /** The address this server answers at (BackendServer sets it), for the files it serves. */
    String baseUrl = "";
    /** The address the pay gateway answers at (its HTTPS one when served; BackendServer sets it), for the pages it serves. */
    String gatewayUrl = "";

    Backend(JsonObject seed) {
        this.state = seed;
    }

    /** A copy of one part of the state, for a test or a log. */
    public synchronized JsonElement snapshot(String key) {
        JsonElement value = state.get(key);
        return value == null ? JsonNull.INSTANCE : value.deepCopy();
    }

    private static final class BadRequest extends RuntimeException {
        BadRequest(String message) {
            super(message);
        }
    }

    static JsonObject ok(JsonElement data) {
        JsonObject out = new JsonObject();
        out.addProperty("code", 0);
        out.addProperty("msg", "success");
        out.addProperty("message", "success");
        out.addProperty("detail", "");
        out.add("data", data == null ? JsonNull.INSTANCE : data);
        return out;
    }

    static JsonObject error(int code, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("msg", message);
        out.addProperty("message", "error");
        out.addProperty("detail", message);
        out.add("data", JsonNull.INSTANCE);
        return out;
    }

    private static String need(Map<String, String> p, String name) {
        String value = p.get(name);
        if (value == null || value.isEmpty()) {
            throw new BadRequest("missing field: " + name);
        }
        return value;
    }

    private static long needLong(Map<String, String> p, String name) {
        String value = need(p, name);
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new BadRequest("bad field: " + name);
        }
    }

    private static int intParam(Map<String, String> p, String name, int fallback) {
        try {
            return p.containsKey(name) ? Integer.parseInt(p.get(name)) : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private JsonArray array(String key) {
        JsonElement value = state.get(key);
        if (value == null || !value.isJsonArray()) {
            value = new JsonArray();
            state.add(key, value);
        }
        return value.getAsJsonArray();
    }

    private JsonObject object(String key) {
        JsonElement value = state.get(key);
        if (value == null || !value.isJsonObject()) {
            value = new JsonObject();
            state.add(key, value);
        }
        return value.getAsJsonObject();
    }

    private static JsonObject find(JsonArray list, String field, String value) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    private static JsonObject found(JsonObject o, String what, String id) {
        if (o == null) {
            throw new BadRequest("unknown " + what + ": " + id);
        }
        return o;
    }

    private static JsonArray page(JsonArray list, int offset, int count, JsonObject into, String listName) {
        JsonArray out = new JsonArray();
        for (int i = offset; i < list.size() && out.size() < count; i++) {
            out.add(list.get(i).deepCopy());
        }
        into.add(listName, out);
        into.addProperty("has_more", offset + out.size() < list.size());
        return out;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else o.addProperty((String) kv[i], v == null ? null : String.valueOf(v));
        }
        return o;
    }

    private long newId() {
        return ++nextId;
    }

    /** A file under /files/ (the seed's and those uploaded), or null. */
    synchronized JsonObject file(String path) {
        JsonElement file = object("files").get(path);
        return file == null ? null : file.getAsJsonObject().deepCopy();
    }

    /** Keeps an uploaded file part's bytes (its _base64) under /files/key and gives the address they are served at. */
    private String keepFile(String key, Map<String, String> p, String part) {
        String type = java.net.URLConnection.guessContentTypeFromName(key);
        object("files").add("/files/" + key, obj("type", type == null ? "application/octet-stream" : type, "base64", need(p, part + "_base64")));
        return baseUrl + "/files/" + key;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** An article (by group_id) or a watch-list news item (portfolio_news, by id). */
    private JsonObject news(String id) {
        JsonObject article = find(array("articles"), "group_id", id);
        return article != null ? article : found(find(array("portfolio_news"), "id", id), "article", id);
    }

    /** An item's text: its content, else its abstract. */
    private static String body(JsonObject item) {
        return item.has("content") ? text(item, "content") : text(item, "abstraction");
    }

    /** A plain page, served as HTML: its title, as its heading too, then its body. */
    private static JsonPrimitive page(String title, String body) {
        return new JsonPrimitive("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1>" + body + "</body></html>");
    }

    private static String encode(String text) {
        return java.net.URLEncoder.encode(text, java.nio.charset.StandardCharsets.UTF_8);
    }

    /** The answer for one request (a page's HTML as a text), or null for a path this server does not know. */
    public synchronized JsonElement answer(String method, String path, Map<String, String> p) {
        try {
            return route(method, path, p);
        } catch (BadRequest e) {
            return error(CODE_BAD_REQUEST, e.getMessage());
        }
    }

    private JsonElement route(String method, String path, Map<String, String> p) {
        JsonObject statics = object("static");
        if (path.startsWith("/article/full/")) {
            String[] parts = path.split("/");
            String id = parts.length > 5 ? parts[5] : "";
            JsonObject article = news(id);
            return ok(obj("group_id", id, "title", text(article, "title"), "content", body(article)));
        }
        if (path.startsWith("/announcement/")) {
            // the page an announcement's html_link names
            JsonObject news = news(path.substring("/announcement/".length()));
            return page(text(news, "title"), body(news));
        }
        switch (path) {
            // home: cards, navigation, asset card
            case "/v1/home/cards":
                return ok(homeCards(p));
            case "/v0/navigation/list":
            case "/v1/navigation/list":
                return ok(array("navigation"));
            case "/v0/bk/licai":
            case "/v1/bk/licai":
                return ok(assetCard(p));
            case "/v1/bk/licai/asset": {
                // My assets: the holdings' total and a row for each product held.
                long total = 0;
                JsonArray rows = new JsonArray();
                for (JsonElement e : array("products")) {
                    JsonObject info = e.getAsJsonObject().getAsJsonObject("product_info");
                    long held = holding(p, info.get("product_id").getAsString());
                    if (held <= 0) continue;
                    total += held;
                    JsonObject row = assetAmounts(held);
                    row.addProperty("id", info.get("product_id").getAsString());
                    row.addProperty("name", info.get("product_name").getAsString());
                    row.addProperty("url", "sslocal://finance/purchase?product_id=" + info.get("product_id").getAsString());
                    rows.add(row);
                }
                // 去看看 opens the finance home; 交易明细 the page of the account's orders, in the app's web page
                return ok(obj("id", 1, "asset", assetAmounts(total), "asset_in_review", 0, "asset_in_review_text", "", "product", rows,
                        "products_url", "sslocal://finance", "trans_detail_url", "sslocal://webview?hide_bar=0&title=" + encode("交易明细")
                                + "&url=" + encode(baseUrl + "/page/orders"), "in_review_url", ""));
            }
            case "/page/orders":
                return ordersPage(p);
            case "/usercenter/setpass": {
                // The pay provider's password reset page (both 忘记密码 taps open it), outside the app: a plain page that says it
                // is that page's stand-in and resets nothing.
                return page("找回支付密码", "<p>支付服务方的找回密码页（替身）：真正的页面属于支付服务方，不在本应用之内；这里不能重设密码。</p>");
            }
            // feeds
            case "/v2/feed/newsrecommend":
            case "/v1/feed/xiguarecommend":
                if (!p.containsKey("offset")) {
                    return ok(recommend(path, p));
                }
                return ok(feed(array("articles"), p));
            case "/v1/personal/all":
            case "/v1/personal/article":
            case "/v1/personal/video":
                return ok(personalFeed(path, p));
            case "/v1/forum/articles/hot":
            case "/v1/forum/thread/latest":
            case "/v1/section/article/list": {
                // A topic's items: those posted to its forum_id; the latest feed newest first, the hot ones by heat (likes and
                // comments), the newer first among equals.
                String forum = need(p, "forum_id");
                found(find(array("topics"), "forum_id", forum), "topic", forum);
                List<JsonObject> items = new ArrayList<>();
                for (JsonElement e : array("articles")) {
                    JsonObject a = e.getAsJsonObject();
                    if (a.has("forum_id") && a.get("forum_id").getAsString().equals(forum)) items.add(a);
                }
                java.util.Comparator<JsonObject> newest = java.util.Comparator.comparingLong(a -> -a.get("publish_time").getAsLong());
                items.sort(path.endsWith("/latest") ? newest : java.util.Comparator.<JsonObject>comparingLong(
                        a -> -(a.get("digg_count").getAsLong() + commentCount(a.get("group_id").getAsString()))).thenComparing(newest));
                JsonArray sorted = new JsonArray();
                for (JsonObject a : items) sorted.add(a);
                return ok(feed(sorted, p));
            }
            case "/v1/column/subcolumn/list": {
                // A sub-column's items: those its group_ids name.
                String id = need(p, "sub_column_id");
                JsonArray items = new JsonArray();
                for (JsonElement group : found(find(array("sub_columns"), "sub_column_id", id), "sub column", id).getAsJsonArray("group_ids")) {
                    JsonObject a = find(array("articles"), "group_id", group.getAsString());
                    if (a != null) items.add(a);
                }
                return ok(feed(items, p));
            }
            case "/v1/collect/list":
                return ok(favouritePage(p));
            // favourites
            case "/v1/collect/add": {
                String id = need(p, "collect_id");
                found(find(array("articles"), "group_id", id), "article", id);
                if (!isFavourite(p, id)) {
                    // Its collect_time, later than the last one's, is the cursor the list pages by.
                    JsonArray favourites = own("favorites", viewer(p));
                    long last = favourites.size() == 0 ? 0 : favourites.get(favourites.size() - 1).getAsJsonObject().get("collect_time").getAsLong();
                    favourites.add(obj("collect_id", id, "content_type", p.containsKey("content_type") ? p.get("content_type") : "news",
                            "collect_time", Math.max(now(), last + 1)));
                }
                return ok(obj("success", true));
            }
            case "/v1/collect/cancel":
                return ok(obj("success", removeFavourite(p, need(p, "collect_id"))));
            case "/v1/collect/batch_cancel": {
                boolean any = false;
                for (String pair : need(p, "ids").split("\\|")) {
                    any |= removeFavourite(p, pair.split(",")[0]);
                }
                return ok(obj("success", any));
            }
            case "/v1/collect/is_collect":
                return ok(obj("is_collect", isFavourite(p, p.containsKey("collect_id") ? p.get("collect_id") : need(p, "group_id"))));
            // comments
            case "/v1/comments/list":
                return ok(commentList(p));
            case "/v1/comments/detail":
                return ok(commentDetail(p));
            case "/v1/comments/post":
                return ok(obj("comment", postComment(p)));
            case "/v1/comments/delete": {
                // a reply's own id deletes just that reply (as the app deletes one under a comment of source 1 or 2)
                String id = need(p, "comment_id");
                JsonObject comment = find(array("comments"), "id", id);
                if (comment != null) {
                    array("comments").remove(comment);
                    array("deleted_comments").add(id);
                } else {
                    removeReply(id, "comment");
                }
                return ok(obj("comment_id", Long.parseLong(id)));
            }
            case "/v1/comments/like":
            case "/v1/comments/cancel_like": {
                String id = need(p, "comment_id");
                like("comment_likes", p, id, path.endsWith("/like"), found(find(array("comments"), "id", id), "comment", id));
                return ok(obj("comment_id", Long.parseLong(id)));
            }
            case "/v1/comments/digg_list": {
                String id = need(p, "comment_id");
                JsonObject comment = found(find(array("comments"), "id", id), "comment", id);
                JsonArray users = new JsonArray();
                for (String uid : holders("comment_likes", id)) users.add(commentUser(account("user_id", uid)));
                return ok(obj("count", comment.get("digg_count").getAsInt(), "user_count", users.size(),
                        "anonymous_count", comment.get("digg_count").getAsInt() - users.size(), "offset", 0, "has_more", false, "user_infos", users));
            }
            case "/v1/comments/reply/post":
                return ok(postReply(p));
            case "/v1/comments/reply/delete": {
                String id = need(p, "reply_id");
                removeReply(id, "reply");
                return ok(obj("reply_id", Long.parseLong(id)));
            }
            case "/v1/comments/reply/action": {
                String id = need(p, "reply_id");
                for (JsonElement e : array("comments")) {
                    JsonObject reply = find(e.getAsJsonObject().getAsJsonArray("reply_list"), "id", id);
                    if (reply != null) {
                        like("comment_likes", p, id, !"3".equals(need(p, "action_type")), reply);
                        return ok(obj("reply_id", Long.parseLong(id)));
                    }
                }
                throw new BadRequest("unknown reply: " + id);
            }
            case "/v1/comments/report/comment":
            case "/v1/comments/report/reply":
            case "/v1/comments/report/user": {
                String id = p.containsKey("reply_id") ? p.get("reply_id") : p.containsKey("comment_id") ? p.get("comment_id") : need(p, "punish_uid");
                array("reports").add(obj("path", path, "id", id, "reason", p.get("reason")));
                return ok(obj("result", true));
            }
            // article status
            case "/v1/article/digg": {
                String id = need(p, "group_id");
                // action 1 likes, 0 takes the like back.
                like("article_likes", p, id, !"0".equals(p.get("action")), found(find(array("articles"), "group_id", id), "article", id));
                return ok(new JsonPrimitive("success"));
            }
            case "/v1/article/digg_count": {
                JsonObject info = new JsonObject();
                for (JsonElement e : array("articles")) {
                    JsonObject a = e.getAsJsonObject();
                    info.add(a.get("group_id").getAsString(), obj("digg_count", Integer.parseInt(a.get("digg_count").getAsString()),
                            "show_status", true, "digg_status", likes("article_likes", p, a.get("group_id").getAsString()) ? 1 : 0));
                }
                return ok(obj("article_digg_info", info, "media_digg_info", new JsonObject(), "weitoutiao_digg_info", new JsonObject()));
            }
            case "/v1/article/feedback":
                array("reports").add(obj("path", path, "id", need(p, "group_id"), "reason", p.get("reason")));
                return ok(obj("sentiment_status", 0, "dislike_status", 0, "report_status", 1));
            case "/v2/stocks/announcement/detail": {
                // An article's, or a stock's announcement (portfolio_news) with the page it is shown in (html_link).
                String id = need(p, "id");
                JsonObject article = news(id);
                return ok(obj("group_id", id, "title", text(article, "title"), "html_link", article.has("html_link") ? baseUrl + text(article, "html_link") : "",
                        "content", body(article)));
            }
            case "/v1/stock/feed/status": {
                String id = need(p, "group_id");
                JsonObject article = found(find(array("articles"), "group_id", id), "article", id);
                return ok(obj("group_id", id, "item_id", article.get("item_id").getAsString(), "visible", true));
            }
            // authors, follows and fans
            case "/v1/pgc/detailinarticle": {
                // The article page asks by its group id: the article's author.
                JsonObject user = userOf(p.containsKey("group_id") ? found(find(array("articles"), "group_id", p.get("group_id")), "article", p.get("group_id")).get("uid").getAsString()
                        : p.containsKey("uid") ? p.get("uid") : need(p, "media_id"), viewer(p));
                return ok(obj("user_id", user.get("uid").getAsString(), "relation", user.get("relation"), "media_id", user.get("media_id").getAsString(),
                        "avatar_url", user.get("avatar_url").getAsString(), "auth_type", user.get("auth_type").getAsString(),
                        "name", user.get("name").getAsString(), "auth_info", user.get("auth_info").getAsString(),
                        "fans", user.getAsJsonObject("relation_count").get("Fans").getAsLong(), "is_author", true));
            }
            case "/v1/personal/follow":
            case "/v1/personal/cancel_follow": {
                // The signed-in account's follows; its fans and the user's are read from all the follows.
                String me = viewer(p);
                if (me == null) return error(CODE_NOT_SIGNED_IN, "请先登录");
                String uid = userOf(need(p, "target_uid"), me).get("uid").getAsString();
                boolean follow = path.endsWith("/follow");
                JsonArray follows = own("follows", me);
                boolean already = follows.contains(new JsonPrimitive(uid));
                if (follow && !already) follows.add(uid);
                if (!follow && already) follows.remove(new JsonPrimitive(uid));
                return ok(obj("success", true, "relation", follow ? 1 : 0));
            }
            case "/v1/personal/detail": {
                return ok(userOf(p.containsKey("target_uid") ? p.get("target_uid") : need(p, "uid"), viewer(p)));
            }
            case "/v1/personal/follow_list":
            case "/v1/personal/fans": {
                // The lists of the user target_uid names (the signed-in account's without one): whom it follows, and who follow it.
                String me = viewer(p);
                String owner = p.containsKey("target_uid") ? userOf(p.get("target_uid"), me).get("uid").getAsString() : me;
                if (owner == null) return error(CODE_NOT_SIGNED_IN, "请先登录");
                JsonArray users = new JsonArray();
                for (String uid : path.endsWith("fans") ? fansOf(owner) : followsOf(owner)) users.add(userOf(uid, me));
                return ok(obj("has_more", false, "cursor", 0, "count", users.size(), "user_info", users));
            }
            case "/v1/ugc/weitoutiao/publish": {
                // A micro-post (type 3) by the signed-in user, kept with the feed items, so its topic's feeds serve it: with the
                // rich span the app sent (its topic's link; none when the app sent none) and its picture, whose bytes are served.
                String content = need(p, "content");
                JsonObject me = me();
                String uid = me.get("user_id").getAsString();
                String id = String.valueOf(newId());
                JsonArray pictures = new JsonArray();
                if (p.containsKey("images_base64")) {
                    pictures.add(obj("url", keepFile("ugc/" + id + "/" + p.get("images"), p, "images"), "width", intParam(p, "images_width", 0),
                            "height", intParam(p, "images_height", 0), "text", ""));
                }
                String sent = p.getOrDefault("content_rich_span", "");
                JsonElement richSpan = sent.isEmpty() ? obj("links", new JsonArray()) : new JsonParser().parse(sent);
                array("articles").add(obj("id", id, "group_id", id, "item_id", id, "type", 3, "show_type", 1, "title", content,
                        "abstraction", content, "content", content, "forum_id", p.get("forum_id"), "content_rich_span", richSpan,
                        "publish_time", String.valueOf(now()), "format_time", "刚刚", "digg_count", "0", "has_digg", "0", "comment_count", "0",
                        "uid", uid, "source", me.get("screen_name").getAsString(), "thumb_image_list", pictures, "origin_image_list", pictures.deepCopy(),
                        "pgc_media", obj("uid", uid, "name", me.get("screen_name").getAsString(), "logo", me.get("avatar_url").getAsString())));
                return ok(obj("post_id", Long.parseLong(id), "post_count", postCount(uid)));
            }
            // watch list and quotes
            case "/v1/fortune/portfolios/group/list":
                return ok(groupList(p));
            case "/v1/fortune/portfolios/group/merge": {
                // Codes kept on the device before sign-in join the end of the server's list.
                if (p.containsKey("codes")) {
                    JsonArray codes = watchList(p).getAsJsonArray("codes");
                    for (String code : p.get("codes").split(",")) {
                        String c = code.trim();
                        if (!c.isEmpty() && indexOf(codes, c) < 0 && find(array("stocks"), "code", c) != null) codes.add(c);
                    }
                }
                return ok(groupList(p));
            }
            case "/v1/fortune/portfolios/stock/add":
            case "/v1/fortune/portfolios/stock/delete":
            case "/v1/fortune/portfolios/stock/top":
            case "/v1/fortune/portfolios/stock/untop":
            case "/v1/fortune/portfolios/stock/rank":
                // A change needs a session (the sid the app sends); without one the app asks the user to sign in.
                if (p.getOrDefault("sid", "").isEmpty()) return error(CODE_NOT_SIGNED_IN, "请先登录");
                return ok(changeWatchList(path.substring(path.lastIndexOf('/') + 1), p));
            case "/v1/quotes/list": {
                JsonArray list = new JsonArray();
                String codes = p.containsKey("codes") ? p.get("codes") : p.get("code");
                if (codes != null) {
                    // The app joins codes with "|"; "," is taken too.
                    for (String code : codes.split("[,|]")) {
                        JsonObject stock = find(array("stocks"), "code", code.trim());
                        if (stock != null) list.add(stock.deepCopy());
                    }
                }
                return ok(obj("list", list, "found", list.size() > 0));
            }
            case "/v1/fortune/stocks/search": {
                String query = need(p, "query").toLowerCase(java.util.Locale.ROOT);
                JsonArray stocks = new JsonArray();
                for (JsonElement e : array("stocks")) {
                    JsonObject s = e.getAsJsonObject();
                    if (s.get("code").getAsString().toLowerCase(java.util.Locale.ROOT).contains(query)
                            || s.get("name").getAsString().toLowerCase(java.util.Locale.ROOT).contains(query)
                            || s.get("pinyin").getAsString().toLowerCase(java.util.Locale.ROOT).contains(query)) {
                        stocks.add(searchResult(s, p));
                    }
                }
                return ok(obj("stocks", stocks));
            }
            case "/v1/fortune/stocks/hot_stock": {
                JsonArray hot = new JsonArray();
                for (JsonElement e : array("stocks")) {
                    if (hot.size() < intParam(p, "limit", 10)) hot.add(searchResult(e.getAsJsonObject(), p));
                }
                return ok(obj("hot_stocks", hot, "plan", "A"));
            }
            case "/v3/golden_stock/home": {
                // Stocks to recommend: those not in the watch list and not among the codes the app shows already.
                JsonArray codes = watchList(p).getAsJsonArray("codes");
                List<String> shown = java.util.Arrays.asList(p.getOrDefault("codes", "").split("\\|"));
                JsonArray guide = new JsonArray();
                for (JsonElement e : array("stocks")) {
                    JsonObject s = e.getAsJsonObject();
                    String code = s.get("code").getAsString();
                    if (guide.size() >= intParam(p, "count", 10) || indexOf(codes, code) >= 0 || shown.contains(code)) continue;
                    guide.add(obj("code", code, "name", s.get("name").getAsString(), "price", s.get("cur_price").getAsString(),
                            "change_rate", s.get("change_rate").getAsString(), "type", s.get("type").getAsString(),
                            "reason", s.has("reason") ? s.get("reason").getAsString() : "", "is_portfolio", false,
                            "talk_id", "", "stock_type", s.get("type").getAsString()));
                }
                return ok(obj("title", "热门股票", "desc", "", "is_hot", true, "stocks", guide));
            }
            case "/v1/fortune/portfolios/mixed_news": {
                // News of the watch-list stocks, newest first, older than "end" (a pub_date, 0 for the first page);
                // filter 4 keeps announcements only.
                JsonArray codes = watchList(p).getAsJsonArray("codes");
                long end = intParam(p, "end", 0);
                boolean announcements = intParam(p, "filter", 0) == 4;
                List<JsonObject> news = new ArrayList<>();
                for (JsonElement e : array("portfolio_news")) {
                    JsonObject n = e.getAsJsonObject();
                    if (indexOf(codes, n.get("code").getAsString()) < 0) continue;
                    if (end != 0 && n.get("pub_date").getAsLong() >= end) continue;
                    if (announcements && !"公告".equals(n.get("type").getAsString())) continue;
                    news.add(n);
                }
                news.sort((a, b) -> Long.compare(b.get("pub_date").getAsLong(), a.get("pub_date").getAsLong()));
                JsonArray list = new JsonArray();
                for (JsonObject n : news) {
                    if (list.size() < intParam(p, "limit", 20)) list.add(n.deepCopy());
                }
                return ok(obj("list", list, "has_more", news.size() > list.size()));
            }
            // live rooms
            case "/v1/live/room/list": {
                JsonObject out = new JsonObject();
                JsonArray list = page(array("live_rooms"), intParam(p, "cursor", 0), intParam(p, "count", 20), out, "list");
                out.addProperty("count", list.size());
                out.addProperty("cursor", intParam(p, "cursor", 0) + list.size());
                return ok(out);
            }
            case "/v1/live/room/detail": {
                String id = need(p, "room_id");
                return ok(found(find(array("live_rooms"), "room_id", id), "live room", id).deepCopy());
            }
            case "/v1/live/room/article_room": {
                JsonObject room = p.containsKey("group_id") ? find(array("live_rooms"), "group_id", p.get("group_id")) : null;
                return ok(obj("has_live", room != null, "live_detail", room == null ? JsonNull.INSTANCE : room.deepCopy()));
            }
            case "/v1/live/comment/list":
                return ok(liveComments(p));
            case "/v1/live/comment/post": {
                String roomId = need(p, "room_id");
                found(find(array("live_rooms"), "room_id", roomId), "live room", roomId);
                String text = p.containsKey("text") ? p.get("text") : p.containsKey("content") ? p.get("content") : null;
                if ((text == null || text.isEmpty()) && !p.containsKey("image")) throw new BadRequest("missing field: text");
                long id = newId();
                JsonObject me = me();
                JsonObject comment = obj("comment_id", id, "room_id", Long.parseLong(roomId), "text", text == null ? "" : text,
                        "comment_type", intParam(p, "comment_type", 0), "is_reply", "true".equals(p.get("is_reply")) || p.containsKey("reply_comment_id"),
                        "status", 1, "digg_count", 0, "has_digg", false, "is_presenter", false, "is_self", true, "can_reply", true, "publish_time", now(),
                        "user_info", obj("uid", me.get("user_id").getAsString(), "name", me.get("screen_name").getAsString(),
                                "logo", me.get("avatar_url").getAsString(), "is_self", true));
                if (p.containsKey("image")) {
                    comment.add("origin_image", obj("url", p.get("image"), "width", 0, "height", 0));
                    comment.add("thumb_image", obj("url", p.get("image"), "width", 0, "height", 0));
                }
                if (p.containsKey("reply_comment_id")) {
                    comment.add("reply_comment", found(find(array("live_comments"), "comment_id", p.get("reply_comment_id")),
                            "live comment", p.get("reply_comment_id")).deepCopy());
                }
                array("live_comments").add(comment);
                return ok(obj("comment_id", id, "publish_time", now(), "status", 1));
            }
            case "/v1/live/comment/digg": {
                String id = need(p, "comment_id");
                JsonObject comment = found(find(array("live_comments"), "comment_id", id), "live comment", id);
                // action 1 likes, 2 takes the like back
                like("live_likes", p, id, !"2".equals(p.get("action")), comment);
                return ok(obj("success", true));
            }
            case "/v1/live/comment/poll_interval": {
                // the interval in seconds, and the room's live status
                String id = need(p, "room_id");
                JsonObject room = found(find(array("live_rooms"), "room_id", id), "live room", id);
                return ok(obj("interval", 5, "status", room.has("status") ? room.get("status").getAsInt() : 1));
            }
            // topics and columns
            case "/v1/forum/list":
            case "/v1/forum/list/feed": {
                JsonObject out = new JsonObject();
                int offset = intParam(p, "offset", 0);
                JsonArray list = page(topics(intParam(p, "type", 0)), offset, intParam(p, "count", 20), out, "forums");
                if (path.endsWith("feed")) out.addProperty("offset", String.valueOf(offset + list.size()));
                else out.addProperty("offset", offset + list.size());
                return ok(out);
            }
            case "/v2/forum/detail": {
                String id = need(p, "forum_id");
                JsonObject topic = found(find(array("topics"), "forum_id", id), "topic", id).deepCopy();
                return ok(topic);
            }
            case "/v1/column/detail": {
                String id = need(p, "column_id");
                return ok(found(find(array("columns"), "column_id", id), "column", id).deepCopy());
            }
            case "/v1/column/subcolumns": {
                // The sub-columns of the column asked.
                String id = need(p, "column_id");
                found(find(array("columns"), "column_id", id), "column", id);
                JsonArray subs = new JsonArray();
                for (JsonElement e : array("sub_columns")) {
                    if (e.getAsJsonObject().get("column_id").getAsString().equals(id)) subs.add(e);
                }
                JsonObject out = new JsonObject();
                page(subs, intParam(p, "offset", 0), intParam(p, "count", 20), out, "sub_column_list");
                out.addProperty("offset", intParam(p, "offset", 0));
                out.add("cards", new JsonArray());
                out.add("cards_index", new JsonArray());
                return ok(out);
            }
            case "/v1/column/subcolumn/detail": {
                String id = need(p, "sub_column_id");
                JsonObject sub = found(find(array("sub_columns"), "sub_column_id", id), "sub column", id);
                return ok(obj("forum_id", sub.get("sub_column_id").getAsLong(), "forum_name", sub.get("title").getAsString(),
                        "description", sub.get("desc").getAsString(), "avatar_url", "", "banner_url", "", "modify_time", now(),
                        "create_time", now(), "follower_count", 0, "read_count", 0, "talk_count", 0, "creator_id", 0, "creator_name", ""));
            }
            // finance products and orders
            case "/v1/purchase/info":
                return ok(product(need(p, "product_id")).deepCopy());
            case "/v1/purchase":
                return ok(purchase(p));
            case "/v1/purchase/order_result":
                return ok(purchaseResult(need(p, "order_no")));
            case "/v1/redeem/info": {
                JsonObject product = product(need(p, "product_id")).getAsJsonObject("product_info");
                return ok(obj("profit_tip", "", "withdraw_method_list", state.has("withdraw_methods") ? array("withdraw_methods").deepCopy() : new JsonArray(),
                        "trade_rule", new JsonObject(), "product_info", obj("product_id", product.get("product_id").getAsString(),
                                "product_name", product.get("product_name").getAsString(), "product_type", product.get("product_type").getAsString(),
                                "min_redeem_vol", 100, "max_redeem_vol", holding(p, product.get("product_id").getAsString()), "merchant_id", "", "merchant_app_id", "")));
            }
            case "/v1/redeem":
                return ok(redeem(p));
            case "/v1/redeem/order_result":
                return ok(redeemResult(need(p, "order_no")));
            // settings and user
            case "/v1/setting/list":
                return ok(obj("setting", array("settings").deepCopy()));
            case "/v1/setting": {
                boolean changed = false;
                for (JsonElement e : array("settings")) {
                    JsonObject s = e.getAsJsonObject();
                    String value = p.get(s.get("name").getAsString());
                    if (value != null) {
                        try {
                            s.addProperty("status", Integer.parseInt(value));
                        } catch (NumberFormatException ex) {
                            throw new BadRequest("bad field: " + s.get("name").getAsString());
                        }
                        changed = true;
                    }
                }
                if (!changed) throw new BadRequest("missing field: setting");
                return ok(obj("setting", array("settings").deepCopy()));
            }
            case "/v1/user/info": {
                // The account signed in, its phone masked as the app shows it: only the seed's user (before any sign-in) has
                // the seed's risk level, balance and profit.
                JsonObject account = sessionOf(p);
                JsonObject info = account == null ? object("user_info").deepCopy() : obj("user_id", account.get("user_id").getAsString(),
                        "user_name", account.get("name").getAsString(), "avatar_url", account.get("avatar_url").getAsString(),
                        "phone", masked(account.get("mobile").getAsString()));
                String uid = info.get("user_id").getAsString();
                info.addProperty("timeline_count", postCount(uid));
                info.addProperty("collect_count", own("favorites", uid).size());
                info.add("relation_count", obj("AnonymousFans", 0, "Following", followsOf(uid).size(), "Fans", fansOf(uid).size()));
                return ok(info);
            }
            case "/2/user/info/": {
                // The signed-in user with the session this server gave; none since it started: an empty (ended) session.
                JsonObject info = object("tt_user_info").deepCopy();
                if (session != null) {
                    for (String key : new String[]{"user_id", "name", "avatar_url", "description", "mobile", "session_key"}) {
                        info.add(key, session.get(key).deepCopy());
                    }
                    info.add("screen_name", session.get("name").deepCopy());
                }
                return ok(info);
            }
            case "/service/settings/v3/":
                return ok(obj("settings", object("app_settings").deepCopy()));
            case "/check_version/v6/":
                return ok(object("app_update").deepCopy());
            case "/v1/task/doTask":
            case "/v1/vip/user/level/badge/redeem":
                return ok(obj("path", path));
            case "/gateway-u":
                return gateway(p);
            // sign-in (the account SDK's host)
            case "/passport/mobile/send_code/":
                return sendCode(p);
            case "/passport/mobile/sms_login/":
                return smsLogin(p);
            case "/passport/auth/login/":
                return platformLogin(p);
            case "/passport/user/logout/":
                session = null;
                return ok(obj());
            // feedback and image search
            case "/feedback/1/post_message/": {
                String content = need(p, "content");
                JsonObject item = obj("id", newId(), "content", content, "contact", p.get("contact"), "image_url", p.get("image_uri"),
                        "timestamp", now(), "type", 0);
                // The picture's address and size, kept from its upload, by which the list draws it.
                JsonObject image = object("uploads").getAsJsonObject(String.valueOf(p.get("image_uri")));
                if (image != null) {
                    item.add("image_url", image.get("url"));
                    item.add("image_width", image.get("width"));
                    item.add("image_height", image.get("height"));
                }
                array("feedback").add(item);
                return ok(obj("id", item.get("id").getAsLong()));
            }
            case "/feedback/2/list/": {
                // Newest first: at most count items with id below max_id and above min_id (a bound left out or 0 is open).
                long maxId = p.containsKey("max_id") ? Long.parseLong(p.get("max_id")) : 0;
                long minId = p.containsKey("min_id") ? Long.parseLong(p.get("min_id")) : 0;
                JsonArray items = new JsonArray();
                JsonArray all = array("feedback");
                boolean more = false;
                for (int i = all.size() - 1; i >= 0; i--) {
                    long id = all.get(i).getAsJsonObject().get("id").getAsLong();
                    if ((maxId > 0 && id >= maxId) || (minId > 0 && id <= minId)) continue;
                    if (items.size() == intParam(p, "count", 20)) {
                        more = true;
                        break;
                    }
                    items.add(all.get(i).deepCopy());
                }
                JsonObject out = ok(items);
                out.addProperty("has_more", more);
                out.add("default_item", obj("id", 0, "content", "您好，有什么可以帮您？", "timestamp", now(), "type", 2));
                return out;
            }
            case "/2/data/upload_image/": {
                // Kept under its web_uri with its size (the server reads it from the picture's bytes); its bytes are served at its url.
                String uri = "feedback/" + newId() + "/" + need(p, "image");
                JsonObject image = obj("width", intParam(p, "image_width", 0), "height", intParam(p, "image_height", 0), "url", keepFile(uri, p, "image"));
                object("uploads").add(uri, image);
                return ok(obj("web_uri", uri, "width", image.get("width"), "height", image.get("height")));
            }
            case "/wenda/v1/icimage/brow/":
            case "/wenda/v1/icimage/loadmore/":
                return obj("err_no", 0, "err_tips", "", "req_count", 0, "offset", intParam(p, "offset", 0), "img_list", array("images").deepCopy(),
                        "has_more", false, "term", p.containsKey("term") ? p.get("term") : "");
            default:
                if (statics.has(path)) {
                    JsonElement data = statics.get(path).deepCopy();
                    return ok(data);
                }
                return null;
        }
    }

    /**
     * The home cards; the course card lists its videos by group id and each is answered as the
     * articles hold it, as the feeds answer it (the app keeps one cached copy per group id).
     */
    private JsonObject homeCards(Map<String, String> p) {
        JsonObject cards = object("home_cards").deepCopy();
        JsonArray groups = cards.getAsJsonObject("fortune_class_cell").getAsJsonArray("groups");
        for (int i = 0; i < groups.size(); i++) {
            String id = groups.get(i).getAsJsonObject().get("group_id").getAsString();
            groups.set(i, found(find(array("articles"), "group_id", id), "article", id).deepCopy());
        }
        byAsker(groups, p);
        return cards;
    }

    /** Most items a recommend feed serves in one page. */
    private static final int RECOMMEND_PAGE = 6;
    private final Map<String, Integer> recommendServed = new HashMap<>();

    /**
     * The recommend feeds page with go_top (1 a refresh, 0 the next page) instead of an offset:
     * each call serves the items that feed has not served yet, at most RECOMMEND_PAGE of them, and
     * starts over once all are served. The video feed serves the videos (type 2) only.
     */
    private JsonObject recommend(String path, Map<String, String> p) {
        boolean videosOnly = path.equals("/v1/feed/xiguarecommend");
        JsonArray pool = new JsonArray();
        for (JsonElement e : array("articles")) {
            JsonObject article = e.getAsJsonObject();
            if (!videosOnly || (article.has("type") && article.get("type").getAsInt() == 2)) {
                pool.add(article);
            }
        }
        int served = recommendServed.containsKey(path) ? recommendServed.get(path) : 0;
        if (served >= pool.size()) {
            served = 0;
        }
        JsonObject out = new JsonObject();
        JsonArray list = byAsker(page(pool, served, Math.min(intParam(p, "count", 10), RECOMMEND_PAGE), out, "list"), p);
        recommendServed.put(path, served + list.size());
        out.addProperty("has_more", pool.size() > 0);
        out.addProperty("count", list.size());
        out.add("groups", new JsonArray());
        return out;
    }

    /**
     * An author's page feeds: the author's items (all of them, the articles, type 1, or the videos,
     * type 2), paged like the other feeds, with the author in user_info.
     */
    private JsonObject personalFeed(String path, Map<String, String> p) {
        JsonObject user = userOf(need(p, "target_uid"), viewer(p));
        int type = path.endsWith("/article") ? 1 : path.endsWith("/video") ? 2 : 0;
        JsonArray items = new JsonArray();
        for (JsonElement e : array("articles")) {
            JsonObject article = e.getAsJsonObject();
            if (article.has("uid") && article.get("uid").getAsString().equals(user.get("uid").getAsString())
                    && (type == 0 || article.get("type").getAsInt() == type)) {
                items.add(article);
            }
        }
        JsonObject out = feed(items, p);
        out.add("user_info", user);
        return out;
    }

    private JsonObject feed(JsonArray articles, Map<String, String> p) {
        JsonObject out = new JsonObject();
        int offset = intParam(p, "offset", 0);
        JsonArray list = byAsker(page(articles, offset, intParam(p, "count", 10), out, "list"), p);
        out.addProperty("count", list.size());
        out.addProperty("offset", String.valueOf(offset + list.size()));
        out.addProperty("mintime", list.size() == 0 ? (p.containsKey("mintime") ? p.get("mintime") : "0")
                : list.get(list.size() - 1).getAsJsonObject().get("publish_time").getAsString());
        out.add("groups", new JsonArray());
        return out;
    }

    /**
     * The favourites of the account asking, the last collected first, paged as the app asks: at most limit of those collected
     * before mintime (0 for the first page); the answer's mintime is the last one's collect_time, the cursor of the next page.
     */
    private JsonObject favouritePage(Map<String, String> p) {
        long before = Long.parseLong(p.getOrDefault("mintime", "0"));
        JsonArray favourites = own("favorites", viewer(p));
        JsonArray list = new JsonArray();
        String cursor = String.valueOf(before);
        boolean more = false;
        for (int i = favourites.size() - 1; i >= 0; i--) {
            JsonObject f = favourites.get(i).getAsJsonObject();
            JsonObject article = find(array("articles"), "group_id", f.get("collect_id").getAsString());
            if (article == null || (before > 0 && f.get("collect_time").getAsLong() >= before)) continue;
            if (list.size() == intParam(p, "limit", 10)) {
                more = true;
                break;
            }
            list.add(article.deepCopy());
            cursor = f.get("collect_time").getAsString();
        }
        return obj("list", byAsker(list, p), "has_more", more, "count", list.size(), "mintime", cursor, "groups", new JsonArray());
    }

    /**
     * Feed items as answered (copies): has_digg is whether the account asking liked each, comment_count its comments held, and each
     * author (pgc_media) is_self when it is the account asking, with its now_relation to it.
     */
    private JsonArray byAsker(JsonArray items, Map<String, String> p) {
        String viewer = viewer(p);
        for (JsonElement e : items) {
            e.getAsJsonObject().addProperty("has_digg", likes("article_likes", p, e.getAsJsonObject().get("group_id").getAsString()) ? "1" : "0");
            e.getAsJsonObject().addProperty("comment_count", String.valueOf(commentCount(e.getAsJsonObject().get("group_id").getAsString())));
            JsonElement media = e.getAsJsonObject().get("pgc_media");
            if (media == null || !media.isJsonObject()) continue;
            String uid = media.getAsJsonObject().get("uid").getAsString();
            media.getAsJsonObject().addProperty("is_self", uid.equals(viewer));
            media.getAsJsonObject().addProperty("now_relation", relation(viewer, uid));
        }
        return items;
    }

    private boolean isFavourite(Map<String, String> p, String id) {
        return find(own("favorites", viewer(p)), "collect_id", id) != null;
    }

    private boolean removeFavourite(Map<String, String> p, String id) {
        JsonArray favourites = own("favorites", viewer(p));
        JsonObject f = find(favourites, "collect_id", id);
        return f != null && favourites.remove(f);
    }

    /** How many comments the article groupId has. */
    private int commentCount(String groupId) {
        int count = 0;
        for (JsonElement e : array("comments")) {
            if (e.getAsJsonObject().get("group_id").getAsString().equals(groupId)) count++;
        }
        return count;
    }

    private JsonObject commentList(Map<String, String> p) {
        String groupId = need(p, "group_id");
        found(find(array("articles"), "group_id", groupId), "article", groupId);
        JsonArray all = new JsonArray();
        for (JsonElement e : array("comments")) {
            if (e.getAsJsonObject().get("group_id").getAsString().equals(groupId)) all.add(e);
        }
        JsonObject out = new JsonObject();
        int offset = intParam(p, "offset", 0);
        JsonArray page = page(all, offset, intParam(p, "count", 20), out, "comments");
        for (JsonElement c : page) likedBy(c.getAsJsonObject(), p);
        out.addProperty("count", page.size());
        out.addProperty("total_count", all.size());
        out.addProperty("offset", offset + page.size());
        return out;
    }

    private JsonObject commentDetail(Map<String, String> p) {
        String id = need(p, "comment_id");
        // a deleted comment's page is answered with no comment, which the app reads as deleted
        if (array("deleted_comments").contains(new JsonPrimitive(id))) return obj("next", 0);
        JsonObject comment = likedBy(found(find(array("comments"), "id", id), "comment", id).deepCopy(), p);
        JsonArray replies = comment.getAsJsonArray("reply_list");
        JsonArray reasons = new JsonArray();
        for (JsonElement r : array("report_reasons")) reasons.add(r);
        return obj("comment", comment, "report_reasons", reasons, "next", 0, "is_admin", false,
                "reply", obj("has_more", false, "count", replies.size(), "reply_list", replies.deepCopy(), "top_reply_list", new JsonArray()));
    }

    /** A comment or reply as answered (a copy) to the account asking: user_digg is whether it liked it, is_self whether it posted it, and each of its replies. */
    private JsonObject likedBy(JsonObject comment, Map<String, String> p) {
        comment.addProperty("user_digg", likes("comment_likes", p, comment.get("id").getAsString()));
        comment.addProperty("is_self", comment.getAsJsonObject("user_info").get("user_id").getAsString().equals(viewer(p)));
        if (comment.has("reply_list")) for (JsonElement reply : comment.getAsJsonArray("reply_list")) likedBy(reply.getAsJsonObject(), p);
        return comment;
    }

    private JsonObject postComment(Map<String, String> p) {
        String groupId = need(p, "group_id");
        String text = need(p, "text");
        found(find(array("articles"), "group_id", groupId), "article", groupId);
        JsonObject comment = obj("id", newId(), "group_id", Long.parseLong(groupId), "text", text, "display_create_time", "刚刚",
                "create_time", now(), "digg_count", 0, "user_digg", false, "browse_count", 0, "reply_count", 0,
                "reply_list", new JsonArray(), "user_info", me(), "digg_users", new JsonArray(), "is_self", true);
        array("comments").add(comment);
        return comment.deepCopy();
    }

    /** Takes the reply off its comment's replies; an id that names none is refused as an unknown what. */
    private void removeReply(String id, String what) {
        for (JsonElement e : array("comments")) {
            JsonArray replies = e.getAsJsonObject().getAsJsonArray("reply_list");
            JsonObject reply = find(replies, "id", id);
            if (reply != null) {
                replies.remove(reply);
                e.getAsJsonObject().addProperty("reply_count", replies.size());
                return;
            }
        }
        throw new BadRequest("unknown " + what + ": " + id);
    }

    private JsonObject postReply(Map<String, String> p) {
        // The app names the comment replied to reply_to_comment_id.
        String commentId = p.containsKey("reply_to_comment_id") ? p.get("reply_to_comment_id") : need(p, "comment_id");
        String text = need(p, "text");
        JsonObject comment = found(find(array("comments"), "id", commentId), "comment", commentId);
        JsonArray replies = comment.getAsJsonArray("reply_list");
        JsonObject reply = obj("id", newId(), "group_id", comment.get("group_id").getAsLong(), "text", text, "display_create_time", "刚刚",
                "create_time", now(), "digg_count", 0, "user_digg", false, "is_self", true, "reply_to_comment_id", Long.parseLong(commentId),
                "user_info", me());
        String toReply = p.get("reply_to_reply_id");
        if (toReply != null && !toReply.isEmpty() && !"0".equals(toReply)) {
            JsonObject target = found(find(replies, "id", toReply), "reply", toReply);
            reply.addProperty("reply_to_reply_id", Long.parseLong(toReply));
            reply.addProperty("reply_to_reply_text", target.get("text").getAsString());
            reply.add("reply_user_info", target.get("user_info").deepCopy());
        }
        replies.add(reply);
        comment.addProperty("reply_count", replies.size());
        return reply.deepCopy();
    }

    /** How many feed items the user uid has posted. */
    private int postCount(String uid) {
        int count = 0;
        for (JsonElement e : array("articles")) {
            if (e.getAsJsonObject().has("uid") && e.getAsJsonObject().get("uid").getAsString().equals(uid)) count++;
        }
        return count;
    }

    /**
     * The topics of a list type: the selected ones for 7 (the recommended tab); for 5 (the latest tab) the
     * pinned ones (top) first, then the newest; else all, in their order.
     */
    private JsonArray topics(int type) {
        List<JsonObject> topics = new ArrayList<>();
        for (JsonElement e : array("topics")) {
            JsonObject t = e.getAsJsonObject();
            if (type != 7 || (t.has("selected") && t.get("selected").getAsBoolean())) topics.add(t);
        }
        if (type == 5) {
            topics.sort(java.util.Comparator.comparing((JsonObject t) -> !(t.has("top") && t.get("top").getAsBoolean()))
                    .thenComparing(t -> -t.get("create_time").getAsLong()));
        }
        JsonArray out = new JsonArray();
        for (JsonObject t : topics) out.add(t);
        return out;
    }

    /** The signed-in account as comments and posts name their user (the seed's "me" before any sign-in). */
    private JsonObject me() {
        return commentUser(session);
    }

    /** An account as comments name their user (the seed's "me" for none). */
    private JsonObject commentUser(JsonObject account) {
        JsonObject me = object("me").deepCopy();
        if (account != null) {
            me.addProperty("user_id", account.get("user_id").getAsString());
            me.addProperty("screen_name", account.get("name").getAsString());
            me.addProperty("avatar_url", account.get("avatar_url").getAsString());
            me.addProperty("description", account.get("description").getAsString());
        }
        return me;
    }

    /** The account a request is for: the one whose session it sends (sid), else the one signed in last (null before any sign-in). */
    private JsonObject sessionOf(Map<String, String> p) {
        JsonObject account = p.containsKey("sid") && !p.get("sid").isEmpty() ? account("session_key", p.get("sid")) : null;
        return account != null ? account : session;
    }

    /** The uid of the account a request is for (the seed's "me" before any sign-in); null when the app sends no session (signed out). */
    private String viewer(Map<String, String> p) {
        return "".equals(p.get("sid")) ? null : uid(sessionOf(p));
    }

    /** An account's uid (the seed's "me" for none). */
    private String uid(JsonObject account) {
        return (account != null ? account : object("me")).get("user_id").getAsString();
    }

    /**
     * The user uid names, as the pages show one (to the viewer, who may be null): an author of the seed's
     * users (by uid or media_id), or an account the stand-in signed in, or the seed's "me"; with its follow
     * and fans counts from the follows.
     */
    private JsonObject userOf(String uid, String viewer) {
        JsonObject user = find(array("users"), "uid", uid);
        if (user == null) user = find(array("users"), "media_id", uid);
        if (user != null) {
            user = user.deepCopy();
        } else {
            JsonObject account = account("user_id", uid);
            if (account == null && !uid.equals(object("me").get("user_id").getAsString())) throw new BadRequest("unknown user: " + uid);
            JsonObject me = object("me");
            String name = account != null ? text(account, "name") : text(me, "screen_name");
            user = obj("uid", uid, "name", name, "screen_name", name, "avatar_url", text(account != null ? account : me, "avatar_url"),
                    "description", text(account != null ? account : me, "description"), "auth_type", "", "auth_info", "", "media_id", "", "area", "",
                    "is_pgc", false, "has_video", false);
        }
        String id = user.get("uid").getAsString();
        user.addProperty("is_self", id.equals(viewer));
        user.addProperty("relation", relation(viewer, id));
        user.add("relation_count", obj("AnonymousFans", 0, "Following", followsOf(id).size(), "Fans", fansOf(id).size()));
        return user;
    }

    /** What the account uid keeps under key (its follows, favourites, likes); for none (signed out), a list kept nowhere. */
    private JsonArray own(String key, String uid) {
        if (uid == null) return new JsonArray();
        if (!object(key).has(uid)) object(key).add(uid, new JsonArray());
        return object(key).getAsJsonArray(uid);
    }

    /** Whether the account a request is for likes item id (its likes of a kind are kept under key). */
    private boolean likes(String key, Map<String, String> p, String id) {
        return own(key, viewer(p)).contains(new JsonPrimitive(id));
    }

    /** The account a request is for likes item id (under key), or takes its like back; the item's digg_count is everyone's likes. */
    private void like(String key, Map<String, String> p, String id, boolean like, JsonObject item) {
        JsonArray liked = own(key, viewer(p));
        if (liked.contains(new JsonPrimitive(id)) == like) return;
        if (like) liked.add(id);
        else liked.remove(new JsonPrimitive(id));
        JsonPrimitive count = item.getAsJsonPrimitive("digg_count");
        int likes = count.getAsInt() + (like ? 1 : -1);
        item.add("digg_count", count.isString() ? new JsonPrimitive(String.valueOf(likes)) : new JsonPrimitive(likes));
    }

    /** The viewer's relation to uid as the app reads it: 1 when following, else 0 (signed out too). */
    private int relation(String viewer, String uid) {
        return viewer != null && followsOf(viewer).contains(uid) ? 1 : 0;
    }

    /** Whom uid follows. */
    private List<String> followsOf(String uid) {
        List<String> out = new ArrayList<>();
        JsonElement follows = object("follows").get(uid);
        if (follows != null) for (JsonElement e : follows.getAsJsonArray()) out.add(e.getAsString());
        return out;
    }

    /** Who follow uid. */
    private List<String> fansOf(String uid) {
        return holders("follows", uid);
    }

    /** The accounts whose lists under key (their follows, their likes) hold value. */
    private List<String> holders(String key, String value) {
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : object(key).entrySet()) {
            if (e.getValue().getAsJsonArray().contains(new JsonPrimitive(value))) out.add(e.getKey());
        }
        return out;
    }

    /**
     * The watch list of the account a request is for: the seed's for the seed's user and signed out (no session), else the
     * account's own (watchlists, by uid), made empty on first use.
     */
    private JsonObject watchList(Map<String, String> p) {
        String uid = viewer(p);
        if (uid == null || uid.equals(uid(null))) return object("watchlist");
        if (!object("watchlists").has(uid)) {
            JsonObject own = object("watchlist").deepCopy();
            own.add("codes", new JsonArray());
            own.addProperty("top_size", 0);
            object("watchlists").add(uid, own);
        }
        return object("watchlists").getAsJsonObject(uid);
    }

    private JsonObject groupContent(Map<String, String> p) {
        JsonObject w = watchList(p);
        JsonArray stocks = new JsonArray();
        for (JsonElement code : w.getAsJsonArray("codes")) {
            JsonObject stock = find(array("stocks"), "code", code.getAsString());
            if (stock != null) stocks.add(stock.deepCopy());
        }
        return obj("pid", w.get("pid").getAsLong(), "wording", stocks.size() == 0 ? "添加自选股" : "", "top_size", w.get("top_size").getAsInt(), "stocks", stocks);
    }

    private JsonObject groupList(Map<String, String> p) {
        JsonObject w = watchList(p);
        return obj("pg_id", w.get("pid").getAsLong(), "sid", String.valueOf(w.get("pid").getAsLong()), "stocks", groupContent(p),
                "list", w.getAsJsonArray("groups").deepCopy());
    }

    private JsonObject changeWatchList(String action, Map<String, String> p) {
        JsonObject w = watchList(p);
        // Before the app has fetched its groups it sends pid 0, meaning the default group.
        String pid = p.containsKey("pid") ? p.get("pid") : "0";
        if (!pid.equals("0") && !pid.equals(w.get("pid").getAsString())) throw new BadRequest("unknown group: " + pid);
        String code = need(p, "code");
        JsonArray codes = w.getAsJsonArray("codes");
        if ("delete".equals(action) && code.contains("|")) {
            // Several stocks at once, joined with "|": each must be in the list.
            for (String one : code.split("\\|")) {
                if (indexOf(codes, one) < 0) throw new BadRequest("stock not in the watch list: " + one);
            }
            for (String one : code.split("\\|")) {
                int at = indexOf(codes, one);
                codes.remove(at);
                if (at < w.get("top_size").getAsInt()) w.addProperty("top_size", w.get("top_size").getAsInt() - 1);
            }
            return groupContent(p);
        }
        JsonPrimitive key = new JsonPrimitive(code);
        int topSize = w.get("top_size").getAsInt();
        int index = indexOf(codes, code);
        if ("add".equals(action)) {
            found(find(array("stocks"), "code", code), "stock", code);
            if (index < 0) {
                codes.add(key);
                moveTo(codes, codes.size() - 1, topSize);
            }
            return groupContent(p);
        }
        if (index < 0) throw new BadRequest("stock not in the watch list: " + code);
        switch (action) {
            case "delete":
                codes.remove(index);
                if (index < topSize) w.addProperty("top_size", topSize - 1);
                break;
            case "top":
                if (index >= topSize) {
                    moveTo(codes, index, 0);
                    w.addProperty("top_size", topSize + 1);
                } else {
                    moveTo(codes, index, 0);
                }
                break;
            case "untop":
                if (index < topSize) {
                    moveTo(codes, index, topSize - 1);
                    w.addProperty("top_size", topSize - 1);
                }
                break;
            case "rank": {
                int to = intParam(p, "to", intParam(p, "position", 0));
                if (to < 0 || to >= codes.size()) throw new BadRequest("bad field: to");
                moveTo(codes, index, to);
                break;
            }
            default:
                throw new BadRequest("unknown action: " + action);
        }
        return groupContent(p);
    }

    private static int indexOf(JsonArray codes, String code) {
        for (int i = 0; i < codes.size(); i++) {
            if (codes.get(i).getAsString().equals(code)) return i;
        }
        return -1;
    }

    private static void moveTo(JsonArray codes, int from, int to) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : codes) list.add(e);
        JsonElement moved = list.remove(from);
        list.add(Math.min(to, list.size()), moved);
        while (codes.size() > 0) codes.remove(0);
        for (JsonElement e : list) codes.add(e);
    }

    private JsonObject searchResult(JsonObject stock, Map<String, String> p) {
        return obj("code", stock.get("code").getAsString(), "name", stock.get("name").getAsString(),
                "display_name", stock.get("name").getAsString(), "symbol", stock.get("symbol").getAsString(),
                "pinyin", stock.get("pinyin").getAsString(), "full_pinyin", stock.get("pinyin").getAsString(),
                "type", Integer.parseInt(stock.get("type").getAsString()), "market", 1, "label", "", "label_color", "", "timestamp", now(),
                "is_portfolio", indexOf(watchList(p).getAsJsonArray("codes"), stock.get("code").getAsString()) >= 0);
    }

    private JsonObject liveComments(Map<String, String> p) {
        String roomId = need(p, "room_id");
        found(find(array("live_rooms"), "room_id", roomId), "live room", roomId);
        boolean onlyPresenter = "true".equals(p.get("only_presenter"));
        long cursor = p.containsKey("cursor") ? Long.parseLong(p.get("cursor")) : 0;
        // direction 0: the comments after the cursor (newer), 1 or no cursor: the newest ones before it (older)
        boolean newer = !"1".equals(p.get("direction")) && cursor != 0;
        // a poll for newer comments sends no limit and gets them all
        int limit = p.containsKey("limit") || !newer ? intParam(p, "limit", 20) : Integer.MAX_VALUE;
        if (limit <= 0) limit = Integer.MAX_VALUE;
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : array("live_comments")) {
            JsonObject c = e.getAsJsonObject();
            if (!c.get("room_id").getAsString().equals(roomId)) continue;
            if (onlyPresenter && !c.get("is_presenter").getAsBoolean()) continue;
            long id = c.get("comment_id").getAsLong();
            if (cursor != 0 && (newer ? id <= cursor : id >= cursor)) continue;
            found.add(c);
        }
        found.sort((a, b) -> Long.compare(a.get("comment_id").getAsLong(), b.get("comment_id").getAsLong()));
        boolean hasMore = found.size() > limit;
        if (hasMore) found = newer ? found.subList(0, limit) : found.subList(found.size() - limit, found.size());
        JsonArray list = new JsonArray();
        for (JsonObject c : found) {
            JsonObject copy = c.deepCopy();
            copy.addProperty("has_digg", likes("live_likes", p, c.get("comment_id").getAsString()));
            list.add(copy);
        }
        // the list runs oldest first: top_cursor is its oldest comment, bottom_cursor its newest
        long top = found.isEmpty() ? 0 : found.get(0).get("comment_id").getAsLong();
        long bottom = found.isEmpty() ? 0 : found.get(found.size() - 1).get("comment_id").getAsLong();
        return obj("has_more", hasMore, "list", list, "status", 1, "top_cursor", top, "bottom_cursor", bottom);
    }

    private JsonObject product(String productId) {
        for (JsonElement e : array("products")) {
            if (e.getAsJsonObject().getAsJsonObject("product_info").get("product_id").getAsString().equals(productId)) {
                return e.getAsJsonObject();
            }
        }
        throw new BadRequest("unknown product: " + productId);
    }

    /**
     * The home asset card: what the user holds, summed over the holdings, when any; else the
     * first product on sale offered instead.
     */
    private JsonObject assetCard(Map<String, String> p) {
        long total = 0;
        for (Map.Entry<String, JsonElement> e : holdings(p).entrySet()) {
            total += e.getValue().getAsLong();
        }
        JsonArray offered = new JsonArray();
        if (total == 0 && array("products").size() > 0) {
            JsonObject product = array("products").get(0).getAsJsonObject();
            JsonObject info = product.getAsJsonObject("product_info");
            offered.add(obj("title", info.get("product_name").getAsString(), "text", product.get("profit_tip").getAsString(),
                    "url", "sslocal://finance/purchase?product_id=" + info.get("product_id").getAsString()));
        }
        return obj("id", "0", "info_type", total > 0 ? 2 : offered.size() > 0 ? 1 : 0, "asset", assetAmounts(total), "product", offered);
    }

    /**
     * An amount held (in fen) as the asset views show it, in yuan with two decimals (199500 is "1,995.00"),
     * with its profits: nothing accrues in this stand-in.
     */
    private static JsonObject assetAmounts(long fen) {
        return obj("total_asset", yuan(fen), "last_profit", "0.00", "total_profit", "0.00");
    }

    /** An amount in fen (or shares in hundredths) as the app shows it, with two decimals: 199500 is "1,995.00". */
    private static String yuan(long fen) {
        return String.format(java.util.Locale.ROOT, "%,d.%02d", fen / 100, fen % 100);
    }

    /** What the account a request is for holds (in fen, by product): nothing signed out or for an account that bought nothing. */
    private JsonObject holdings(Map<String, String> p) {
        String uid = viewer(p);
        return uid != null && object("holdings").has(uid) ? object("holdings").getAsJsonObject(uid) : new JsonObject();
    }

    private long holding(Map<String, String> p, String productId) {
        JsonObject holdings = holdings(p);
        return holdings.has(productId) ? holdings.get(productId).getAsLong() : 0;
    }

    private JsonObject purchase(Map<String, String> p) {
        JsonObject product = product(need(p, "product_id")).getAsJsonObject("product_info");
        JsonObject merchant = product(need(p, "product_id")).getAsJsonObject("merchant_info");
        long amount = needLong(p, "order_amount");
        String orderNo = "P" + newId();
        String failure = null;
        if (amount < product.get("min_purchase_amount").getAsLong()) failure = "低于起购金额";
        else if (amount > product.get("max_purchase_amount").getAsLong()) failure = "超过限购金额";
        else if (amount > product.get("stock").getAsLong()) failure = "额度不足";
        JsonObject card = boundCard(p, p.get("bank_card_id"));
        JsonObject order = obj("order_no", orderNo, "product_id", product.get("product_id").getAsString(),
                "product_name", product.get("product_name").getAsString(), "amount", amount,
                "status", failure == null ? "PAYING" : "BUYFAIL", "failed_reason", failure == null ? "" : failure,
                "bank_card_id", card == null ? "" : text(card, "bind_card_id"), "uid", viewer(p), "create_time", now());
        array("purchase_orders").add(order);
        return obj("purchase_info", obj("order_no", orderNo),
                "pay_info", obj("payment_no", failure == null ? "PAY" + orderNo : "", "cashdesk_sdk_params", failure == null
                        ? obj("merchant_id", merchant.get("merchant_id").getAsString(), "app_id", merchant.get("merchant_app_id").getAsString(),
                        "out_order_no", orderNo, "trade_no", "PAY" + orderNo, "total_amount", amount).toString() : ""),
                "ret_code_msg", obj("ret_code", failure == null ? 0 : CODE_BAD_REQUEST, "ret_msg", failure == null ? "success" : failure,
                        "ret_user_msg", failure == null ? "" : failure));
    }

    /**
     * A purchase's result: its steps, dated from the day it was placed (one that failed has only that one; a product with a lockup
     * period matures after it), and the button to my assets.
     */
    private JsonObject purchaseResult(String orderNo) {
        JsonObject order = found(find(array("purchase_orders"), "order_no", orderNo), "order", orderNo);
        String status = order.get("status").getAsString();
        int lockup = product(order.get("product_id").getAsString()).getAsJsonObject("product_info").get("lockup_period").getAsInt();
        JsonArray steps = step(new JsonArray(), order, "提交订单", 0);
        if (!"BUYFAIL".equals(status)) step(steps, order, "确认份额，开始计算收益", 1);
        if (!"BUYFAIL".equals(status) && lockup > 0) step(steps, order, "到期，可赎回", 1 + lockup);
        return obj("cycle_info_list", steps, "jump_link_info", toMyAssets(),
                "product_info", obj("product_name", order.get("product_name").getAsString()),
                "purchase_info", obj("order_status", status, "order_status_desc", statusText(status)),
                "pay_info", obj("failed_err_classify", "", "failed_err_code", "", "failed_reason", order.get("failed_reason").getAsString()));
    }

    private JsonObject redeem(Map<String, String> p) {
        if (!passwordTokens.remove(need(p, "password_token"))) throw new BadRequest("支付密码验证已失效");
        String productId = need(p, "product_id");
        JsonObject product = product(productId).getAsJsonObject("product_info");
        long share = needLong(p, "order_share");
        String orderNo = "R" + newId();
        long held = holding(p, productId);
        String failure = share <= 0 ? "赎回份额无效" : share > held ? "可赎回份额不足" : null;
        if (failure == null) holdings(p).addProperty(productId, held - share);
        array("redeem_orders").add(obj("order_no", orderNo, "product_name", product.get("product_name").getAsString(),
                "share", share, "status", failure == null ? "REDEEMING" : "REDEEMFAIL", "failed_reason", failure == null ? "" : failure,
                "uid", viewer(p), "create_time", now()));
        return obj("redeem_info", obj("order_no", orderNo));
    }

    /** A redemption's result: its steps, dated from the day it was placed (the money arrives the next day), and the button to my assets. */
    private JsonObject redeemResult(String orderNo) {
        JsonObject order = found(find(array("redeem_orders"), "order_no", orderNo), "order", orderNo);
        String status = order.get("status").getAsString();
        JsonArray steps = step(new JsonArray(), order, "提交赎回", 0);
        if (!"REDEEMFAIL".equals(status)) step(steps, order, "赎回到账", 1);
        return obj("cycle_info_list", steps, "jump_link_info", toMyAssets(),
                "product_info", obj("product_name", order.get("product_name").getAsString()),
                "redeem_info", obj("order_status", status, "order_status_desc", statusText(status),
                        "failed_reason", order.get("failed_reason").getAsString()));
    }

    /** Adds to steps the order's event, dated days after the day the order was placed. */
    private static JsonArray step(JsonArray steps, JsonObject order, String event, int days) {
        steps.add(obj("date", day(order, days), "event", event));
        return steps;
    }

    /** The day that is days after the order was placed, as the pages show it (2026-12-16). */
    private static String day(JsonObject order, int days) {
        return java.time.Instant.ofEpochSecond(order.get("create_time").getAsLong()).atZone(java.time.ZoneId.systemDefault())
                .toLocalDate().plusDays(days).toString();
    }

    /** The result pages' button: my assets (the route of MyAssetActivity). */
    private static JsonObject toMyAssets() {
        return obj("name", "查看资产", "url", "sslocal://app/asset");
    }

    /** An order's status as the result pages and the orders page say it. */
    private static String statusText(String status) {
        switch (status) {
            case "BUYFAIL": return "购买失败";
            case "REDEEMFAIL": return "赎回失败";
            case "REDEEMING": return "赎回中";
            default: return "等待支付";
        }
    }

    /** 交易明细: the purchases and redemptions of the account asking, the latest first. */
    private JsonPrimitive ordersPage(Map<String, String> p) {
        List<JsonObject> orders = new ArrayList<>();
        for (String key : new String[]{"purchase_orders", "redeem_orders"}) {
            for (JsonElement e : array(key)) {
                if (text(e.getAsJsonObject(), "uid").equals(viewer(p))) orders.add(e.getAsJsonObject());
            }
        }
        orders.sort(java.util.Comparator.comparingLong(o -> -o.get("create_time").getAsLong()));
        StringBuilder rows = new StringBuilder();
        for (JsonObject o : orders) {
            boolean bought = o.has("amount");
            rows.append("<li>").append(day(o, 0)).append(bought ? " 买入 " : " 赎回 ").append(text(o, "product_name"))
                    .append(bought ? " " + yuan(o.get("amount").getAsLong()) + "元 " : " " + yuan(o.get("share").getAsLong()) + "份 ")
                    .append(statusText(text(o, "status"))).append("</li>");
        }
        return page("交易明细", orders.isEmpty() ? "<p>暂无交易记录</p>" : "<ul>" + rows + "</ul>");
    }

    /**
     * The pay gateway answers {response: {...}} by method (the customer methods with UM codes, the others with
     * CD codes); a stand-in for payment, it pays nothing: a trade whose pay password was confirmed stays
     * PROCESSING.
     */
    private JsonObject gateway(Map<String, String> p) {
        String method = p.containsKey("method") ? p.get("method") : "";
        String ok = method.startsWith("tp.customer.") || "ResetPassword".equals(method) ? "UM0000" : "CD0000";
        JsonObject response = obj("code", ok, "msg", "success", "method", method, "success", true);
        JsonObject seeded = object("gateway").has(method) ? object("gateway").getAsJsonObject(method) : null;
        if (seeded != null) {
            for (Map.Entry<String, JsonElement> e : seeded.entrySet()) response.add(e.getKey(), e.getValue().deepCopy());
        }
        if ("tp.cashdesk.card_info".equals(method)) cardInfo(p, response);
        if ("tp.cashdesk.trade_create".equals(method)) payInfo(p, response);
        if ("tp.cashdesk.set_pwd".equals(method) || "ResetPassword".equals(method)) setPassword(p, response);
        if ("tp.customer.validate_password".equals(method) && checkPassword(p, text(biz(p), "password"), COMPONENT_KEY, response)) {
            String token = "TK" + newId();
            passwordTokens.add(token);
            response.addProperty("token", token);
        }
        if ("tp.cashdesk.trade_confirm".equals(method)) tradeConfirm(p, response);
        if ("tp.cashdesk.trade_query".equals(method)) tradeQuery(p, response);
        if ("tp.customer.api_confirm_authorization".equals(method)) {
            response.add("authorization_info", obj("authorize_item", text(biz(p), "authorize_item"), "authorize_state", 1,
                    "authorize_time", now(), "expire_time", now() + 365 * 86400L, "authorize_protocol", ""));
        }
        if ("tp.cashdesk.card_check".equals(method)) cardCheck(p, response);
        if ("tp.cashdesk.card_bind".equals(method)) cardBind(p, response);
        if ("tp.passport.query_passport_info".equals(method)) {
            // An account listed in black_users is refused with its message.
            String userId = biz(p).has("caijing_user_id") ? biz(p).get("caijing_user_id").getAsString() : "";
            JsonObject black = object("black_users");
            response.addProperty("is_black", black.has(userId));
            response.addProperty("intercept_msg", black.has(userId) ? black.get(userId).getAsString() : "");
        }
        JsonObject out = new JsonObject();
        out.add("response", response);
        return out;
    }

    private static JsonObject biz(Map<String, String> p) {
        try {
            return new com.google.gson.JsonParser().parse(need(p, "biz_content")).getAsJsonObject();
        } catch (IllegalStateException | com.google.gson.JsonParseException ex) {
            throw new BadRequest("bad field: biz_content");
        }
    }

    /** Sign-in codes sent by SMS, by phone: the outbox a test reads as the user reads the message. */
    private final Map<String, String> smsCodes = new HashMap<>();
    /** Codes sent to a phone since it last proved itself with a picture code. */
    private final Map<String, Integer> smsSends = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    /** Keys a platform sign-in answered with, to the account they stand for. */
    private final Map<String, Long> profileKeys = new HashMap<>();
    private final java.util.Random random = new java.security.SecureRandom();
    /** Codes a phone may be sent before it must type a picture code. */
    static final int SENDS_BEFORE_CAPTCHA = 3;

    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    public synchronized String captcha(String mobile) {
        return captchas.get(mobile);
    }

    private static JsonObject passportError(int code, String description, String captcha) {
        return obj("message", "error", "data", obj("error_code", code, "description", description, "captcha", captcha));
    }

    private JsonObject sendCode(Map<String, String> p) {
        String mobile = need(p, "mobile").replace(" ", "");
        if (!mobile.matches("1\\d{10}")) return passportError(1002, "手机号错误", null);
        int sends = smsSends.containsKey(mobile) ? smsSends.get(mobile) : 0;
        String typed = p.get("captcha");
        if (sends >= SENDS_BEFORE_CAPTCHA) {
            if (typed == null || typed.isEmpty() || !typed.equalsIgnoreCase(captchas.get(mobile))) {
                String text = Integer.toString(36 * 36 * 36 + random.nextInt(35 * 36 * 36 * 36), 36);
                captchas.put(mobile, text);
                // The picture stand-in: the code's text, Base64 as the app decodes the picture.
                String picture = java.util.Base64.getEncoder().withoutPadding().encodeToString(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
                return passportError(1101, typed == null || typed.isEmpty() ? "请输入图片验证码" : "图片验证码错误", picture);
            }
            captchas.remove(mobile);
            sends = 0;
        }
        smsSends.put(mobile, sends + 1);
        String code;
        do {
            code = String.format("%04d", random.nextInt(10000));
        } while (code.equals(smsCodes.get(mobile))); // a new code is never the one it replaces
        smsCodes.put(mobile, code);
        return ok(obj("mobile", mobile, "retry_time", 60));
    }

    /** The code must be the one last sent to this phone; it is used up by a sign-in. */
    private boolean takeCode(String mobile, String code) {
        if (code == null || !code.equals(smsCodes.get(mobile))) return false;
        smsCodes.remove(mobile);
        return true;
    }

    private JsonObject account(String field, String value) {
        return find(array("accounts"), field, value);
    }

    private JsonObject newAccount(String mobile, String name) {
        long id = newId();
        JsonObject a = obj("user_id", id, "mobile", mobile, "name", name, "avatar_url", "", "description", "", "connects", new JsonArray());
        array("accounts").add(a);
        return a;
    }

    /** The account as the sign-in answers it: a new session each time. */
    /** The account last signed in, with its session. */
    private JsonObject session;

    private JsonObject signedIn(JsonObject account, boolean newUser) {
        account.addProperty("session_key", Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong()));
        session = account;
        String key = Long.toHexString(random.nextLong());
        profileKeys.put(key, account.get("user_id").getAsLong());
        JsonObject data = account.deepCopy();
        data.addProperty("new_user", newUser);
        data.addProperty("profile_key", key);
        return ok(data);
    }

    private JsonObject smsLogin(Map<String, String> p) {
        String mobile = need(p, "mobile").replace(" ", "");
        if (!takeCode(mobile, p.get("code"))) return passportError(1202, "验证码错误", null);
        JsonObject account = account("mobile", mobile);
        boolean created = account == null;
        if (created) account = newAccount(mobile, "用户" + mobile.substring(7));
        return signedIn(account, created);
    }

    /**
     * A platform's code (or the profile key of an earlier answer) signs its account in, made on first
     * use without a phone. With mobile and sms_code the phone is bound to it first; a phone that has
     * its own account is refused (1057) unless login_mobile asks to sign in to that account instead.
     */
    private JsonObject platformLogin(Map<String, String> p) {
        String platform = need(p, "platform");
        String code = need(p, "code");
        JsonObject account;
        if (profileKeys.containsKey(code)) {
            account = account("user_id", String.valueOf(profileKeys.get(code)));
        } else {
            account = account("platform_code", platform + ":" + code);
            if (account == null) {
                account = newAccount("", "头条用户" + (nextId + 1));
                account.addProperty("platform_code", platform + ":" + code);
                account.getAsJsonArray("connects").add(obj("platform", platform, "platform_screen_name", account.get("name").getAsString(),
                        "profile_image_url", ""));
            }
        }
        String mobile = p.containsKey("mobile") ? p.get("mobile").replace(" ", "") : null;
        if (mobile != null && !mobile.isEmpty()) {
            JsonObject owner = account("mobile", mobile);
            if (owner != null && owner != account && !"1".equals(p.get("login_mobile"))) {
                if (!String.valueOf(p.get("sms_code")).equals(smsCodes.get(mobile))) return passportError(1202, "验证码错误", null);
                return passportError(1057, "该手机号已注册", null);
            }
            if (!takeCode(mobile, p.get("sms_code"))) return passportError(1202, "验证码错误", null);
            if (owner != null && owner != account) {
                owner.getAsJsonArray("connects").addAll(account.getAsJsonArray("connects"));
                return signedIn(owner, false);
            }
            account.addProperty("mobile", mobile);
        }
        return signedIn(account, false);
    }

    /** The bank of a card number, by its first six digits (card_bins in the seed); an unknown one is not supported. */
    private void cardInfo(Map<String, String> p, JsonObject response) {
        String content = need(p, "biz_content");
        JsonObject biz;
        try {
            biz = new com.google.gson.JsonParser().parse(content).getAsJsonObject();
        } catch (RuntimeException ex) {
            throw new BadRequest("bad field: biz_content");
        }
        String cardNo = biz.has("card_no") ? biz.get("card_no").getAsString() : "";
        JsonObject bins = object("card_bins");
        String bin = cardNo.length() >= 6 ? cardNo.substring(0, 6) : "";
        String bank = bins.has(bin) ? bins.get(bin).getAsString() : "";
        if (bank.isEmpty()) {
            response.addProperty("code", "CD1001");
            response.addProperty("msg", "暂不支持该银行卡");
            response.addProperty("success", false);
        }
        response.add("card_info", obj("card_no", cardNo, "front_bank_code_name", bank, "bind_card_id", ""));
        String processId = bank.isEmpty() ? "" : "PROC" + newId();
        // the process's content names it too, as the check and bind steps send the content back
        if (!bank.isEmpty()) object("card_processes").add(processId, obj("card_no", cardNo, "bank", bank));
        response.add("process_info", obj("create_time", String.valueOf(now()), "process_id", processId, "process_info", processId));
    }

    /** The card a bind process was opened for (by a bank query), or null. */
    private JsonObject process(JsonObject biz) {
        String id = biz.has("process_info") ? biz.get("process_info").getAsString() : "";
        return object("card_processes").has(id) ? object("card_processes").getAsJsonObject(id) : null;
    }

    private static void refuse(JsonObject response, String code, String msg) {
        response.addProperty("code", code);
        response.addProperty("msg", msg);
        response.addProperty("success", false);
    }

    /**
     * The pay user and the cards it has bound (each paid with the pay password), as the cashier's pre-query
     * answers them; for an order (its trade_no and out_order_no, as the pay entry sends them) also the cash
     * desk: the merchant, the trade and a new trade process, which the confirm and the query name.
     */
    private void payInfo(Map<String, String> p, JsonObject response) {
        JsonObject biz = biz(p);
        JsonObject order = biz.has("trade_no") ? find(array("purchase_orders"), "order_no", text(biz, "out_order_no")) : null;
        String chosen = order == null ? "" : text(order, "bank_card_id");
        JsonObject user = payUser(p);
        JsonArray cards = new JsonArray();
        for (JsonElement bound : boundCards(p)) {
            // a card's row in the cashier (its bank, the last digits of card_no, its type) and how it pays
            JsonObject card = bound.getAsJsonObject().deepCopy();
            JsonObject reads = obj("need_pwd", "1", "need_send_sms", "0", "card_type_name", "储蓄卡", "card_level", 1,
                    "true_name_mask", text(user, "m_name"), "mobile_mask", text(user, "mobile"), "certificate_type", text(user, "certificate_type"));
            for (Map.Entry<String, JsonElement> e : reads.entrySet()) card.add(e.getKey(), e.getValue());
            // the card the order was placed with comes first: the cashier pays with its first card unless another is chosen
            if (text(card, "bind_card_id").equals(chosen)) {
                JsonArray first = new JsonArray();
                first.add(card);
                first.addAll(cards);
                cards = first;
            } else {
                cards.add(card);
            }
        }
        response.add("user_info", user.deepCopy());
        // where the cashier's 忘记密码 leads: the pay provider's reset page, which the gateway serves as a plain stand-in
        response.getAsJsonObject("user_info").addProperty("find_pwd_url", gatewayUrl + "/usercenter/setpass");
        response.add("paytype_info", obj("default_pay_channel", "quickpay", "pay_channels", obj0("quickpay"), "show_channel_num", 1,
                "quick_pay", obj("status", "1", "cards", cards, "enable_bind_card", "1")));
        if (!biz.has("trade_no")) return;
        if (order == null) {
            refuse(response, "CD1001", "订单不存在");
            return;
        }
        String processId = "TRADE" + newId();
        object("trades").add(processId, obj("trade_no", text(biz, "trade_no"), "status", "INIT", "bank_card_id", chosen));
        response.add("merchant_info", obj("merchant_id", text(biz, "merchant_id"), "app_id", text(biz, "app_id")));
        response.add("trade_info", obj("trade_no", text(biz, "trade_no"), "out_trade_no", text(biz, "out_order_no"),
                "trade_amount", order.get("amount").getAsLong(), "trade_name", order.get("product_name").getAsString()));
        response.add("process_info", obj("create_time", now(), "process_id", processId, "process_info", processId));
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** A phone as the app shows it: 13912345678 is 139****5678. */
    private static String masked(String mobile) {
        return mobile.length() > 7 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }

    /** The key texts of the Tfcc cipher that the password component and the cashier encrypt the pay password with. */
    private static final String COMPONENT_KEY = "ttcjpay_pwd";
    private static final String CASHIER_KEY = "ttcjpay_cashdesk";


    /** Wrong pay passwords in a row, by pay user; the fifth locks the password for LOCK_SECONDS (or until it is set again). */
    private final Map<String, Integer> wrongPasswords = new HashMap<>();
    private final Map<String, Long> lockedUntil = new HashMap<>();
    private static final long LOCK_SECONDS = 3 * 3600;

    /** The tokens validate_password gave, each good for one redemption. */
    private final java.util.Set<String> passwordTokens = new java.util.HashSet<>();

    /** What the clients encrypt (the password's double MD5, in Base64), or empty when text is not of that cipher. */
    private static String decrypt(String text, String keyText) {
        try {
            byte[] key = java.util.Arrays.copyOf(java.security.MessageDigest.getInstance("SHA-256").digest(keyText.getBytes("UTF-8")), 16);
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, new javax.crypto.spec.SecretKeySpec(key, "AES"));
            return new String(cipher.doFinal(java.util.Base64.getUrlDecoder().decode(text)), "UTF-8");
        } catch (java.io.IOException | java.security.GeneralSecurityException | IllegalArgumentException e) {
            return "";
        }
    }

    /** Setting (or, after the SMS and identity checks, resetting) the pay password keeps it for the pay user. */
    private void setPassword(Map<String, String> p, JsonObject response) {
        JsonObject biz = biz(p);
        String password = decrypt(text(biz, biz.has("pwd") ? "pwd" : "password"), COMPONENT_KEY);
        if (password.isEmpty()) {
            refuse(response, "CD3001", "支付密码无效");
            return;
        }
        JsonObject user = payUser(p);
        object("pay_passwords").addProperty(user.get("uid").getAsString(), password);
        lockedUntil.remove(user.get("uid").getAsString());
        user.addProperty("pwd_status", "1");
    }

    /**
     * The pay user of the account signed in (pay_users, by its uid; the seed's user, before any sign-in, has the seed's): made on
     * first use, with the account's phone masked, no name and no pay password.
     */
    private JsonObject payUser(Map<String, String> p) {
        JsonObject account = sessionOf(p);
        String uid = uid(account);
        if (!object("pay_users").has(uid)) {
            String id = String.valueOf(newId());
            object("pay_users").add(uid, obj("uid", id, "mid", "MID" + id, "m_name", "", "auth_status", "0", "pwd_status", "0",
                    "mobile", masked(text(account, "mobile")), "certificate_type", "ID_CARD"));
        }
        return object("pay_users").getAsJsonObject(uid);
    }

    /**
     * Whether encrypted is the pay user's password; a wrong one is refused with MT1001 and the tries left (of five),
     * and the fifth, which locks the password, and every one while it is locked with MT1002 and the time left.
     */
    private boolean checkPassword(Map<String, String> p, String encrypted, String keyText, JsonObject response) {
        String uid = payUser(p).get("uid").getAsString();
        long locked = lockedUntil.getOrDefault(uid, 0L) - now();
        if (locked > 0) {
            String wait = (locked + 3599) / 3600 + "小时";
            refuse(response, "MT1002", "支付密码已锁定");
            response.addProperty("err_msg", "密码已被锁定，请" + wait + "后重试");
            response.addProperty("pwd_left_lock_time", locked);
            response.addProperty("pwd_left_lock_time_desc", wait);
            return false;
        }
        String kept = text(object("pay_passwords"), uid);
        if (!kept.isEmpty() && kept.equals(decrypt(encrypted, keyText))) {
            wrongPasswords.remove(uid);
            return true;
        }
        int left = Math.max(0, 5 - wrongPasswords.merge(uid, 1, Integer::sum));
        if (left == 0) {
            lockedUntil.put(uid, now() + LOCK_SECONDS);
            wrongPasswords.remove(uid);
            // answered as locked, as every try while it is
            return checkPassword(p, encrypted, keyText, response);
        }
        refuse(response, "MT1001", "支付密码错误");
        response.addProperty("err_msg", "支付密码错误，还可以输入" + left + "次");
        response.addProperty("pwd_left_retry_time", left);
        return false;
    }

    /** The trade that a confirm or a query names by its process, or null. */
    private JsonObject trade(JsonObject biz) {
        JsonElement info = biz.get("process_info");
        String id = info != null && info.isJsonObject() ? text(info.getAsJsonObject(), "process_id") : "";
        return object("trades").has(id) ? object("trades").getAsJsonObject(id) : null;
    }

    /**
     * Confirming a trade with the right pay password starts its payment with the card the cashier chose (card_item),
     * which nothing here completes.
     */
    private void tradeConfirm(Map<String, String> p, JsonObject response) {
        JsonObject biz = biz(p);
        JsonObject trade = trade(biz);
        JsonObject card = biz.has("card_item") && biz.get("card_item").isJsonObject() ? boundCard(p, text(biz.getAsJsonObject("card_item"), "card_no")) : null;
        if (trade == null) {
            refuse(response, "CD2001", "交易不存在");
        } else if (checkPassword(p, text(biz, "pwd"), CASHIER_KEY, response)) {
            trade.addProperty("status", "PROCESSING");
            if (card != null) trade.addProperty("bank_card_id", text(card, "bind_card_id"));
        }
    }

    /** The pay user's bound card that id names (its bind_card_id or its number, as the cashier and the purchase page send it), or null. */
    private JsonObject boundCard(Map<String, String> p, String id) {
        JsonObject card = find(boundCards(p), "bind_card_id", String.valueOf(id));
        return card != null ? card : find(boundCards(p), "card_no", String.valueOf(id));
    }

    /** The cards the pay user of the account a request is for has bound (each keeps its account's uid, as payUser finds it). */
    private JsonArray boundCards(Map<String, String> p) {
        JsonArray own = new JsonArray();
        for (JsonElement card : array("bound_cards")) if (text(card.getAsJsonObject(), "uid").equals(uid(sessionOf(p)))) own.add(card);
        return own;
    }

    private void tradeQuery(Map<String, String> p, JsonObject response) {
        JsonObject trade = trade(biz(p));
        if (trade == null) {
            refuse(response, "CD2001", "交易不存在");
            return;
        }
        String status = text(trade, "status");
        response.add("trade_info", obj("trade_no", text(trade, "trade_no"), "trade_status", status));
    }

    private static JsonArray obj0(String value) {
        JsonArray a = new JsonArray();
        a.add(value);
        return a;
    }

    /** Checking a card sends the SMS code for its bind process (kept with the process, where a test reads it as the user reads the message); an unknown process is refused. */
    private void cardCheck(Map<String, String> p, JsonObject response) {
        JsonObject biz = biz(p);
        JsonObject process = process(biz);
        if (process == null) {
            refuse(response, "CD2001", "绑卡流程无效");
            return;
        }
        String id = biz.get("process_info").getAsString();
        process.addProperty("sms", String.format("%06d", random.nextInt(1000000)));
        response.add("processInfo", obj("create_time", String.valueOf(now()), "process_id", id, "process_info", id));
    }

    /** Binding needs a checked process and the SMS code sent for it; the card is then bound. */
    private void cardBind(Map<String, String> p, JsonObject response) {
        JsonObject biz = biz(p);
        JsonObject process = process(biz);
        if (process == null || !process.has("sms")) {
            refuse(response, "CD2001", "绑卡流程无效");
            return;
        }
        String sms = biz.has("sms") ? biz.get("sms").getAsString() : "";
        if (!sms.equals(process.get("sms").getAsString())) {
            refuse(response, "CD2002", "验证码错误");
            return;
        }
        String cardNo = process.get("card_no").getAsString();
        String bindId = "BC" + newId();
        array("bound_cards").add(obj("uid", uid(sessionOf(p)), "status", "1", "bind_card_id", bindId, "card_no", cardNo, "card_type", "DEBIT",
                "card_no_mask", cardNo.replaceAll("\\d(?=\\d{4})", "*"), "front_bank_code_name", process.get("bank").getAsString(),
                "perpay_limit", 5000000, "perday_limit", 5000000));
        object("card_processes").remove(biz.get("process_info").getAsString());
        response.add("card_info", obj("card_no", cardNo, "front_bank_code_name", process.get("bank").getAsString(), "bind_card_id", bindId));
        response.add("user_info", payUser(p).deepCopy());
    }
}
