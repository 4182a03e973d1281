/*
 * Holds the application key string as one public, shared constant.
 */
package com.ss.android.caijing.breadfinance.constants;

public class AppConstants {
    public static final String APP_KEY = new String("YOUR_APP_KEY");
}
