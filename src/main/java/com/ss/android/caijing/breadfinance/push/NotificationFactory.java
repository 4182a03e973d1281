/*
 * Builds an Android notification for a push message in one of three layouts: expandable text with
 * the app icon, a big picture, or a plain title and text row with the message image as large icon.
 * buildNotification picks the layout from the message's imageStyle and falls back to text when
 * there is no image. Each builder fills in the caller's NotificationCompat.Builder and returns its
 * build().
 */
package com.ss.android.caijing.breadfinance.push;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.breadfinance.R;

/**
 * 通知样式
 */
public final class NotificationFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Notification buildNotification(NotificationCompat.Builder builder, Context context, PushMessage pushMessage, Bitmap bitmap) {
        if (PatchProxy.isSupport(new Object[]{builder, context, pushMessage, bitmap}, null, changeQuickRedirect, true, 6587, new Class[]{NotificationCompat.Builder.class, Context.class, PushMessage.class, Bitmap.class}, Notification.class)) {
            return (Notification) PatchProxy.accessDispatch(new Object[]{builder, context, pushMessage, bitmap}, null, changeQuickRedirect, true, 6587, new Class[]{NotificationCompat.Builder.class, Context.class, PushMessage.class, Bitmap.class}, Notification.class);
        } else if (builder == null || context == null || pushMessage == null) {
            return null;
        } else {
            // imageStyle is reduced modulo 10 and written back into the message, so the caller
            // sees the changed value: 11 becomes 1 (big picture) and 12 becomes 2. Java's % keeps
            // the sign, so -3 stays -3 and falls to the text default.
            pushMessage.extra.imageStyle %= 10;
            if (bitmap == null) {
                // Without a bitmap the text layout is forced, so the picture and simple layouts
                // are reached from here only with a non-null image.
                pushMessage.extra.imageStyle = 0;
            }
            switch (pushMessage.extra.imageStyle) {
                case 0:
                    return buildTextNotification(builder, context, pushMessage.title, pushMessage.content, bitmap);
                case 1:
                    return buildBigPictureNotification(builder, context, pushMessage.title, pushMessage.content, bitmap);
                case 2:
                    return buildSimpleNotification(builder, context, pushMessage.title, pushMessage.content, bitmap);
                default:
                    return buildTextNotification(builder, context, pushMessage.title, pushMessage.content, bitmap);
            }
        }
    }

    /**
     * Sets the title and content and lets the content expand as big text. The launcher icon
     * becomes the large icon when it decodes and is not recycled; if decoding fails, the
     * notification is built without a large icon.
     */
    public static Notification buildTextNotification(NotificationCompat.Builder builder, Context context, String title, String content, Bitmap bitmap) {
        Bitmap launcherIcon;
        if (PatchProxy.isSupport(new Object[]{builder, context, title, content, bitmap}, null, changeQuickRedirect, true, 6588, new Class[]{NotificationCompat.Builder.class, Context.class, String.class, String.class, Bitmap.class}, Notification.class)) {
            return (Notification) PatchProxy.accessDispatch(new Object[]{builder, context, title, content, bitmap}, null, changeQuickRedirect, true, 6588, new Class[]{NotificationCompat.Builder.class, Context.class, String.class, String.class, Bitmap.class}, Notification.class);
        }
        NotificationCompat.Builder style = builder.setContentTitle(title).setContentText(content).setStyle(new NotificationCompat.BigTextStyle().bigText(content));
        try {
            launcherIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
        } catch (Exception e) {
            launcherIcon = null;
        }
        if (launcherIcon != null) {
            if (!launcherIcon.isRecycled()) {
                style = style.setLargeIcon(launcherIcon);
            }
        }
        return style.build();
    }

    /**
     * The pushed image is both the expanded picture and the collapsed large icon. When the
     * launcher icon decodes, it replaces the large icon only in the expanded view, and the content
     * becomes the summary line under the picture.
     */
    public static Notification buildBigPictureNotification(NotificationCompat.Builder builder, Context context, String title, String content, Bitmap bitmap) {
        Bitmap launcherIcon;
        if (PatchProxy.isSupport(new Object[]{builder, context, title, content, bitmap}, null, changeQuickRedirect, true, 6589, new Class[]{NotificationCompat.Builder.class, Context.class, String.class, String.class, Bitmap.class}, Notification.class)) {
            return (Notification) PatchProxy.accessDispatch(new Object[]{builder, context, title, content, bitmap}, null, changeQuickRedirect, true, 6589, new Class[]{NotificationCompat.Builder.class, Context.class, String.class, String.class, Bitmap.class}, Notification.class);
        }
        try {
            launcherIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
        } catch (Exception e) {
            launcherIcon = null;
        }
        NotificationCompat.BigPictureStyle bigTitle = new NotificationCompat.BigPictureStyle().bigPicture(bitmap).setSummaryText(content).setBigContentTitle(title);
        if (launcherIcon != null) {
            if (!launcherIcon.isRecycled()) {
                bigTitle = bigTitle.bigLargeIcon(launcherIcon);
            }
        }
        builder.setContentTitle(title).setContentText(content).setStyle(bigTitle).setLargeIcon(bitmap);
        return builder.build();
    }

    /**
     * No style is set, so the notification stays a single title and text row with the image as
     * large icon.
     */
    public static Notification buildSimpleNotification(NotificationCompat.Builder builder, Context context, String title, String content, Bitmap bitmap) {
        if (PatchProxy.isSupport(new Object[]{builder, context, title, content, bitmap}, null, changeQuickRedirect, true, 6590, new Class[]{NotificationCompat.Builder.class, Context.class, String.class, String.class, Bitmap.class}, Notification.class)) {
            return (Notification) PatchProxy.accessDispatch(new Object[]{builder, context, title, content, bitmap}, null, changeQuickRedirect, true, 6590, new Class[]{NotificationCompat.Builder.class, Context.class, String.class, String.class, Bitmap.class}, Notification.class);
        }
        builder.setContentTitle(title).setContentText(content).setLargeIcon(bitmap);
        return builder.build();
    }
}
