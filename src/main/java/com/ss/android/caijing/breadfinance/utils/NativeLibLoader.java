/*
 * Loads a native library from a private copy extracted out of the installed APK, rather than from
 * the system library path. loadLibrary first checks the in-memory list of names it has already
 * loaded. It then finds the target file under files/private_lib_so through getLibFile and
 * getLibDir, has unpackLibrary extract it when needed, and passes the absolute path to
 * System.load. unpackLibrary clears the whole directory with deleteLibFiles before copying the
 * ABI-matching zip entry out of the APK. Every method is guarded by a PatchProxy dispatch on the
 * shared patchRedirect field.
 */
package com.ss.android.caijing.breadfinance.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class NativeLibLoader {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Holds the names whose System.load succeeded in this process, so a repeat call returns true
     * without touching the file system. Failed loads are never added, so they are attempted again
     * on the next call.
     */
    private static List<String> loadedLibraries = new ArrayList<String>();

    public static boolean loadLibrary(Context context, String libName) {
        if (PatchProxy.isSupport(new Object[]{context, libName}, null, patchRedirect, true, 8531, new Class[]{Context.class, String.class}, Boolean.TYPE))
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context, libName}, null, patchRedirect, true, 8531, new Class[]{Context.class, String.class}, Boolean.TYPE)).booleanValue();
        if (loadedLibraries.contains(libName)) {// 已经加载过了

            return true;
        }
        // getLibFile goes through getLibDir, which recreates private_lib_so if it is missing
        // before the exists check runs.
        File file = getLibFile(context, libName);
        // A file that already exists is loaded as it is. Extraction happens when the file is
        // absent or older than the installed APK.
        if (!file.exists() || file.lastModified() < new File(context.getApplicationInfo().sourceDir).lastModified()) {// 如果还没解压so包，就先解压

            if (!unpackLibrary(context, libName)) {
                return false;
            }
        }
        try {
            // UnsatisfiedLinkError is an Error, not an Exception, so it needs its own catch. Both
            // failure paths return false and leave the name out of loadedLibraries.
            System.load(file.getAbsolutePath());
            loadedLibraries.add(libName);
            return true;
        } catch (Exception e) {
            Logger2.error("LibraryLoader", "loadLibraryUnNormal : ", e);
            return false;
        } catch (UnsatisfiedLinkError e) {
            Logger2.error("LibraryLoader", "loadLibraryUnNormal : " + e);
            return false;
        }
    }

    /**
     * Returns the private_lib_so folder under the app's internal files directory and creates it
     * when it is absent. unpackLibrary relies on this to bring the folder back after
     * deleteLibFiles removes it.
     */
    private static File getLibDir(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, patchRedirect, true, 8532, new Class[]{Context.class}, File.class))
            return (File) PatchProxy.accessDispatch(new Object[]{context}, null, patchRedirect, true, 8532, new Class[]{Context.class}, File.class);
        File dir = new File(context.getFilesDir(), "private_lib_so");
        if (!dir.exists()) {// 创建名为private_lib_so目录
            dir.mkdirs();
        }

        return dir;
    }

    private static File getLibFile(Context context, String libName) {
        if (PatchProxy.isSupport(new Object[]{context, libName}, null, patchRedirect, true, 8533, new Class[]{Context.class, String.class}, File.class))
            return (File) PatchProxy.accessDispatch(new Object[]{context, libName}, null, patchRedirect, true, 8533, new Class[]{Context.class, String.class}, File.class);
        // System.mapLibraryName turns a bare name into the platform file name, for example "foo"
        // into "libfoo.so" on Android. The same mapped name is used for the extracted file and for
        // the APK entry.
        String fileName = System.mapLibraryName(libName);
        return new File(getLibDir(context), fileName);
    }

    private static boolean unpackLibrary(Context context, String libName) {
        if (PatchProxy.isSupport(new Object[]{context, libName}, null, patchRedirect, true, 8534, new Class[]{Context.class, String.class}, Boolean.TYPE))
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context, libName}, null, patchRedirect, true, 8534, new Class[]{Context.class, String.class}, Boolean.TYPE)).booleanValue();
        File libDir = getLibDir(context);// 应用files目录下的private_lib_so目录

        // Because the directory is cleared first, only the library being unpacked is left
        // afterwards. Unpacking a second name deletes the first name's file, which is extracted
        // again the next time its exists check fails.
        deleteLibFiles(libDir);// 删除目录下的所有文件
        ZipFile apkFile = null;
        InputStream input = null;
        FileOutputStream output = null;
        boolean result;
        try {
            ApplicationInfo appInfo = context.getApplicationInfo();
            // 打开安装包apk文件，so都在这个文件中
            apkFile = new ZipFile(new File(appInfo.sourceDir), 1);
            // Entries are looked up as lib/<ABI>/<mapped name>. For example, with Build.CPU_ABI
            // armeabi-v7a and "foo", the entry is lib/armeabi-v7a/libfoo.so.
            String entryName = "lib/" + Build.CPU_ABI + "/" + System.mapLibraryName(libName);
            // 获取对应的so文件条目  注意是ZipEntry
            ZipEntry entry = apkFile.getEntry(entryName);
            if (entry == null) {
                Logger2.error("LibraryLoader", appInfo.sourceDir + " doesn't have file " + entryName);
                // The fallback cuts the ABI at its first dash, so armeabi-v7a becomes armeabi and
                // the lookup is lib/armeabi/libfoo.so. With no dash (index -1), or a dash as the
                // first character, the full ABI is kept and the retry looks up the same entry.
                int dashIndex = Build.CPU_ABI.indexOf('-');
                String fallbackName = "lib/" + Build.CPU_ABI.substring(0, dashIndex > 0 ? dashIndex : Build.CPU_ABI.length()) + "/" + System.mapLibraryName(libName);
                entry = apkFile.getEntry(fallbackName);
                if (entry == null) {// 如果还没找到就退出
                    Logger2.error("LibraryLoader", appInfo.sourceDir + " doesn't have file " + fallbackName);
                    apkFile.close();
                    // With neither entry present, the directory is cleared again and false is
                    // returned, so loadLibrary stops before System.load.
                    deleteLibFiles(libDir);
                    result = false;
                    return result;
                }
            }
            File libFile = getLibFile(context, libName);// 解压的目标文件

            Logger2.info("LibraryLoader", "Extracting native libraries into : " + libFile.getAbsolutePath());
            // createNewFile returns false if the file already exists, and that ends the unpack
            // with false.
            if (!libFile.createNewFile()) {// 创建目标文件，失败则退出
                result = false;
                return result;
            }

            byte[] buffer = new byte[16384];
            input = apkFile.getInputStream(entry);
            output = new FileOutputStream(libFile);

            int read;
            // Copies in 16384-byte chunks until read returns zero or less.
            while ((read = input.read(buffer)) > 0) {// 把ZipEntry内容拷贝到文件中
                output.write(buffer, 0, read);
            }
            FileUtils.setPermissions(libFile.getAbsolutePath(), 493, -1, -1);
            result = true;
            return result;
        } catch (IOException e) {// 出现异常记录日志
            Logger2.error("LibraryLoader", "Failed to unpack native libraries : ", e);
            deleteLibFiles(libDir);
        } catch (NoSuchMethodError e) {// 打印异常
            e.printStackTrace();
            result = false;
            return result;
        } finally {// 关闭资源
            try {
                if (output != null) {
                    output.close();
                }
                if (input != null) {
                    input.close();
                }
                if (apkFile != null) {
                    apkFile.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        return false;
    }

    /**
     * Deletes each direct child of dir and then dir itself, logging each delete that returns
     * false. listFiles gives null for a missing directory, which skips the loop, and any exception
     * is logged rather than thrown.
     */
    private static void deleteLibFiles(File dir) {
        if (PatchProxy.isSupport(new Object[]{dir}, null, patchRedirect, true, 8535, new Class[]{File.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dir}, null, patchRedirect, true, 8535, new Class[]{File.class}, Void.TYPE);
        } else {
            try {
                File[] files = dir.listFiles();
                if (files != null) {
                    int count = files.length;
                    for (int i = 0; i < count; i++) {
                        File child = files[i];
                        if (!child.delete()) {
                            Logger2.error("LibraryLoader", "Failed to remove : " + child.getAbsolutePath());
                        }
                    }
                }
                if (!dir.delete()) {
                    Logger2.warn("LibraryLoader", "Failed to remove : " + dir.getAbsolutePath());
                }
            } catch (Exception e) {
                Logger2.error("LibraryLoader", "Failed to remove old libs : ", e);
            }
        }
    }
}
