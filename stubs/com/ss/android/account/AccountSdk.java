// Stands in for the maker's account SDK set-up.
package com.ss.android.account;

public class AccountSdk {
    private static AccountHostConfigHolder holder;

    private static class AccountHostConfigHolder {
        final com.ss.android.AccountHostConfig config;

        AccountHostConfigHolder(com.ss.android.AccountHostConfig config) {
            this.config = config;
        }
    }

    /** Checks that the SDK was set up; throws when it was not. */
    public static void init() {
        if (holder == null) {
            throw new IllegalStateException("AccountSdk not initialized");
        }
    }

    public static void init(com.ss.android.AccountHostConfig config) {
        holder = new AccountHostConfigHolder(config);
    }

    /** The host app's set-up: its account host and the network bridge the SDK sends through. */
    public static com.ss.android.AccountHostConfig getConfig() {
        init();
        return holder.config;
    }
}
