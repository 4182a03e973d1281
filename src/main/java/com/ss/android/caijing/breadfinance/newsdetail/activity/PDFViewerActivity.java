/*
 * Shows a PDF whose URL and title arrive as Intent extras packed by newIntent. onInitData reads
 * the extras, onInitViews binds the views, and onInitListeners sets the title and back button. It
 * then builds a PdfPagerView either at once or from a network-change callback, depending on
 * NetworkUtils.c. The pager gets this activity as its DownloadFile.Listener. onSuccess wraps the
 * local file in an adapter of the library's class c and adds the pager to rootLayout, and
 * onFailure shows a toast. onDestroy calls b on that adapter only if one was created.
 */
package com.ss.android.caijing.breadfinance.newsdetail.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.common.utility.NetworkUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.breadfinance.R;
import com.ss.android.caijing.breadfinance.base.LifecycleActivity;
import com.ss.android.caijing.breadfinance.common.pdf.PdfPagerView;

import es.voghdev.pdfviewpager.library.a.c;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;

/**
 * news pdf viewer activity
 */
public class PDFViewerActivity extends LifecycleActivity implements DownloadFile.Listener {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created only when pdfUrl is non-empty, so it stays null for a missing or empty URL.
     */
    PdfPagerView pdfViewPager;
    /**
     * Assigned only in onSuccess, which is why onDestroy checks it for null.
     */
    c pdfAdapter;

    private RelativeLayout rootLayout;
    private ImageView backButton;
    private TextView titleView;
    /**
     * Read from the extras in onInitData, and may be null.
     */
    private String pdfUrl;
    private String title;

    /**
     * The extra keys must match those read in onInitData. Either value may be null, and
     * an empty title falls back to default_title.
     */
    public static Intent newIntent(Context context, String pdfUrl, String title) {
        if (PatchProxy.isSupport(new Object[]{context, pdfUrl, title}, null, changeQuickRedirect, true, 4728, new Class[]{Context.class, String.class, String.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, pdfUrl, title}, null, changeQuickRedirect, true, 4728, new Class[]{Context.class, String.class, String.class}, Intent.class);
        }
        Intent intent = new Intent(context, PDFViewerActivity.class);
        intent.putExtra("param_pdf_url", pdfUrl);
        intent.putExtra("param_title", title);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pdf_viewer;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4729, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4729, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setNetworkMonitorEnabled(true);
    }

    @Override
    public void onInitData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4730, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4730, new Class[0], Void.TYPE);
            return;
        }
        // With no Intent, both fields stay null, so the default title shows and no pager is built.
        if (getIntent() != null) {
            pdfUrl = getIntent().getStringExtra("param_pdf_url");
            title = getIntent().getStringExtra("param_title");
        }
    }

    @Override
    public void onInitViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4731, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4731, new Class[0], Void.TYPE);
            return;
        }
        rootLayout = (RelativeLayout) findViewById(R.id.root);
        backButton = (ImageView) findViewById(R.id.iv_left);
        titleView = (TextView) findViewById(R.id.title_text_view);
    }

    @Override
    public void onInitListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4732, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4732, new Class[0], Void.TYPE);
            return;
        }
        // Relies on title from onInitData and on the views bound in
        // onInitViews. If the views are still null, this throws
        // NullPointerException.
        titleView.setText(TextUtils.isEmpty(title) ? getString(R.string.default_title) : title);
        // Back finishes the activity whatever state the load is in.
        backButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4735, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4735, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                finish();
            }
        });
        // When NetworkUtils.c(this) returns false, building the pager is left to the callback
        // below.
        if (!NetworkUtils.c(this)) {
            // wait for the network before loading the pdf
            setNetworkChangeCallback(new Handler.Callback() {

                public static ChangeQuickRedirect changeQuickRedirect;

                // Rechecks NetworkUtils.c on each message and does nothing when it is still false.
                // It returns true in both cases.
                public boolean handleMessage(Message message) {
                    if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 4736, new Class[]{Message.class}, Boolean.TYPE)) {
                        return ((Boolean) PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, 4736, new Class[]{Message.class}, Boolean.TYPE)).booleanValue();
                    }
                    if (NetworkUtils.c(PDFViewerActivity.this)) {
                        PDFViewerActivity.this.showLoading();
                        if (!TextUtils.isEmpty(pdfUrl)) {
                            pdfViewPager = new PdfPagerView(PDFViewerActivity.this, pdfUrl, PDFViewerActivity.this);
                        }

                    }
                    return true;
                }
            });
        } else {
            // The loading indicator is shown before the pager is built, and onSuccess or onFailure
            // hides it.
            showLoading();
            if (!TextUtils.isEmpty(pdfUrl)) {
                pdfViewPager = new PdfPagerView(this, pdfUrl, this);
            }
        }
    }

    /**
     * The pdfUrl parameter hides the field of the same name. pdfViewPager is dereferenced, so this
     * relies on a pager having been built for a non-empty URL.
     */
    @Override
    public void onSuccess(String pdfUrl, String pdfPath) {
        if (PatchProxy.isSupport(new Object[]{pdfUrl, pdfPath}, this, changeQuickRedirect, false, 4733, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pdfUrl, pdfPath}, this, changeQuickRedirect, false, 4733, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        hideLoading();
        pdfAdapter = new c(this, pdfPath);
        // The adapter is set before addView, so the pager joins the layout with its pages ready.
        pdfViewPager.setAdapter(pdfAdapter);
        // The pager joins the layout only after its file is ready.
        rootLayout.addView(pdfViewPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Progress is ignored; the indicator stays until onSuccess or onFailure.
     */
    @Override
    public void onProgressUpdate(int progress, int total) {
    }

    /**
     * After a failure, no adapter is created and the pager is never added to the layout, so only
     * the toast and the title bar remain.
     */
    @Override
    public void onFailure(Exception e) {
        hideLoading();
        Toast.makeText(this, getString(R.string.data_error_text), Toast.LENGTH_SHORT).show();
    }

    /**
     * super.onDestroy runs first; b is then called on the adapter only when onSuccess has created
     * one.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4734, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4734, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        if (pdfAdapter != null) {
            pdfAdapter.b();
        }
    }
}
