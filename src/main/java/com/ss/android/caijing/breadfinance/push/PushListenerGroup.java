/*
 * Fans each push listener callback out to a fixed list of listeners, so the whole group acts as
 * one PushListener. The private constructor fills the list once with a partner listener and a
 * red-badge listener, and getInstance hands out the single lazily created group.
 */
package com.ss.android.caijing.breadfinance.push;

import android.content.Context;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.message.PushListener;
import com.ss.android.newmedia.redbadge.RedBadgePushListener;
import com.ss.android.partner.PartnerPushListener;

import java.util.ArrayList;
import java.util.List;

public final class PushListenerGroup implements PushListener {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Read and written only inside the synchronized getInstance, so the class lock orders its
     * creation and publication.
     */
    private static PushListenerGroup instance;
    /**
     * Not changed after the constructor; every dispatch follows insertion order.
     */
    private List<PushListener> listeners = new ArrayList<>();

    public static synchronized PushListenerGroup getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeRedirect, true, 6666, new Class[0], PushListenerGroup.class)) {
            return (PushListenerGroup) PatchProxy.accessDispatch(new Object[0], null, changeRedirect, true, 6666, new Class[0], PushListenerGroup.class);
        }
        if (instance == null) {
            instance = new PushListenerGroup();
        }
        return instance;
    }

    /**
     * The partner listener is added first and the red-badge listener second, and each dispatch
     * method calls them in that order.
     */
    private PushListenerGroup() {
        this.listeners.add(new PartnerPushListener());
        this.listeners.add(new RedBadgePushListener());
    }

    @Override // com.ss.android.message.PushListener
    public void dispatchContext(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeRedirect, false, 6669, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeRedirect, false, 6669, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // There is no exception handling. If one listener throws, the listeners after it in the
        // list are not called for that dispatch.
        for (int i = 0; i < this.listeners.size(); i++) {
            this.listeners.get(i).dispatchContext(context);
        }
    }

    @Override // com.ss.android.message.PushListener
    public void dispatchIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeRedirect, false, 6670, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeRedirect, false, 6670, new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        for (int i = 0; i < this.listeners.size(); i++) {
            this.listeners.get(i).dispatchIntent(intent);
        }
    }

    @Override // com.ss.android.message.PushListener
    public void dispatchEvent() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 6671, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 6671, new Class[0], Void.TYPE);
            return;
        }
        // Same order and same propagation of exceptions as the other dispatch methods, with no
        // argument passed on.
        for (int i = 0; i < this.listeners.size(); i++) {
            this.listeners.get(i).dispatchEvent();
        }
    }
}
