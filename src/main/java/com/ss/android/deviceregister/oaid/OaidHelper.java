/*
 * Static helpers for the OAID package. They fetch an OAID from OaidProvider and check whether a
 * package is installed. They also parse numbers with a fallback value. Fetching returns the
 * provider's cached value if it has one. Otherwise it requests the OAID and blocks the caller on a
 * one-count latch, which LatchCallback releases after writing the result into a shared
 * ValueHolder.
 */
package com.ss.android.deviceregister.oaid;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.util.Log;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class OaidHelper {

    interface OaidCallback {
        void onResult(@Nullable OaidProvider.OaidInfo oaid);
    }

    /**
     * Writes the holder before counting down, so the thread released from await sees the stored
     * value.
     */
    private static class LatchCallback implements OaidCallback {

        private final ValueHolder<OaidProvider.OaidInfo> result;
        private final CountDownLatch latch;

        LatchCallback(ValueHolder<OaidProvider.OaidInfo> result, CountDownLatch latch) {
            this.result = result;
            this.latch = latch;
        }

        @Override
        public void onResult(OaidProvider.OaidInfo oaid) {
            result.value = oaid;
            latch.countDown();
        }
    }

    @Nullable
    @WorkerThread
    static OaidProvider.OaidInfo getHuaweiOaid(Context context) {
        Log.d("Oaid", "getHuaweiOaid: ");
        if (context == null) {
            // 如果上下文为null,则直接返回null
            return null;
        }

        OaidProvider provider = OaidProvider.getInstance(context);

        OaidProvider.OaidInfo oaidInfo = provider.getCachedOaid();

        if(oaidInfo != null) {
            Log.d("Oaid", "getHuaweiOaid: return cache=" + oaidInfo.getId());
            return oaidInfo;
        }

        final CountDownLatch countDownLatch = new CountDownLatch(1);
        // 回调把结果写入ValueHolder，等待结束后从中取出
        final ValueHolder<OaidProvider.OaidInfo> valueHolder = new ValueHolder<>();
        provider.requestOaid(new LatchCallback(valueHolder, countDownLatch));

        // 最多等待100毫秒的华为OAID回调
        try {
            // The boolean from await is ignored. On timeout the holder may still be null, and null
            // is returned. A late callback still writes into the holder, but nothing reads it
            // afterwards.
            countDownLatch.await(100L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
            // Restores the interrupt flag that the exception cleared, so callers can still detect
            // the interruption.
            Thread.currentThread().interrupt();
        }

        Log.d("Oaid", "getHuaweiOaid: return waited=" + (valueHolder.value != null ? valueHolder.value.getId() : null));
        return valueHolder.value;
    }

    /**
     * 检查给定的包是否已安装
     *
     * @param context     上下文
     * @param packageName 包名
     * @return 如果包已安装, 则返回true; 否则返回false
     */
    static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            // 获取包信息
            packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            // An unknown package name throws NameNotFoundException and yields false.
            return packageInfo != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Falls back on any NumberFormatException: "42" gives 42, while "4x2" or null gives
     * defaultValue.
     */
    static long parseLongOrDefault(String longString, long defaultValue) {
        long longValue = defaultValue;
        try {
            longValue = Long.parseLong(longString);
        } catch (final NumberFormatException e) {
            e.printStackTrace();
        }
        return longValue;
    }

    /**
     * Same fallback as parseLongOrDefault, also on int overflow, e.g. "3000000000".
     */
    static int parseIntOrDefault(String intString, int defaultValue) {
        int intValue = defaultValue;
        try {
            intValue = Integer.parseInt(intString);
        } catch (final NumberFormatException e) {
            e.printStackTrace();
        }
        return intValue;
    }
}
