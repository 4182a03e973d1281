// Stands in for the maker's newmedia SDK service that receives push messages: each goes to the push SDK's host handler, its message to handleMessage.
package com.ss.android.newmedia.message;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.ss.android.message.PushListener;
import com.ss.android.pushmanager.e;

public abstract class MessageReceiverService extends Service {
    public static final String EXTRA_TYPE = "message_type";
    public static final String EXTRA_OBJ = "message_obj";
    public static final String EXTRA_FROM = "message_from";
    public static final String EXTRA_EXTRA = "message_extra";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            handleIntent(this, intent);
        }
        return START_NOT_STICKY;
    }

    /** Each push goes to the host's push handler; one carrying a message object is passed on to handleMessage. */
    public void handleIntent(Context context, Intent intent) {
        PushListener listener = e.getPushListener();
        if (listener != null && intent != null) {
            listener.dispatchIntent(intent);
        }
        if (intent != null && intent.hasExtra(EXTRA_OBJ)) {
            handleMessage(context, intent.getIntExtra(EXTRA_TYPE, 0), intent.getStringExtra(EXTRA_OBJ),
                    intent.getIntExtra(EXTRA_FROM, 0), intent.getStringExtra(EXTRA_EXTRA));
        }
    }

    public abstract void handleMessage(Context context, int type, String obj, int from, String extra);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
