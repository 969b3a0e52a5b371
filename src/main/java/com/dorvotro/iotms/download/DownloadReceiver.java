/*
 * Listens for download-complete broadcasts and, for the one download id it was created with, opens
 * the finished file as an Android package so it can be installed.
 */
package com.dorvotro.iotms.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Waits for one download to complete and then opens the downloaded package for install.
 */
public class DownloadReceiver extends BroadcastReceiver {

    private final long mDownloadId;

    public DownloadReceiver(long downloadId) {
        mDownloadId = downloadId;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Defaults to -1 when the extra is missing, so such broadcasts are ignored unless
        // mDownloadId is -1.
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        if (id != mDownloadId) {
            return;
        }
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // null when the download failed
        Uri uri = dm.getUriForDownloadedFile(id);
        if (uri != null) {
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setDataAndType(uri, "application/vnd.android.package-archive");
            // NEW_TASK is needed to start an activity from a receiver's context; the read grant
            // lets the handling app open the content URI.
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(install);
        }
    }
}
