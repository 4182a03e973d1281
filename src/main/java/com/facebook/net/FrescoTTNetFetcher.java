/*
 * Downloads encoded images for the Fresco image pipeline through one of two stacks, chosen on each
 * fetch: the TTNet Retrofit service or an okhttp3 client. Both paths stamp start, response and
 * completion times on a TTNetFetchState, ask only for the missing tail with a Range header when
 * the state carries bytes from an earlier partial file, and register a hook that cancels the
 * network call. Each path passes the body stream to the pipeline callback, then reports the
 * outcome to the static ImageCallBack and, through handleRequest, to ImageStrategy. Failures go
 * through the matching handleException overload, which also fills in the server address from a
 * response header, the request context or the exception message. The debug flag and the listener
 * are static, so one setting affects every instance.
 */
package com.facebook.net;

import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.StringUtils;
import com.bytedance.frameworks.baselib.network.connectionclass.BandwidthSampler;
import com.bytedance.frameworks.baselib.network.http.BaseHttpRequestInfo;
import com.bytedance.frameworks.baselib.network.http.NetworkParams;
import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException;
import com.bytedance.frameworks.baselib.network.http.executor.DefaultExecutor;
import com.bytedance.frameworks.baselib.network.http.parser.StreamParser;
import com.bytedance.frameworks.baselib.network.http.util.UrlUtils;
import com.bytedance.retrofit2.AsyncCallback;
import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.InfoCollectable;
import com.bytedance.retrofit2.PreRequest;
import com.bytedance.retrofit2.RequestInfoProvider;
import com.bytedance.retrofit2.Response2;
import com.bytedance.retrofit2.body.StreamBody;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.ttnet.NetworkApi;
import com.bytedance.ttnet.config.AppConfig;
import com.bytedance.ttnet.http.HttpRequestInfo;
import com.bytedance.ttnet.http.RequestContext;
import com.bytedance.ttnet.utils.RetrofitUtils;
import com.facebook.common.logging.FLog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.BaseNetworkFetcher;
import com.facebook.imagepipeline.producers.BaseProducerContextCallbacks;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.FetchState;
import com.facebook.imagepipeline.producers.NetworkFetcher;
import com.facebook.imagepipeline.producers.ProducerContext;
import com.facebook.imagepipeline.producers.TTDiskCacheProducer;
import com.ss.android.image.FrescoUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import okhttp3.CacheControl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Fresco network fetcher whose per-request state is TTNetFetchState; instances hold only the
 * cancellation executor.
 */
public class FrescoTTNetFetcher extends BaseNetworkFetcher<FrescoTTNetFetcher.TTNetFetchState> {

    /**
     * Response header that carries the server address; getOutIp and the okhttp3 handleException
     * search for it, and the okhttp3 success path reads the same name as a literal.
     */
    public static final String PNAME_REMOTE_ADDRESS = "x-snssdk.remoteaddr";
    /**
     * Tag for the FLog warning on body close and for the debug log in getHostAddress.
     */
    private static final String TAG = "OkHttpNetworkFetchProducer";
    /**
     * Keys of the map built by getExtraMap; IMAGE_SIZE is also the key written into the success
     * JSON sent to the listener.
     */
    private static final String QUEUE_TIME = "queue_time";
    private static final String FETCH_TIME = "fetch_time";
    private static final String TOTAL_TIME = "total_time";
    private static final String IMAGE_SIZE = "image_size";
    /**
     * Values compared with getImageRequestOrder; handleRequest reports to ImageStrategy only for
     * FIRST and ZERO, and ignores ERROR and any other value.
     */
    private static final int IMAGE_REQUEST_ORDER_ERROR = -1;
    private static final int IMAGE_REQUEST_ORDER_FIRST = 1;
    private static final int IMAGE_REQUEST_ORDER_ZERO = 0;
    /**
     * Runs call.cancel() when cancellation is requested on the main looper, so the cancel never
     * runs on that thread.
     */
    private Executor mCancellationExecutor;
    /**
     * When true, fetch always takes the okhttp3 path, whatever the TTNet setting in AppConfig
     * says.
     */
    private static boolean sDebugOk3 = false;
    /**
     * Optional process-wide listener; when it is null, outcomes still reach handleRequest but
     * nobody else is told.
     */
    private static ImageCallBack sImageCallBack;

    public interface ImageCallBack {
        /**
         * In both paths the first argument is the elapsed duration in milliseconds and the second
         * is the start time from SystemClock.elapsedRealtime. The JSON holds image_size on success
         * and is null on error.
         */
        void onImageOkCallBack(long cur, long i, ResponseWrap response, HttpRequestInfo reqInfo, Throwable t, JSONObject obj);
        void onImageErrorCallBack(long cur, long i, ResponseWrap response, HttpRequestInfo reqInfo, Throwable t, JSONObject obj);
    }

    public static void setDebugOk3(boolean debugOk3) {
        FrescoTTNetFetcher.sDebugOk3 = debugOk3;
    }

    public static void setImageCallBack(ImageCallBack cb) {
        sImageCallBack = cb;
    }

    public FrescoTTNetFetcher() {
        // Without an explicit executor, cancellations from the main thread are handed to a new
        // DefaultExecutor.
        this(new DefaultExecutor());
    }

    public FrescoTTNetFetcher(Executor executor) {
        mCancellationExecutor = executor;
    }

    @Override
    public TTNetFetchState createFetchState(Consumer<EncodedImage> consumer, ProducerContext producerContext) {
        return new TTNetFetchState(consumer, producerContext);
    }

    @Override
    public void fetch(final TTNetFetchState fetchState, final Callback callback) {
        if (fetchState == null) {
            return;
        }
        if (sDebugOk3 || !AppConfig.getInstance(FrescoUtils.appContext).isTtnetEnabled()) {
            fetchWithOK3(fetchState, callback);
        } else {
            fetchWithTtnet(fetchState, callback);
        }
    }


    @Override
    public void onFetchCompletion(TTNetFetchState fetchState, int byteSize) {
        fetchState.fetchCompleteTime = SystemClock.elapsedRealtime();
    }

    @Override
    public Map<String, String> getExtraMap(TTNetFetchState fetchState, int byteSize) {
        Map<String, String> extraMap = new HashMap<>(4);
        extraMap.put(QUEUE_TIME, Long.toString(fetchState.responseTime - fetchState.submitTime));
        extraMap.put(FETCH_TIME, Long.toString(fetchState.fetchCompleteTime - fetchState.responseTime));
        extraMap.put(TOTAL_TIME, Long.toString(fetchState.fetchCompleteTime - fetchState.submitTime));
        extraMap.put(IMAGE_SIZE, Integer.toString(byteSize));
        return extraMap;
    }

    private void fetchWithTtnet(final TTNetFetchState fetchState, final Callback callback) {
        // Stamped before validation; the early failures below do not read it, but every later
        // duration is measured from it.
        fetchState.submitTime = SystemClock.elapsedRealtime();
        final Uri uri = fetchState.getUri();
        if (uri == null) {
            callback.onFailure(new IOException("image uri is null"));
            return;
        }
        final String urlStr = uri.toString();
        if (StringUtils.isEmpty(urlStr)) {
            callback.onFailure(new IOException("image url is empty"));
            return;
        }
        // Records whether this method started bandwidth sampling, so the outer catch stops
        // sampling only if it was actually started.
        boolean samplingStarted = false;
        try {
            final LinkedHashMap<String, String> params = new LinkedHashMap<>();
            // parseUrl returns a prefix, used as the Retrofit base URL, and a path for
            // downloadFile; it also fills params, which go to downloadFile too. A null pair fails
            // the fetch without a network call.
            Pair<String, String> urlAndPath = UrlUtils.parseUrl(urlStr, params);
            if (urlAndPath == null) {
                callback.onFailure(new IOException("image url cannot be parsed: " + urlStr));
                return;
            }
            String urlPrefix = urlAndPath.first;
            String postPath = urlAndPath.second;
            final NetworkApi retrofit = RetrofitUtils.createService(urlPrefix, NetworkApi.class);
            final RequestContext requestContext = new RequestContext();
            List<Header> reqHeaders = null;
            // Resumes a partial download. For example, a tempFileLength of 4096 sends
            // "bytes=4096-", asking only for the bytes after the ones already stored.
            if (fetchState.tempFileLength > 0) {
                reqHeaders = new LinkedList<>();
                reqHeaders.add(new Header("Range", "bytes=" + fetchState.tempFileLength + "-"));
            }
            if (Logger.debug()) {
                Logger.d("FrescoTTNetFetcher", "request image url = " + urlStr);
            }

            if (null != retrofit) {
                // Creating the call does not start it; the cancellation hook and sampling are set
                // up before enqueue, so a cancellation at any later point reaches this call.
                final Call<StreamBody> call = retrofit.downloadFile(false, -1, postPath, params, reqHeaders, requestContext);
                // Used for cleaning up when the request is cancelled.
                fetchState.getContext().addCallbacks(
                        new BaseProducerContextCallbacks() {
                            @Override
                            public void onCancellationRequested() {
                                // Off the main looper the call is cancelled right away; on the
                                // main looper the cancel is posted to mCancellationExecutor.
                                if (Looper.myLooper() != Looper.getMainLooper()) {
                                    call.cancel();
                                } else {
                                    mCancellationExecutor.execute(
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    call.cancel();
                                                }
                                            });
                                }
                            }
                        });
                NetworkParams.SamplingMonitor monitor = NetworkParams.getSamplingMonitor();
                // Sampling runs only when a monitor is installed and it accepts this URL; the flag
                // is final so the async callbacks can decide whether to stop it.
                final boolean isCdnSampling = null != monitor && monitor.isCdnSampling(urlStr);

                if (isCdnSampling) {
                    BandwidthSampler.getInstance().startSampling();
                    samplingStarted = true;
                }

                call.enqueue(new AsyncCallback<StreamBody>() {

                    // Shared by onAsyncResponse and callHandleException, so request info found
                    // while handling a response is reused if that handling later fails.
                    HttpRequestInfo reqInfo = null;
                    // Wall-clock milliseconds from System.currentTimeMillis, unlike the
                    // elapsedRealtime values kept in fetchState; -1 until a response or failure
                    // arrives.
                    long completeReadResponse = -1;

                    @Override
                    public void onAsyncPreRequest(final PreRequest request) {
                    }

                    @Override
                    public void onAsyncResponse(final Call<StreamBody> ssCall, final Response2<StreamBody> ssResponse) {
                        InputStream inputStream = null;
                        // Stamped before any checks, so even a response that later fails records
                        // when it arrived.
                        completeReadResponse = System.currentTimeMillis();
                        try {
                            // A null response reports nothing to the callback or the listener;
                            // only the finally block runs.
                            if (null != ssResponse) {
                                fetchState.responseTime = SystemClock.elapsedRealtime();
                                final StreamBody body = ssResponse.body();
                                // A non-success code is thrown into the catch below and reported
                                // through callHandleException, and from there to
                                // callback.onFailure.
                                if (!ssResponse.isSuccessful()) {
                                    throw new IOException("Unexpected HTTP code " + ssResponse.code());
                                }
                                inputStream = body.getInputStream();

                                long contentLength = body.getLength();
                                // Length 0 is passed when the length is unknown, or when a range
                                // was requested but the server did not answer 206, since then the
                                // body may be the whole image. Example: tempFileLength 4096 with a
                                // 200 reply gives 0.
                                if (contentLength < 0 || (fetchState.tempFileLength > 0 && 206 != ssResponse.code())) {
                                    contentLength = 0;
                                }
                                // The pipeline consumes the stream here, before the JSON and
                                // request info are built; if it throws, the catch reports a
                                // failure instead of success.
                                callback.onResponse(inputStream, (int) contentLength);
                                JSONObject extraJson = new JSONObject();
                                extraJson.put(IMAGE_SIZE, contentLength);
                                try {
                                    // Errors while collecting info or reading the raw extra info
                                    // are only printed, so success is still reported without
                                    // reqInfo.
                                    if (ssCall instanceof InfoCollectable) {
                                        ((InfoCollectable) ssCall).collectInfo();
                                    }
                                    Object object = ssResponse.raw().getExtraInfo();
                                    if (object instanceof HttpRequestInfo) {
                                        reqInfo = (HttpRequestInfo) object;
                                    }
                                } catch (Throwable t) {
                                    t.printStackTrace();
                                }
                                // Fills timing and the remote address only when request info was
                                // found; getOutIp keeps any remoteIp that is already set.
                                if (reqInfo != null) {
                                    reqInfo.completeReadResponseTime = completeReadResponse;
                                    reqInfo.requestEndTime = System.currentTimeMillis();

                                    getOutIp(reqInfo, ssResponse.headers(), requestContext, null);
                                }
                                ResponseWrap response = new ResponseWrap();
                                response.ssResponse = ssResponse;
                                response.url = ssResponse.raw().getUrl();
                                if (sImageCallBack != null) {
                                    sImageCallBack.onImageOkCallBack(fetchState.fetchCompleteTime - fetchState.submitTime,
                                            fetchState.submitTime, response, reqInfo, null, extraJson);
                                }
                                // The success duration is fetchCompleteTime minus submitTime, the
                                // same value given to the listener.
                                handleRequest(fetchState, true, fetchState.fetchCompleteTime - fetchState.submitTime);
                            }
                        } catch (Exception e) {
                            // Catches non-success codes, stream errors and JSONException from
                            // extraJson.put alike.
                            callHandleException(ssResponse, e);
                        } finally {
                            // Runs on success, failure and a null response alike: it stops
                            // sampling, closes the stream and then cancels the finished call.
                            // Errors during close or cancel are only printed.
                            if (isCdnSampling) {
                                BandwidthSampler.getInstance().stopSampling();
                            }
                            try {
                                StreamParser.safeClose(inputStream);
                                if (ssCall != null) {
                                    ssCall.cancel();
                                }
                            } catch (Throwable t) {
                                t.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(final Call<StreamBody> ssCall, final Throwable t) {
                        // Stamped so callHandleException can fill completeReadResponseTime when
                        // the request info lacks one.
                        completeReadResponse = System.currentTimeMillis();
                        if (isCdnSampling) {
                            BandwidthSampler.getInstance().stopSampling();
                        }

                        // A Throwable that is not an Exception is wrapped, keeping its message and
                        // cause, so callHandleException has an Exception to work with.
                        callHandleException(null, t instanceof Exception ? (Exception) t : new Exception(t.getMessage(), t.getCause()));
                    }

                    @Override
                    public void onResponse(final Call<StreamBody> ssCall, final Response2<StreamBody> ssResponse) {
                    }

                    // The pipeline is always told of the failure first. A 304 and the IOExceptions
                    // with the messages "request canceled", "Canceled" or "network not available"
                    // then return early, so neither ImageStrategy nor the listener hears of them.
                    private void callHandleException(final Response2 response, final Exception e) {
                        if (null == e) {
                            return;
                        }
                        try {
                            callback.onFailure(e);
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }

                        if (e instanceof HttpResponseException) {
                            HttpResponseException responseException = (HttpResponseException) e;
                            if (responseException != null && responseException.getStatusCode() == 304) {
                                return;
                            }
                        }
                        // when cancel request , no need to monitor
                        if (e instanceof java.io.IOException && "request canceled".equals(e.getMessage())) {
                            return;
                        }

                        if (e instanceof java.io.IOException && "Canceled".equals(e.getMessage())) {
                            return;
                        }

                        if (e instanceof java.io.IOException && "network not available".equals(e.getMessage())) {
                            return;
                        }
                        try {
                            // When no response set reqInfo, the request info is taken from the
                            // call itself if it provides one.
                            if (reqInfo == null && call instanceof RequestInfoProvider) {
                                Object object = ((RequestInfoProvider) call).getRequestInfo();
                                if (object instanceof HttpRequestInfo) {
                                    reqInfo = (HttpRequestInfo) object;
                                }
                            }
                            if (call instanceof InfoCollectable) {
                                ((InfoCollectable) call).collectInfo();
                            }
                            // Response headers are searched only when there is a response;
                            // otherwise the request context and the exception message are the
                            // sources for the address.
                            getOutIp(reqInfo, response != null ? response.headers() : null, requestContext, e);

                            if (reqInfo != null) {
                                reqInfo.requestEndTime = System.currentTimeMillis();
                                // Keeps a read time that was already recorded; otherwise it uses
                                // this callback's timestamp.
                                if (reqInfo.completeReadResponseTime <= 0) {
                                    reqInfo.completeReadResponseTime = completeReadResponse;
                                }
                                if (reqInfo.extraInfo != null) {
                                    try {
                                        // Adds the exception message under "ex" in the request's
                                        // extra info.
                                        reqInfo.extraInfo.put("ex", e.getMessage());
                                    } catch (Throwable t) {
                                        t.printStackTrace();
                                    }
                                }
                            }
                            // Any Throwable from this reporting is only printed; the callback was
                            // already notified above.
                            handleException(response, fetchState, e, reqInfo);
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }
                    }
                });
            } else {
                // Without a service for the prefix the fetch fails before any network call, and
                // sampling was never started.
                callback.onFailure(new IOException("no image service for " + urlPrefix));
            }
        } catch (Exception e) {
            // Covers synchronous errors while building or enqueuing the call; sampling is stopped
            // only if it was started before the error.
            e.printStackTrace();
            if (samplingStarted) {
                BandwidthSampler.getInstance().stopSampling();
            }
            callback.onFailure(e);
        }
    }

    /**
     * Keeps a remoteIp that is already set. Otherwise it tries, in order, the last matching header
     * (the loop does not stop at the first match), requestContext.remoteIp and then the exception
     * message. If all are empty, nothing is written; otherwise the address goes to reqinfo and to
     * its connectionInfo when present.
     */
    private static void getOutIp(BaseHttpRequestInfo reqinfo, List<Header> respHeaders, RequestContext requestContext, Exception exception) {
        if (reqinfo == null) {
            return;
        }
        try {
            if (!StringUtils.isEmpty(reqinfo.remoteIp)) {
                return;
            }
            String outIp = null;
            if (null != respHeaders && respHeaders.size() > 0) {
                for (Header header : respHeaders) {
                    if (PNAME_REMOTE_ADDRESS.equalsIgnoreCase(header.getName())) {
                        outIp = header.getValue();
                    }
                }
            }
            if (StringUtils.isEmpty(outIp)) {
                if (null != requestContext) {
                    outIp = requestContext.remoteIp;
                }
            }
            if (StringUtils.isEmpty(outIp)) {
                outIp = getHostAddress(exception);
            }
            if (StringUtils.isEmpty(outIp)) {
                return;
            }
            if (null != reqinfo) {
                reqinfo.remoteIp = outIp;
                if (reqinfo.connectionInfo != null) {
                    reqinfo.connectionInfo.remoteIp = outIp;
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Reports a TTNet failure to ImageStrategy and the listener; the callback was already notified
     * by the caller.
     */
    private void handleException(final Response2 response2, TTNetFetchState fetchState, Throwable t, HttpRequestInfo reqInfo) {
        if (fetchState == null) {
            return;
        }
        try {
            long requestTime = fetchState.submitTime;
            long finishTime = fetchState.fetchCompleteTime - fetchState.submitTime;
            // fetchCompleteTime is still 0 when the fetch never completed, which makes the
            // difference negative. Example: submitTime 5000 gives -5000, so the code uses the time
            // now, such as 5300, minus 5000, which is 300.
            if (finishTime <= 0) {
                finishTime = SystemClock.elapsedRealtime() - fetchState.submitTime;
            }

            String urlStr = null;

            // urlStr starts null, so the URL always comes from the raw response, or from the fetch
            // state's uri when there is no response.
            if (StringUtils.isEmpty(urlStr)) {
                if (response2 != null) {
                    urlStr = response2.raw().getUrl();
                } else {
                    urlStr = fetchState.getUri().toString();
                }
            }
            if (Logger.debug() && t != null) {
                Logger.d("FrescoTTNetFetcher", "exception for ttnet response url = " + urlStr + " exception = " + t.toString());
            }

            // Sends failure to ImageStrategy before the listener is told.
            handleRequest(fetchState, false, finishTime);
            ResponseWrap response = new ResponseWrap();
            response.ssResponse = response2;
            response.url = urlStr;
            if (sImageCallBack != null) {
                sImageCallBack.onImageErrorCallBack(finishTime, requestTime, response, reqInfo, t, null);
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 使用okhttp3 实现图片下载
     */
    private void fetchWithOK3(final TTNetFetchState fetchState, final Callback callback) {
        // Unlike the TTNet path, the uri is not checked here, and the Range header is built the
        // same way from tempFileLength.
        fetchState.submitTime = SystemClock.elapsedRealtime();
        final Uri uri = fetchState.getUri();
        Request.Builder request = new Request.Builder();
        if (fetchState.tempFileLength > 0) {
            request.header("Range", "bytes=" + fetchState.tempFileLength + "-");
        }
        // Uses the rewritten URL from transformUrl, falling back to the original when the rewrite
        // is empty.
        String transFormUrl = NetworkParams.transformUrl(uri.toString());
        if (StringUtils.isEmpty(transFormUrl)) {
            transFormUrl = uri.toString();
        }
        // no-store keeps okhttp3 from writing the image to its HTTP cache.
        final Request okRequest = request.cacheControl(new CacheControl.Builder().noStore().build()).url(transFormUrl).get().build();
        fetchWithRequest(fetchState, callback, okRequest);
    }

    /**
     * 使用okhttp3 实现图片下载 的真正方法
     */
    protected void fetchWithRequest(final TTNetFetchState fetchState, final Callback callback, final Request okRequest) {
        final okhttp3.Call call = FrescoOkHttpClient.getIns().newCall(okRequest);
        fetchState
                .getContext()
                .addCallbacks(
                        new BaseProducerContextCallbacks() {
                            @Override
                            public void onCancellationRequested() {
                                if (Looper.myLooper() != Looper.getMainLooper()) {
                                    call.cancel();
                                } else {
                                    mCancellationExecutor.execute(
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    call.cancel();
                                                }
                                            });
                                }
                            }
                        });
        NetworkParams.SamplingMonitor monitor = NetworkParams.getSamplingMonitor();
        // The sampling decision uses the final request URL, which may be the rewritten one.
        final boolean isCdnSampling = null != monitor && monitor.isCdnSampling(okRequest.url().toString());
        if (isCdnSampling) {
            BandwidthSampler.getInstance().startSampling();
        }
        call.enqueue(
                new okhttp3.Callback() {
                    @Override
                    public void onFailure(okhttp3.Call call, IOException e) {
                        if (isCdnSampling) {
                            BandwidthSampler.getInstance().stopSampling();
                        }
                        // okhttp3 failures go straight to handleException, which notifies the
                        // callback.
                        handleException(null, fetchState, call, e, callback);
                    }

                    @Override
                    public void onResponse(okhttp3.Call call, final Response response) throws IOException {
                        ResponseBody body = null;
                        try {
                            String outIp = null;
                            try {
                                if (response != null) {
                                    // The address header is read before anything else so it is
                                    // available to the listener; a failure here is only printed.
                                    outIp = response.header("x-snssdk.remoteaddr");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            fetchState.responseTime = SystemClock.elapsedRealtime();
                            body = response.body();
                            // A non-success code reports failure and returns; the finally block
                            // still stops sampling and closes the body.
                            if (!response.isSuccessful()) {
                                handleException(response, fetchState, call, new IOException("Unexpected HTTP code " + response), callback);
                                return;
                            }

                            long contentLength = body.contentLength();
                            // Same rule as the TTNet path: unknown length, or a range request
                            // answered without 206, is passed as 0.
                            if (contentLength < 0 || (fetchState.tempFileLength > 0 && 206 != response.code())) {
                                contentLength = 0;
                            }
                            callback.onResponse(body.byteStream(), (int) contentLength);

                            JSONObject extraJson = new JSONObject();
                            extraJson.put(IMAGE_SIZE, contentLength);
                            // A fresh HttpRequestInfo that carries only the remote address from
                            // the header, which may be null.
                            HttpRequestInfo reqInfo = new HttpRequestInfo();
                            reqInfo.remoteIp = outIp;
                            ResponseWrap wrap = new ResponseWrap();
                            wrap.response = response;
                            wrap.url = okRequest.url().toString();
                            if (sImageCallBack != null) {
                                sImageCallBack.onImageOkCallBack(fetchState.fetchCompleteTime - fetchState.submitTime,
                                        fetchState.submitTime, wrap, reqInfo, null, extraJson);
                            }
                            handleRequest(fetchState, true, fetchState.fetchCompleteTime - fetchState.submitTime);
                        } catch (Exception e) {
                            // Also catches exceptions thrown while the pipeline consumes the
                            // stream, so a fetch can report failure after onResponse was called.
                            handleException(response, fetchState, call, e, callback);
                        } finally {
                            if (isCdnSampling) {
                                BandwidthSampler.getInstance().stopSampling();
                            }
                            // Closing the body releases the connection; a close error is logged as
                            // a warning and not passed on.
                            if (body != null) {
                                try {
                                    body.close();
                                } catch (Exception e) {
                                    FLog.w(TAG, "Exception when closing response body", e);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 使用 okhttp3 进行访问 异常手动回调
     */
    private void handleException(Response response, TTNetFetchState fetchState, okhttp3.Call call, Exception e, Callback callback) {
        try {
            callback.onFailure(e);
            if (fetchState == null) {
                return;
            }
            String remoteIP = null;
            String urlKey = null;
            try {
                if (response != null) {
                    remoteIP = response.header(PNAME_REMOTE_ADDRESS);
                    urlKey = response.request().url().toString();
                }
            } catch (Exception exc) {
            }
            if (StringUtils.isEmpty(remoteIP)) {
                remoteIP = getHostAddress(e);
            }

            long requestTime = fetchState.submitTime;
            long finishTime = fetchState.fetchCompleteTime - fetchState.submitTime;
            // Same fallback as the TTNet handleException: a fetch that never completed is measured
            // from submitTime to now.
            if (finishTime <= 0) {
                finishTime = SystemClock.elapsedRealtime() - fetchState.submitTime;
            }

            if (StringUtils.isEmpty(urlKey)) {
                urlKey = fetchState.getUri().toString();
            }

            if (Logger.debug() && e != null) {
                Logger.d("FrescoTTNetFetcher", "exception for ok3 response url = " + urlKey + " exception = " + e.toString());
            }

            HttpRequestInfo reqInfo = new HttpRequestInfo();
            reqInfo.remoteIp = remoteIP;
            ResponseWrap wrap = new ResponseWrap();
            wrap.response = response;
            wrap.url = urlKey;
            if (sImageCallBack != null) {
                sImageCallBack.onImageErrorCallBack(finishTime, requestTime, wrap, reqInfo, e, null);
            }
            // Here ImageStrategy is told after the listener, the reverse of the TTNet order.
            handleRequest(fetchState, false, finishTime);
        } catch (Throwable t) {
            t.printStackTrace();
        }

    }

    /**
     * 从异常中获取 真实访问IP
     */
    private static String getHostAddress(Throwable t) {
        // Returns the text before the first "|" when the message splits into at least two parts:
        // "host|reason" gives "host". "host|" gives "" because split drops trailing empty strings,
        // and a null message throws inside the try, which also gives "".
        if (t == null) {
            return "";
        }
        try {
            String msg = t.getMessage();
            String[] errs = msg.split("\\|");
            if (errs != null && errs.length >= 2) {
                String result = errs[0];
                if (Logger.debug()) {
                    Logger.d(TAG, "getHostAddress remoteIp = " + result);
                }
                return result;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取当前图片下载 下载的是第几个
     */
    private int getImageRequestOrder(TTNetFetchState fetchState) {
        // Returns whatever getUrlIndex returns for this uri when the caller context is a
        // TTCallerContext; any missing state, context, caller context or uri gives
        // IMAGE_REQUEST_ORDER_ERROR.
        if (fetchState == null ||
                fetchState.getContext() == null ||
                fetchState.getContext().getCallerContext() == null) {
            return IMAGE_REQUEST_ORDER_ERROR;
        }

        Object callerContext = fetchState.getContext().getCallerContext();
        if (callerContext instanceof TTCallerContext) {
            Uri uri = fetchState.getUri();
            if (uri != null) {
                String url = uri.toString();
                return ((TTCallerContext) callerContext).getUrlIndex(url);
            }
        }

        return IMAGE_REQUEST_ORDER_ERROR;
    }

    /**
     * 使用ot ok3 都需要调用,这里处理的逻辑是 ImageStretegy
     */
    private void handleRequest(TTNetFetchState fetchState, boolean result, long duration) {
        // The order is computed up to twice. Index 1 reports with the flag true and index 0 with
        // false; any other index, including the error value, reports nothing.
        if (getImageRequestOrder(fetchState) == IMAGE_REQUEST_ORDER_FIRST) {
            ImageStrategy.getInstance().handleImageRequest(fetchState.getUri().toString(), result, duration, true);
        } else if (getImageRequestOrder(fetchState) == IMAGE_REQUEST_ORDER_ZERO) {
            ImageStrategy.getInstance().handleImageRequest(fetchState.getUri().toString(), result, duration, false);
        }
    }


    /**
     * Per-request state. The times are SystemClock.elapsedRealtime milliseconds and are 0 until
     * set, which the duration fallbacks in both handleException methods rely on.
     */
    public static class TTNetFetchState extends FetchState {
        public long submitTime; // 开始请求时间
        public long fetchCompleteTime; // 完成请求时间
        public long responseTime; // 发送请求到回包完成时间（回包期间不包括读取body耗时）
        /**
         * Number of image bytes already stored from an earlier partial download; when it is above
         * 0, both paths request only the remaining range.
         */
        public long tempFileLength;

        public TTNetFetchState(Consumer<EncodedImage> consumer, ProducerContext producerContext) {
            super(consumer, producerContext);
            // Only a disk-cache consumer that holds a temporary image supplies a length; any other
            // consumer leaves it at 0, so the whole image is downloaded.
            if (consumer instanceof TTDiskCacheProducer.DiskCacheConsumer) {
                TTDiskCacheProducer.DiskCacheConsumer diskCacheConsumer = (TTDiskCacheProducer.DiskCacheConsumer) consumer;
                if (diskCacheConsumer.getTempEncodedImage() != null) {
                    tempFileLength = diskCacheConsumer.getTempEncodedImage().getSize();
                }
            }
        }
    }
}
