/*
 * Connects the app to the saveu components and the plugin manager. It polls for readiness,
 * triggers settings retrieval when network and AppLog conditions hold, and configures the patch
 * flow with a callback that sends its results to monitoring. It also reads back plugin package
 * versions and the patch list. Most methods, including those of the callback, first consult
 * PatchProxy with a patchRedirect field and return the dispatched result when supported. All other
 * state lives in instances obtained through BreadApplication.getInstance() or the passed context;
 * the class itself keeps only patchRedirect.
 */
package com.ss.android.caijing.breadfinance.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.NetworkUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.Patch;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.breadfinance.BreadApplication;
import com.ss.android.common.applog.AppLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PatchUtils {
    public static ChangeQuickRedirect patchRedirect;

    public PatchUtils() {
    }

    /**
     * Blocks the calling thread, checking b() on the b_2.a instance every 10 ms until it returns
     * true or more than 3000 ms of wall-clock time have passed. Both outcomes return the same way,
     * so the caller cannot tell a timeout from readiness. Interrupts are swallowed and the loop
     * continues.
     */
    public static void waitForSaveuReady() {
        if (PatchProxy.isSupport(new Object[0], (Object) null, patchRedirect, true, 8566, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], (Object) null, patchRedirect, true, 8566, new Class[0], Void.TYPE);
        } else {
            long startTime = System.currentTimeMillis();

            while(!com.ss.android.saveu.a.b_2.a(BreadApplication.getInstance()).b() && System.currentTimeMillis() - startTime <= 3000L) {
                try {
                    Thread.sleep(10L);
                } catch (InterruptedException e) {
                    ;
                }
            }

        }
    }

    /**
     * Calls c() on the i.a instance only when NetworkUtils.c reports true for the application and
     * AppLog.p() is non-empty. The return value tells the caller whether that call was made.
     */
    public static boolean initSaveuSettings() {
        if (PatchProxy.isSupport(new Object[0], (Object) null, patchRedirect, true, 8567, new Class[0], Boolean.TYPE)) {
            return ((Boolean)PatchProxy.accessDispatch(new Object[0], (Object) null, patchRedirect, true, 8567, new Class[0], Boolean.TYPE)).booleanValue();
        } else if (NetworkUtils.c(BreadApplication.getInstance()) && !TextUtils.isEmpty(AppLog.p())) {
            Log.e("saveu", "ready to getSetting");
            com.ss.android.saveu.i.a(BreadApplication.getInstance()).c();
            return true;
        } else {
            Log.e("saveu", "not ready to getSetting.");
            return false;
        }
    }

    /**
     * The two configuration calls on the i.a instance run on every invocation, before the patch
     * checks, so they take effect even when no patch is set up.
     */
    public static void checkAndApplyPatch(int patchVersion, String patchInfo, int extra, String config) {
        if (PatchProxy.isSupport(new Object[]{patchVersion, patchInfo, extra, config}, (Object) null, patchRedirect, true, 8568, new Class[]{Integer.TYPE, String.class, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{patchVersion, patchInfo, extra, config}, (Object) null, patchRedirect, true, 8568, new Class[]{Integer.TYPE, String.class, Integer.TYPE, String.class}, Void.TYPE);
        } else {
            com.ss.android.saveu.i.a(BreadApplication.getInstance()).a(3600000L);
            com.ss.android.saveu.i.a(BreadApplication.getInstance()).a(config);
            // Requires patchVersion above 0 and k.a(patchInfo) to be false. The version is then
            // passed as a decimal string, for example 7 becomes "7", together with the directory
            // from a_2.a, and the callback below is registered on the same b_2.a instance.
            if (patchVersion > 0 && !com.bytedance.common.utility.k.a(patchInfo)) {
                String patchDir = com.ss.android.saveu.a.a_2.a(BreadApplication.getInstance());
                Logger.d("saveu", "patchDir=" + patchDir);
                com.ss.android.saveu.a.b_2.a(BreadApplication.getInstance()).a(String.valueOf(patchVersion), patchDir);
                // a(String message) is empty and has no PatchProxy check. The other three methods
                // each send a record to monitor.e under a fixed key.
                com.ss.android.saveu.a.b_2.a(BreadApplication.getInstance()).a(new com.ss.android.saveu.a.c() {
                    public static ChangeQuickRedirect patchRedirect;

                    public void a(String message) {
                    }

                    // The raw status is used both as the metric value and inside the JSON next to
                    // the md5. A JSONException from put skips the report and is only logged.
                    public void a(int status, String patchMd5) {
                        if (PatchProxy.isSupport(new Object[]{status, patchMd5}, this, patchRedirect, false, 8571, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{status, patchMd5}, this, patchRedirect, false, 8571, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
                        } else {
                            try {
                                Logger.i("saveu", "onPatchDownloadResult status=" + status + ", patchMd5=" + patchMd5);
                                JSONObject data = new JSONObject();
                                data.put("patch_md5", patchMd5);
                                data.put("download_status", status);
                                com.bytedance.framwork.core.monitor.e.a("tt_patch_success_download_rate", status, data);
                            } catch (JSONException e) {
                                Logger.e("saveu", "onPatchDownloadResult error.", e);
                            }

                        }
                    }

                    public void a(boolean success, Patch patch) {
                        // PatchProxy receives the boolean as a Byte, 1 for true and 0 for false,
                        // while the declared parameter class stays Boolean.TYPE.
                        if (PatchProxy.isSupport(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), patch}, this, patchRedirect, false, 8572, new Class[]{Boolean.TYPE, Patch.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), patch}, this, patchRedirect, false, 8572, new Class[]{Boolean.TYPE, Patch.class}, Void.TYPE);
                        } else {
                            Logger.d("saveu", "onPatchResult result=" + success + ", patch=" + patch);
                            // Success is sent as 0 and failure as 1 under tt_patch_success_rate,
                            // which is the reverse of the boolean's usual numeric reading.
                            com.bytedance.framwork.core.monitor.e.a("tt_patch_success_rate", success ? 0 : 1, (JSONObject)null);
                        }
                    }

                    public void b(String log) {
                        if (PatchProxy.isSupport(new Object[]{log}, this, patchRedirect, false, 8573, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{log}, this, patchRedirect, false, 8573, new Class[]{String.class}, Void.TYPE);
                        } else {
                            // If put fails, the stack trace is printed and the record is still
                            // sent, with the JSON lacking live_patch.
                            JSONObject data = new JSONObject();

                            try {
                                data.put("live_patch", log);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            com.bytedance.framwork.core.monitor.e.a("tt_patch_error_new_log", data);
                        }
                    }
                });
            }
        }
    }

    /**
     * Maps each name from c.a() to c.c(name). A null or empty list gives an empty map, and a
     * repeated name keeps the last value put. A new HashMap is built on each call.
     */
    public static Map<String, Integer> getPluginPackageVersions() {
        if (PatchProxy.isSupport(new Object[0], (Object) null, patchRedirect, true, 8569, new Class[0], Map.class)) {
            return (Map)PatchProxy.accessDispatch(new Object[0], (Object) null, patchRedirect, true, 8569, new Class[0], Map.class);
        } else {
            HashMap versions = new HashMap();
            List packages = com.bytedance.frameworks.plugin.pm.c.a();
            if (packages != null && !packages.isEmpty()) {
                Iterator iterator = packages.iterator();

                while(iterator.hasNext()) {
                    String packageName = (String)iterator.next();
                    int version = com.bytedance.frameworks.plugin.pm.c.c(packageName);
                    versions.put(packageName, version);
                }
            }

            return versions;
        }
    }

    /**
     * Adds each element of the JSONArray from i.a(context).e() as a string. A null array gives an
     * empty list. An element for which getString throws is skipped after its stack trace is
     * printed, so the list can be shorter than the array.
     */
    public static List<String> getPatchList(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, (Object) null, patchRedirect, true, 8570, new Class[]{Context.class}, List.class)) {
            return (List)PatchProxy.accessDispatch(new Object[]{context}, (Object) null, patchRedirect, true, 8570, new Class[]{Context.class}, List.class);
        } else {
            ArrayList patches = new ArrayList();
            JSONArray array = com.ss.android.saveu.i.a(context).e();

            for(int index = 0; array != null && index < array.length(); ++index) {
                try {
                    patches.add(array.getString(index));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            return patches;
        }
    }
}
