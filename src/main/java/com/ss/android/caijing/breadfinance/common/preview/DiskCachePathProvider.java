/*
 * Builds the disk path where an image URL's cached file is looked up. The URL's UTF-8 bytes are
 * hashed with SHA-256, the digest is turned into lowercase hex, and ".0" is appended to form the
 * file name. That name goes under Glide's photo cache directory, or under a fixed data path whose
 * package name depends on the beta build flag when no context is held. getInstance hands out one
 * shared object that keeps the context from its first call. Each method except the constructor
 * first lets PatchProxy dispatch to a hot patch and returns that result.
 */
package com.ss.android.caijing.breadfinance.common.preview;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.breadfinance.utils.BuildTypeUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DiskCachePathProvider {

    public static ChangeQuickRedirect quickRedirect;
    private Context context;
    /**
     * Created lazily by getInstance; volatile so the double-checked lock there publishes a fully
     * built object to other threads.
     */
    private static volatile DiskCachePathProvider instance;

    public DiskCachePathProvider(Context context){
        this.context = context;
    }

    public String getCachePath(String url) {
        // Both start empty: if hashing throws, filename stays empty and the path still ends in
        // "/.0".
        String path = "";
        String filename = "";
        if(PatchProxy.isSupport(new Object[]{url}, this, quickRedirect, false, 2446, new Class[]{String.class}, String.class)){
            return (String)PatchProxy.accessDispatch(new Object[]{url}, this, quickRedirect, false, 2446, new Class[]{String.class}, String.class);
        }else if (url == null || url.equals("")) {
            return "";
        }

        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(url.getBytes("UTF-8"));
            filename = toHexString(digest.digest());

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (context != null) {
                // The string concatenation needs the cache directory to be known; a Glide failure
                // here is caught below.
                path = Glide.getPhotoCacheDir(context) + "/" + filename +".0";
            } else {
                // Default image disk cache location when no context is available
                path = "/data/user/0/" + (BuildTypeUtils.isBetaPack()
                        ? "com.ss.android.caijing.breadfinance" + ".beta" : "com.ss.android.caijing.breadfinance")
                        + "/cache/image_manager_disk_cache/" + filename + ".0";
            }
        } catch (Exception e) {
            // Any failure while building the path gives "" rather than a partial path.
            e.printStackTrace();
            return "";
        }
        return path;
    }

    private static String toHexString(byte[] keyData) {
        if(PatchProxy.isSupport(new Object[]{keyData}, null, quickRedirect, true, 2447, new Class[]{byte[].class}, String.class)){
            return (String)PatchProxy.accessDispatch(new Object[]{keyData}, null, quickRedirect, true, 2447, new Class[]{byte[].class}, String.class);

        }else{
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < keyData.length; i++) {
                // Masking with 0xFF maps the signed byte to 0..255. For example, byte -1 gives
                // "ff" and byte 10 gives "a", which the check below pads to "0a". Every byte
                // therefore takes two characters, so a 32-byte SHA-256 digest yields 64.
                String hex = Integer.toHexString(0xFF & keyData[i]);
                if (hex.length() == 1) {
                    hexString.append('0');
                }
                hexString.append(hex);
            }
            return hexString.toString();
        }
    }

    /**
     * Once the instance exists, the context passed to later calls is ignored.
     */
    public static DiskCachePathProvider getInstance(Context context){
        if(PatchProxy.isSupport(new Object[]{context}, null, quickRedirect, true, 2448, new Class[]{Context.class}, DiskCachePathProvider.class)){
            return (DiskCachePathProvider)PatchProxy.accessDispatch(new Object[]{context}, null, quickRedirect, true, 2448, new Class[]{Context.class}, DiskCachePathProvider.class);
        }else if(instance == null){
            synchronized(DiskCachePathProvider.class){
                if(instance == null){
                    instance = new DiskCachePathProvider(context);
                }

                return instance;
            }
        }else{
            return instance;
        }
    }
}
