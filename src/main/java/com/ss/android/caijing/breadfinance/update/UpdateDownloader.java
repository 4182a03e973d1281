/*
 * Downloads a URL into a file over HttpURLConnection in up to 4 attempts, resuming after a failed
 * read with an HTTP Range request from the bytes already written. The first response sets the
 * expected size from Content-Length, or -1 for chunked transfer, and is reported to
 * UpdateHelper.onDownloadStart; each written buffer is reported to onDownloadProgress. The
 * volatile cancelled flag is checked between steps, and the result is a boolean with the last
 * error placed in the caller's array.
 */
package com.ss.android.caijing.breadfinance.update;

import android.content.Context;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.common.util.NetworkUtils2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateDownloader {
   public static ChangeQuickRedirect quickRedirect;
   final UpdateHelper helper;
   final Context context;
   /**
    * Volatile so a value set from another thread is seen by the loop; it is read before each
    * response, after it, and after each buffer.
    */
   volatile boolean cancelled;

   public UpdateDownloader(UpdateHelper helper, Context context) {
      this.helper = helper;
      this.context = context;
      cancelled = false;
   }

   /**
    * Returns true only when the stream ends with the byte count matching Content-Length, or with
    * no length to check. errors is optional; its first slot receives the last error, even on
    * success when an earlier attempt failed.
    */
   boolean download(String url, String path, boolean background, Exception[] errors) {
      if(PatchProxy.isSupport(new Object[]{url, path, Byte.valueOf((byte)(background?1:0)), errors}, this, quickRedirect, false, 8314, new Class[]{String.class, String.class, Boolean.TYPE, Exception[].class}, Boolean.TYPE)) {
         return ((Boolean)PatchProxy.accessDispatch(new Object[]{url, path, Byte.valueOf((byte)(background?1:0)), errors}, this, quickRedirect, false, 8314, new Class[]{String.class, String.class, Boolean.TYPE, Exception[].class}, Boolean.TYPE)).booleanValue();
      }
      Exception lastError = null;
      HttpURLConnection connection = null;
      FileOutputStream out = null;
      try {
         byte[] buffer = new byte[4096];
         File file = new File(path);
         // Any bytes already at path are discarded, and resumed ranges are written after the bytes of this call.
         out = new FileOutputStream(file, false);
         // Every pass of the loop opens a new connection with 6-second connect and read timeouts;
         // a cancel seen before the request ends the loop without using an attempt.
         int attempts = 0;
         int downloaded = 0;
         int total = 0;
         boolean success = false;
         // up to 4 attempts; later attempts resume with a Range header
         attempt:
         while(attempts < 4) {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setInstanceFollowRedirects(true);
            connection.setConnectTimeout(6000);
            connection.setReadTimeout(6000);
            if(cancelled) {
               break;
            }
            attempts++;
            // After 10000 bytes are written, the next request asks for "bytes=10000-" so the file
            // continues where it stopped.
            if(downloaded > 0) {
               connection.addRequestProperty("Range", "bytes=" + downloaded + "-");
            }
            int responseCode;
            try {
               responseCode = connection.getResponseCode();
            } catch(IOException e) {
               lastError = e;
               // An IOException is retried only while the device has a network; without one, or on
               // any other exception, the download stops.
               if(NetworkUtils2.isNetworkAvailable(context)) {
                  connection.disconnect();
                  continue;
               }
               break;
            } catch(Exception e) {
               lastError = e;
               break;
            }
            if(cancelled) {
               break;
            }
            // A fresh request must answer 200 and a resumed one 206; a 200 to a Range request
            // would resend the file from the start and duplicate bytes.
            if(downloaded == 0 && responseCode != 200 || downloaded > 0 && responseCode != 206) {
               Log.w("UpdateDownloader", "download failed with code " + responseCode);
               break;
            }
            // The size is read only from the first response; a Transfer-Encoding other than
            // chunked, or no Content-Length without any Transfer-Encoding, aborts. A non-numeric
            // Content-Length throws into the outer catch.
            if(downloaded == 0) {
               String transferEncoding = connection.getHeaderField("Transfer-Encoding");
               String contentLength;
               if(transferEncoding == null) {
                  contentLength = connection.getHeaderField("Content-Length");
                  if(contentLength != null) {
                     total = Integer.parseInt(contentLength);
                  }
               } else {
                  total = -1;
                  contentLength = null;
               }
               if(contentLength == null && (transferEncoding == null || !transferEncoding.equalsIgnoreCase("chunked"))) {
                  Log.w("UpdateDownloader", "can not know content length, give up");
                  break;
               }
               helper.onDownloadStart(total, "", background);
            }
            InputStream input;
            try {
               input = connection.getInputStream();
            } catch(IOException e) {
               lastError = e;
               if(NetworkUtils2.isNetworkAvailable(context)) {
                  Log.d("UpdateDownloader", "IOException when getting enttity for " + url + ": " + lastError);
                  connection.disconnect();
                  continue;
               }
               break;
            }
            // A read error closes this stream and starts the next attempt, which resumes from
            // downloaded.
            while(true) {
               int read;
               try {
                  read = input.read(buffer);
               } catch(IOException e) {
                  Log.d("UpdateDownloader", "read failed");
                  try {
                     input.close();
                  } catch(Exception ignored) {
                  }
                  connection.disconnect();
                  lastError = e;
                  continue attempt;
               }
               if(read == -1) {
                  // The size check applies only when total is positive, so chunked downloads
                  // succeed on any end of stream.
                  if(total > 0 && total != downloaded) {
                     Log.w("UpdateDownloader", "content length mismatch");
                  } else {
                     success = true;
                  }
                  connection.disconnect();
                  break attempt;
               }
               downloaded += read;
               try {
                  out.write(buffer, 0, read);
               } catch(Exception e) {
                  lastError = e;
                  Log.w("UpdateDownloader", "can not write data: " + lastError);
                  connection.disconnect();
                  break attempt;
               }
               // Stops once more than 52428800 bytes (50 × 1024 × 1024) are written.
               if(downloaded > 52428800L) {
                  Log.w("UpdateDownloader", "exceed max_apk_size: " + downloaded);
                  connection.disconnect();
                  break attempt;
               }
               if(cancelled) {
                  connection.disconnect();
                  break attempt;
               }
               helper.onDownloadProgress(downloaded, total);
            }
         }
         // On failure the file is deleted; out is set to null first so the catch below does not
         // close it twice.
         out.close();
         if(success) {
            if(errors != null && errors.length > 0 && lastError != null) {
               errors[0] = lastError;
            }
            return true;
         }
         out = null;
         file.delete();
         if(errors != null && errors.length > 0 && lastError != null) {
            errors[0] = lastError;
         }
         return false;
      } catch(Exception e) {
         Log.w("UpdateDownloader", "download exception: " + e);
         if(errors != null && errors.length > 0) {
            errors[0] = e;
         }
         if(out != null) {
            try {
               out.close();
            } catch(Exception ignored) {
            }
         }
         return false;
      } catch(Throwable t) {
         if(errors != null && errors.length > 0 && lastError != null) {
            errors[0] = lastError;
         }
         if(out != null) {
            try {
               out.close();
            } catch(Exception ignored) {
            }
         }
         throw t;
      } finally {
         if(connection != null) {
            try {
               connection.disconnect();
            } catch(Exception ignored) {
            }
         }
      }
   }
}
