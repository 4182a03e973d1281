/*
 * Downloads a URL into a local file on a new background thread per call and reports progress,
 * success and failure to a listener by posting to a Handler, so callbacks run on that handler's
 * thread. a(url, path) opens the output file, installs a default TLS socket factory and connects.
 * A 200 body is copied in 1 KB chunks with throttled progress reports, a 302 restarts the download
 * at the Location header, and other statuses or I/O errors go to notifyError.
 */
package com.ss.android.caijing.breadfinance.common.pdf;

import android.content.Context;
import android.os.Handler;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import es.voghdev.pdfviewpager.library.b.a_2;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;

public class FileDownloader implements a_2 {
    public static ChangeQuickRedirect redirect;
    static final HostnameVerifier allowAllHostnames = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return true;
        }
    };
    Context context;
    /**
     * Callbacks are posted here; when it is null the three notify methods post nothing, so the
     * listener hears nothing at all.
     */
    Handler handler;
    /**
     * The constructor always overwrites this default with its argument, null included; the worker
     * thread checks for null only before progress reports.
     */
    a_2.a_3 listener = new DefaultListener();

    public FileDownloader(Context context, Handler handler, a_2.a_3 listener) {
        this.context = context;
        this.handler = handler;
        this.listener = listener;
    }

    /**
     * Installs a TLS SSLContext's factory as the process-wide default for every later
     * HttpsURLConnection, not only this class's; a failure is just printed and the previous
     * default stays.
     */
    private static void configureTls() {
        // When redirect holds a patch for this method, accessDispatch runs it and the body is
        // skipped; every other PatchProxy guard in these files works the same way.
        if (PatchProxy.isSupport(new Object[0], null, redirect, true, 2409, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, redirect, true, 2409, new Class[0], Void.TYPE);
            return;
        }
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // null trust managers keep the platform's default certificate validation
            context.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void a(final String url, final String path) {
        if (PatchProxy.isSupport(new Object[]{url, path}, this, redirect, false, 2410, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, path}, this, redirect, false, 2410, new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            new Thread(new Runnable() {
                public static ChangeQuickRedirect redirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, redirect, false, 2414, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, redirect, false, 2414, new Class[0], Void.TYPE);
                        return;
                    }
                    FileOutputStream out = null;
                    HttpURLConnection connection = null;
                    try {
                        // The file is created or truncated before the URL is even parsed, so a
                        // malformed URL or a failed request still leaves an empty file at path.
                        File storageDir = new File(path);
                        out = new FileOutputStream(storageDir);
                        URL url2 = new URL(url);
                        // Runs on every download and has to precede openConnection for the new
                        // default factory to reach this connection.
                        FileDownloader.configureTls();
                        connection = (HttpURLConnection) url2.openConnection();
                        if (connection.getResponseCode() == 200) {
                            // This is -1 when the server sends no length, and that -1 is passed on
                            // as the progress total.
                            int contentLength = connection.getContentLength();
                            byte[] buffer = new byte[1024];
                            InputStream inputBuffer = new BufferedInputStream(connection.getInputStream());
                            int notifyThreshold = 0;
                            int contentBuffer = 0;
                            while (true) {
                                // read returns -1 at end of stream, which takes the else branch;
                                // success is reported whether or not the total reached
                                // contentLength.
                                int bytes_read = inputBuffer.read(buffer);
                                if (bytes_read > 0) {
                                    out.write(buffer, 0, bytes_read);
                                    contentBuffer += bytes_read;
                                    notifyThreshold += bytes_read;
                                    // report progress after roughly every 150 KB
                                    if (FileDownloader.this.listener != null && notifyThreshold > 153600) {
                                        FileDownloader.this.notifyProgress(contentBuffer, contentLength);
                                        notifyThreshold = 0;
                                    }
                                } else {
                                    // Success is posted before out is closed below; the listener
                                    // itself runs later, whenever the handler's thread takes the
                                    // message.
                                    FileDownloader.this.notifySuccess(url, path);
                                    break;
                                }
                            }
                        } else if (connection.getResponseCode() == 302) {
                            String newUrl = connection.getHeaderField("Location");
                            FileDownloader.this.a(newUrl, path);
                        } else {
                            // Any other status, say 404, reaches the listener as an IOException
                            // with the message HTTP 404.
                            FileDownloader.this.notifyError(new IOException("HTTP " + connection.getResponseCode()));
                        }
                        connection.disconnect();
                        out.close();
                    } catch (MalformedURLException e) {
                        FileDownloader.this.notifyError(e);
                    } catch (IOException e2) {
                        FileDownloader.this.notifyError(e2);
                    } finally {
                        if (connection != null) {
                            connection.disconnect();
                        }
                        if (out != null) {
                            try {
                                out.close();
                            } catch (IOException e3) {
                                e3.printStackTrace();
                            }
                        }
                    }
                }
            }).start();
        }
    }

    /**
     * Public and callable from any thread; it only posts, so listener.a(url, path) runs later on
     * the handler's thread.
     */
    public void notifySuccess(final String url, final String path) {
        if (PatchProxy.isSupport(new Object[]{url, path}, this, redirect, false, 2411, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, path}, this, redirect, false, 2411, new Class[]{String.class, String.class}, Void.TYPE);
        } else if (this.handler != null) {
            this.handler.post(new Runnable() {
                public static ChangeQuickRedirect redirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, redirect, false, 2415, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, redirect, false, 2415, new Class[0], Void.TYPE);
                    } else {
                        // listener is read when this runnable runs, not when it was posted.
                        FileDownloader.this.listener.a(url, path);
                    }
                }
            });
        }
    }

    public void notifyError(final Exception e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, redirect, false, 2412, new Class[]{Exception.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, redirect, false, 2412, new Class[]{Exception.class}, Void.TYPE);
        } else if (this.handler != null) {
            this.handler.post(new Runnable() {
                public static ChangeQuickRedirect redirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, redirect, false, 2416, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, redirect, false, 2416, new Class[0], Void.TYPE);
                    } else {
                        FileDownloader.this.listener.a(e);
                    }
                }
            });
        }
    }

    /**
     * current and total are copied into finals, so each posted report keeps the counts of its
     * moment while the download loop keeps counting.
     */
    private void notifyProgress(final int current, final int total) {
        if (PatchProxy.isSupport(new Object[]{new Integer(current), new Integer(total)}, this, redirect, false, 2413, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(current), new Integer(total)}, this, redirect, false, 2413, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (this.handler != null) {
            this.handler.post(new Runnable() {
                public static ChangeQuickRedirect redirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, redirect, false, 2417, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, redirect, false, 2417, new Class[0], Void.TYPE);
                    } else {
                        FileDownloader.this.listener.a(current, total);
                    }
                }
            });
        }
    }

    /**
     * Callbacks that ignore every event; the constructor always replaces this initial value.
     */
    protected class DefaultListener implements a_2.a_3 {
        public DefaultListener() {
        }

        @Override
        public void a(int amountAlreadyDownloaded, int wholeFileSize) {
        }

        @Override
        public void a(Exception e) {
        }

        @Override
        public void a(String url, String filePath) {
        }
    }
}
