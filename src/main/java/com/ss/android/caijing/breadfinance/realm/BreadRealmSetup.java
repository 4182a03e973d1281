package com.ss.android.caijing.breadfinance.realm;

import com.ss.android.caijing.breadfinance.utils.Logger2;

import io.realm.RealmConfiguration;

/**
 * The app's own Realm setup, which BreadApplication hands RealmManager.init: the default configuration
 * (default.realm in the app's files directory) and the error listener, which logs what Realm work throws.
 */
public class BreadRealmSetup implements RealmManager.ConfigProvider, ThrowableCallback {
    @Override
    public RealmConfiguration createConfig() {
        return new RealmConfiguration.Builder().build();
    }

    @Override
    public void onError(Throwable e) {
        Logger2.error("RealmManager", "onError: ", e);
    }
}
