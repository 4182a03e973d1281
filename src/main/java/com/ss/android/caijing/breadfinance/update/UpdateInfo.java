/*
 * Read-only update state plus event tracking.
 */
package com.ss.android.caijing.breadfinance.update;

import android.content.Context;

public interface UpdateInfo {
   /**
    * Fallback that reports checks enabled, nothing downloading, no update, and drops tracked
    * events.
    */
   UpdateInfo NO_OP = new UpdateInfo() {
      public boolean isCheckEnabled() {
         return true;
      }

      public boolean isDownloading() {
         return false;
      }

      public boolean hasUpdate() {
         return false;
      }

      public void trackEvent(Context context, String event, String label) {
      }
   };

   boolean isCheckEnabled();

   boolean isDownloading();

   boolean hasUpdate();

   void trackEvent(Context context, String event, String label);
}
