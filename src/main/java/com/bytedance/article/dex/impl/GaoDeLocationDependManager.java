/*
 * Lazily created singleton that forwards every LocationDependAdapter call to a delegate. The
 * delegate is either passed to setAdapter or built by inject, which loads a class by name through
 * reflection and calls its Context constructor. Any failure in inject is logged and swallowed, so
 * the delegate stays null. Without a delegate, tryLocale does nothing and the getters return null,
 * 0 or false.
 */
package com.bytedance.article.dex.impl;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.article.dex.LocationDependAdapter;
import com.ss.android.common.util.Singleton;

import java.lang.reflect.Constructor;

import org.json.JSONObject;

public class GaoDeLocationDependManager implements LocationDependAdapter {
    private static final String ADAPTER_CLASS = "com.ss.android.dex.party.location.gaode.GaodeLocationDependAdapter";
    private LocationDependAdapter mGaodeLocationDependAdapter;
    /**
     * Creates the single instance on the first inst call.
     */
    private static Singleton<GaoDeLocationDependManager> sInstance = new Singleton<GaoDeLocationDependManager>() {
        @Override
        protected GaoDeLocationDependManager create() {
            return new GaoDeLocationDependManager();
        }
    };

    public static GaoDeLocationDependManager inst() {
        return sInstance.get();
    }

    /**
     * Replaces any delegate, including one that inject made. Passing null makes inject try to load
     * the class again.
     */
    public void setAdapter(LocationDependAdapter adapter) {
        mGaodeLocationDependAdapter = adapter;
    }

    public void inject(Context context) {
        if (context == null) {
            return;
        }
        // An existing delegate is kept, so calling inject more than once neither reloads nor
        // replaces it.
        if (mGaodeLocationDependAdapter == null) {
            if (TextUtils.isEmpty(ADAPTER_CLASS)) {
                return;
            }
            try {
                Class<?> clazz = Class.forName(ADAPTER_CLASS);
                Constructor constructor = clazz.getDeclaredConstructor(Context.class);
                Object adapter = null;
                if (constructor != null) {
                    constructor.setAccessible(true);
                    adapter = constructor.newInstance(context);
                }
                // instanceof also rejects a null result, so a loaded class that doesn't implement
                // the interface leaves the delegate unset.
                if (adapter instanceof LocationDependAdapter) {
                    mGaodeLocationDependAdapter = (LocationDependAdapter) adapter;
                }
            } catch (Throwable e) {
                // Catching Throwable covers a missing class or constructor as well as errors
                // thrown by the constructor, so inject never throws.
                Log.d("DexParty", "load GaodeLocationDependManager exception: " + e);
            }
        }
    }

    @Override
    public void tryLocale(boolean forceLocate, boolean forceLocalePermission) {
        if (mGaodeLocationDependAdapter != null) {
            mGaodeLocationDependAdapter.tryLocale(forceLocate, forceLocalePermission);
        }
    }

    @Override
    public JSONObject getLocationData() {
        if (mGaodeLocationDependAdapter != null) {
            return mGaodeLocationDependAdapter.getLocationData();
        }
        return null;
    }

    @Override
    public long getLocTime() {
        if (mGaodeLocationDependAdapter != null) {
            return mGaodeLocationDependAdapter.getLocTime();
        }
        return 0;
    }

    @Override
    public boolean isDataNew(long interval) {
        if (mGaodeLocationDependAdapter != null) {
            return mGaodeLocationDependAdapter.isDataNew(interval);
        }
        return false;
    }
}
