/*
 * Text span that opens its stored URL with an ACTION_VIEW intent when tapped, passing the app's
 * package name as the browser application id. Links using the sslocal scheme are first rewritten
 * to the snssdk1913 scheme. Failures to start the activity, such as no app handling the link, are
 * swallowed.
 */
package com.ss.android.caijing.feedback;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bytedance.common.utility.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class UrlClickableSpan extends ClickableSpan {
    public static ChangeQuickRedirect quickRedirect;
    private String url;

    public UrlClickableSpan(String url) {
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, 9111, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, 9111, new Class[]{View.class}, Void.TYPE);
        } else if (!StringUtils.isEmpty(this.url)) {
            Uri parse = Uri.parse(this.url);
            Context context = view.getContext();
            if (context != null && parse != null) {
                if ("sslocal".equals(parse.getScheme())) {
                    // replaceFirst takes a regex, but "sslocal" has no special characters, so only
                    // the scheme at the start of the URL changes. The rewritten URL is stored in
                    // the field, so later clicks skip this branch.
                    this.url = this.url.replaceFirst("sslocal", "snssdk1913");
                    parse = Uri.parse(this.url);
                }
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", parse);
                    // The application id extra lets a browser reuse one window for this app
                    // instead of opening a new one on each tap.
                    intent.putExtra("com.android.browser.application_id", context.getPackageName());
                    context.startActivity(intent);
                } catch (Exception e) {
                }
            }
        }
    }
}
