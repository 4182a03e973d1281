/*
 * Implements UpdateInfo by forwarding each call to an UpdateHelper instance. Before forwarding,
 * each method asks PatchProxy with quickRedirect whether a replacement handles it; if so, that
 * result is returned or that call is made instead.
 */
package com.ss.android.caijing.breadfinance.update;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class UpdateInfoImpl implements UpdateInfo {
   public static ChangeQuickRedirect quickRedirect;
   /**
    * Fetched once when the object is created, so every later call goes to that instance.
    */
   private UpdateHelper helper = UpdateHelper.getInstance();

   public UpdateInfoImpl() {
   }

   public boolean isCheckEnabled() {
      // The dispatched result arrives boxed as a Boolean and is unboxed here; otherwise the helper
      // answers.
      return PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 8316, new Class[0], Boolean.TYPE)?((Boolean)PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 8316, new Class[0], Boolean.TYPE)).booleanValue():this.helper.isCheckEnabled();
   }

   public boolean isDownloading() {
      return PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 8317, new Class[0], Boolean.TYPE)?((Boolean)PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 8317, new Class[0], Boolean.TYPE)).booleanValue():this.helper.isDownloading();
   }

   public boolean hasUpdate() {
      return PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 8318, new Class[0], Boolean.TYPE)?((Boolean)PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 8318, new Class[0], Boolean.TYPE)).booleanValue():this.helper.hasUpdate();
   }

   public void trackEvent(Context context, String event, String label) {
      if(PatchProxy.isSupport(new Object[]{context, event, label}, this, quickRedirect, false, 8319, new Class[]{Context.class, String.class, String.class}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{context, event, label}, this, quickRedirect, false, 8319, new Class[]{Context.class, String.class, String.class}, Void.TYPE);
      } else {
         // Events reach the helper only when no dispatch took the call.
         this.helper.trackEvent(context, event, label);
      }
   }
}
