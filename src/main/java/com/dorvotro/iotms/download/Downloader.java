/*
 * Starts an Android DownloadManager download for a URL unless the download with the given id is
 * still running, and shows a toast in either case. When it does start one, it queues the request
 * with the system download manager. It then registers a DownloadReceiver for the download-complete
 * broadcast on the application context, passing it the newly queued id.
 */
package com.dorvotro.iotms.download;

import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;

import com.dorvotro.iotms.application.CustomApplication;
import com.dorvotro.iotms.utils.ToastUtils;

public class Downloader {

    /**
     * 下载更新包
     *
     * @param url 下载链接
     */
    public void downLoadUrl(String url, long downloadId, String appName) {
        // The query matches only the given id and only while its status is running, so any
        // returned row means that download is still in progress.
        DownloadManager.Query query = new DownloadManager.Query();
        //在下载队列中的筛选出下载中的数据
        query.setFilterById(downloadId);
        //过滤正在下载的条件
        query.setFilterByStatus(DownloadManager.STATUS_RUNNING);
        //获取系统的下载管理器服务
        DownloadManager dm = (DownloadManager) CustomApplication.get().
                getSystemService(Context.DOWNLOAD_SERVICE);
        //获取返回结果
        Cursor cursor = dm.query(query);
        // The cursor is only checked for a first row and is closed right away, before either
        // branch runs.
        boolean running = cursor.moveToNext();
        cursor.close();
        //查询是否含有下载ID
        if (running) {
            //如果有正在下载任务，提示正在下载
            ToastUtils.show("正在下载");
        } else {
            //没有下载任务，提示开始下载
            ToastUtils.show("开始下载");
            //创建网络请求
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            //设置允许使用的网络类型，这里是移动网络和wifi均可
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
            //显示下载界面
            request.setVisibleInDownloadsUi(true);
            //设置下载的标题
            request.setTitle(appName);
            // VISIBILITY_VISIBLE shows the notification while the download is in progress. The
            // file name is then taken from the text after the URL's last slash: ".../pkg/app.apk"
            // gives "app.apk", and a URL with no slash gives -1 + 1 = 0, so the whole URL is used.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            //设置下载的路径
            request.setDestinationInExternalFilesDir(CustomApplication.get(),null,
                    url.substring(url.lastIndexOf("/") + 1));
            //将下载请求加入下载队列
            long dId = dm.enqueue(request);
            //注册广播接收者，监听下载状态
            registerDownloadReceiver(dId);
        }
    }

    /**
     * 注册一个广播接收者
     * 接收下载完成状态的广播
     */
    private void registerDownloadReceiver(long dId) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // Each started download registers its own receiver instance, holding that download's id,
        // on the application context rather than on a caller's context.
        CustomApplication.get().registerReceiver(new DownloadReceiver(dId), filter);
    }

}
