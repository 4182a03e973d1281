/*
 * Wraps an OkHttp response body so that reading it reports download progress. source() wraps the
 * inner source once in a counting ForwardingSource. Each read adds to a running byte count and,
 * when that count has moved or the stream has ended, posts an update to the main thread carrying
 * the URL, progress scaled to parts per 10000, bytes so far, total length and a done flag.
 * contentType and contentLength delegate to the wrapped body, and the listener therefore sees
 * updates after the reads that caused them.
 */
package com.ss.android.caijing.stock.imageloader.cache;

import android.os.Handler;
import android.os.Looper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {

    public static ChangeQuickRedirect quickRedirect;

    DownloadProgressListener listener;
    // BufferedSource 是okio库中的输入流，这里就当作inputStream来使用。
    private BufferedSource bufferedSource;
    // 实际的待包装响应体
    private ResponseBody body;
    String url;
    /**
     * Static and bound to the main looper, so every body's progress callbacks run on the main
     * thread, whichever thread does the reading.
     */
    static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 构造函数，赋值
     *
     * @param url      下载的地址
     * @param listener 进度
     * @param body     待包装的响应体
     */
    ProgressResponseBody(String url, DownloadProgressListener listener, ResponseBody body) {
        this.url = url;
        this.listener = listener;
        this.body = body;
    }

    /**
     * 重写调用实际的响应体的contentType
     *
     * @return MediaType
     */
    @Override
    public MediaType contentType() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 9897, new Class[0], MediaType.class)) {
            return (MediaType) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 9897, new Class[0], MediaType.class);
        }

        return body.contentType();
    }

    /**
     * 重写调用实际的响应体的contentLength
     *
     * @return contentLength
     */
    @Override
    public long contentLength() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 9898, new Class[0], Long.TYPE)) {
            return (Long) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 9898, new Class[0], Long.TYPE);
        }

        return body.contentLength();
    }

    /**
     * 重写进行包装source
     *
     * @return BufferedSource
     */
    @Override
    public BufferedSource source() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 9895, new Class[0], BufferedSource.class)) {
            return (BufferedSource) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 9895, new Class[0], BufferedSource.class);
        }

        // Cached so repeated calls hand back the same stream and the same byte counter; building a
        // new wrapper on each call would restart the count at zero.
        if (bufferedSource == null) {
            // 包装
            bufferedSource = Okio.buffer(wrapSource(body.source()));
        }
        return bufferedSource;
    }

    /**
     * Forwarding包装原先的source
     *
     * @param source 原先的source
     * @return Source
     */
    private Source wrapSource(Source source) {
        if (PatchProxy.isSupport(new Object[]{source}, this, quickRedirect, false, 9896, new Class[]{Source.class}, Source.class)) {
            return (Source) PatchProxy.accessDispatch(new Object[]{source}, this, quickRedirect, false, 9896, new Class[]{Source.class}, Source.class);
        }

        return new ForwardingSource(source) {

            public static ChangeQuickRedirect quickRedirect;

            //当前读取字节数
            long bytesRead = 0L;
            // 上次回调时的已读字节数
            long lastReported;
            // Held so the posted callback can read the outer body's url.
            final ProgressResponseBody progressBody = ProgressResponseBody.this;

            @Override
            public long read(@android.support.annotation.NonNull Buffer sink, long byteCount) throws IOException {
                if (PatchProxy.isSupport(new Object[]{sink, new Long(byteCount)}, this, quickRedirect, false, 9899, new Class[]{Buffer.class, long.class}, Long.TYPE)) {
                    return (Long) PatchProxy.accessDispatch(new Object[]{sink, new Long(byteCount)}, this, quickRedirect, false, 9899, new Class[]{Buffer.class, long.class}, Long.TYPE);
                }

                // Passes the read through to the wrapped source unchanged; the count below only
                // observes it.
                long read = super.read(sink, byteCount);
                // read()方法返回读取的字节数，当读到最后一个字节时会返回-1
                bytesRead += read == -1 ? 0 : read;

                // Only posts when the total has advanced or the stream has ended, so a zero-byte
                // read posts nothing. The end is also what tells a body of unknown length (-1)
                // that it is done.
                if (listener != null && (lastReported != bytesRead || read == -1)) {
                    // Updated before posting, so a following read that adds no bytes does not post
                    // the same count again.
                    lastReported = bytesRead;
                    // Copied into finals because the callback runs later while bytesRead keeps
                    // changing.
                    final long current = bytesRead;
                    final long total = contentLength();
                    // With a total of 2000 and 500 read, progress is 0.25, which the callback
                    // sends as 2500.
                    final float progress = current / (total * 1.0f);
                    mainHandler.post(new Runnable() {

                        public static ChangeQuickRedirect quickRedirect;

                        @Override
                        public void run() {
                            if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 9900, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 9900, new Class[0], Void.TYPE);
                                return;
                            }

                            // With a known length, the read that reaches the total already posts
                            // done, and the end-of-stream read then posts done again;
                            // ProgressListenerManager removes its entry on the first, so the
                            // second finds no listener.
                            listener.onProgress(progressBody.url, (int) (progress * 10000), current, total, current == total || read == -1);
                        }
                    });
                }
                // Returning -1 as is lets the buffered reader above see the end of the stream.
                return read;
            }
        };
    }
}
