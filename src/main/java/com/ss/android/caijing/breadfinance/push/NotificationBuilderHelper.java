/*
 * Builds progress-bar notifications on a caller-supplied NotificationCompat.Builder, which is
 * changed in place. buildOngoingNotification sets the icon, ticker, current time, ongoing flag and
 * tap intent, then delegates to buildProgressNotification. buildProgressNotification uses the
 * builder's own title, info text and progress bar from API 14, and below that replaces the built
 * notification's contentView with a custom RemoteViews layout.
 */
package com.ss.android.caijing.breadfinance.push;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.breadfinance.R;

public class NotificationBuilderHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Ongoing notifications cannot be swiped away, so the caller must cancel or replace this one
     * itself.
     */
    public static Notification buildOngoingNotification(Context context, NotificationCompat.Builder builder, int iconId, Bitmap avatarBitmap, String tickerText, String title, String progressText, int progress, PendingIntent contentIntent) {
        if (PatchProxy.isSupport(new Object[]{context, builder, new Integer(iconId), avatarBitmap, tickerText, title, progressText, new Integer(progress), contentIntent}, null, changeQuickRedirect, true, 6644, new Class[]{Context.class, NotificationCompat.Builder.class, Integer.TYPE, Bitmap.class, String.class, String.class, String.class, Integer.TYPE, PendingIntent.class}, Notification.class)) {
            return (Notification) PatchProxy.accessDispatch(new Object[]{context, builder, new Integer(iconId), avatarBitmap, tickerText, title, progressText, new Integer(progress), contentIntent}, null, changeQuickRedirect, true, 6644, new Class[]{Context.class, NotificationCompat.Builder.class, Integer.TYPE, Bitmap.class, String.class, String.class, String.class, Integer.TYPE, PendingIntent.class}, Notification.class);
        }
        builder.setSmallIcon(iconId).setTicker(tickerText).setWhen(System.currentTimeMillis()).setOngoing(true).setContentIntent(contentIntent);
        return buildProgressNotification(context, builder, title, progressText, progress);
    }

    /**
     * progress is measured against a fixed maximum of 100 with a determinate bar, so 45 shows as
     * 45 percent. The same builder can be passed again with a new value to refresh the bar.
     */
    public static Notification buildProgressNotification(Context context, NotificationCompat.Builder builder, String title, String progressText, int progress) {
        if (PatchProxy.isSupport(new Object[]{context, builder, title, progressText, new Integer(progress)}, null, changeQuickRedirect, true, 6645, new Class[]{Context.class, NotificationCompat.Builder.class, String.class, String.class, Integer.TYPE}, Notification.class)) {
            return (Notification) PatchProxy.accessDispatch(new Object[]{context, builder, title, progressText, new Integer(progress)}, null, changeQuickRedirect, true, 6645, new Class[]{Context.class, NotificationCompat.Builder.class, String.class, String.class, Integer.TYPE}, Notification.class);
        }
        if (Build.VERSION.SDK_INT >= 14) {
            builder.setContentTitle(title).setContentInfo(progressText).setProgress(100, progress, false);
        }
        Notification notification = builder.build();
        // Below API 14 the builder fields above are never set, so the custom layout supplies the
        // title, text and bar. It is assigned after build() so it overrides the default content
        // view.
        if (Build.VERSION.SDK_INT < 14) {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.ssl_notification_progress);
            remoteViews.setProgressBar(R.id.progress, 100, progress, false);
            remoteViews.setTextViewText(R.id.progress_text, progressText);
            remoteViews.setTextViewText(R.id.title, title);
            notification.contentView = remoteViews;
        }
        return notification;
    }
}
