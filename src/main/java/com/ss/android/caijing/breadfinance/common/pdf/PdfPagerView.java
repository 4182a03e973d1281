/*
 * A ViewPager that, as soon as it is built, downloads a document URL into the app's cache
 * directory and relays every progress, error and success callback unchanged to the listener passed
 * to its constructor. It registers itself as the FileDownloader's listener together with a new
 * Handler, so the callbacks arrive on the thread that constructed the view.
 */
package com.ss.android.caijing.breadfinance.common.pdf;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import es.voghdev.pdfviewpager.library.b.a_2;
import es.voghdev.pdfviewpager.library.c.b_2;

import java.io.File;

public class PdfPagerView extends ViewPager implements a_2.a_3 {
    public static ChangeQuickRedirect redirect;
    protected a_2 downloader;
    protected Context context;
    protected a_2.a_3 listener;

    /**
     * listener is assigned before loadDocument so it is ready before any callback; new Handler()
     * binds to the constructing thread's Looper, so that thread needs one.
     */
    public PdfPagerView(Context context, String documentUrl, a_2.a_3 listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        loadDocument(new FileDownloader(context, new Handler(), this), documentUrl);
    }

    private void loadDocument(a_2 downloader, String documentUrl) {
        if (PatchProxy.isSupport(new Object[]{downloader, documentUrl}, this, redirect, false, 2418, new Class[]{a_2.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{downloader, documentUrl}, this, redirect, false, 2418, new Class[]{a_2.class, String.class}, Void.TYPE);
            return;
        }
        setDownloader(downloader);
        // The target is getCacheDir()/cacheFileName(url), so two URLs that give the same name
        // share one file and a later download overwrites it.
        downloader.a(documentUrl, new File(this.context.getCacheDir(), cacheFileName(documentUrl)).getAbsolutePath());
    }

    /**
     * Cuts b_2.a(url) at its first '?': a result of report.pdf?v=2 becomes report.pdf, and a name
     * without '?' comes back unchanged.
     */
    public static String cacheFileName(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, null, redirect, true, 2419, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url}, null, redirect, true, 2419, new Class[]{String.class}, String.class);
        }
        String cacheFileName = b_2.a(url);
        if (cacheFileName.contains("?")) {
            cacheFileName = cacheFileName.substring(0, cacheFileName.indexOf("?"));
        }
        return cacheFileName;
    }

    public void setDownloader(a_2 downloader) {
        // Only stores the reference; loadDocument starts the download itself.
        this.downloader = downloader;
    }

    @Override
    public void a(String url, String filePath) {
        if (PatchProxy.isSupport(new Object[]{url, filePath}, this, redirect, false, 2421, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, filePath}, this, redirect, false, 2421, new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            // Every relay dereferences listener, so the constructor's listener must be non-null.
            this.listener.a(url, filePath);
        }
    }

    @Override
    public void a(Exception e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, redirect, false, 2422, new Class[]{Exception.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, redirect, false, 2422, new Class[]{Exception.class}, Void.TYPE);
        } else {
            this.listener.a(e);
        }
    }

    @Override
    public void a(int amountAlreadyDownloaded, int wholeFileSize) {
        if (PatchProxy.isSupport(new Object[]{new Integer(amountAlreadyDownloaded), new Integer(wholeFileSize)}, this, redirect, false, 2423, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(amountAlreadyDownloaded), new Integer(wholeFileSize)}, this, redirect, false, 2423, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            this.listener.a(amountAlreadyDownloaded, wholeFileSize);
        }
    }
}
