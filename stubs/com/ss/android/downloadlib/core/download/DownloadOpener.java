// Stands in for the maker's download SDK opener: hands a finished package to the system installer.
package com.ss.android.downloadlib.core.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ss.android.download.api.model.DownloadInfo;

import java.io.File;

public class DownloadOpener {
    public static void open(Context context, long id, int flags) {
        DownloadInfo info = DownloadManager.getInstance(context).getDownloadInfo(String.valueOf(id));
        if (info == null || info.path == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(info.path)), "application/vnd.android.package-archive");
        intent.addFlags(flags);
        context.startActivity(intent);
    }
}
