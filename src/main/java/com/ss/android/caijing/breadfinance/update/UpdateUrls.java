/*
 * Holds the version-check address, built once by the inherited buildUrl when the class
 * initializes.
 */
package com.ss.android.caijing.breadfinance.update;

import com.ss.android.common.util.UrlBuilder;

public class UpdateUrls extends UrlBuilder {
   public static final String CHECK_VERSION_PATH;

   public UpdateUrls() {
   }

   static {
      CHECK_VERSION_PATH = buildUrl("/check_version/v6/");
   }
}
