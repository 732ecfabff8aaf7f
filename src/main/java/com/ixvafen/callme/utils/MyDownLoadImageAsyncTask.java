/*
 * Downloads one emotion image through the system DownloadManager into an "image" cache folder. The
 * file is named by classId plus the extension found in the URL. doInBackground resolves the URL
 * and calls downloadByDownloadManager, which enqueues the request, stores its id, and then blocks
 * the worker thread in getDownloadProgress until the download finishes or fails. remove can be
 * called from another thread to cancel the download and end the polling loop through the volatile
 * flag.
 */
package com.ixvafen.callme.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.ixvafen.callme.base.BaseApp;
import com.ixvafen.callme.beans.EmotionBean;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Description:下载表情类
 */
public class MyDownLoadImageAsyncTask extends AsyncTask<Integer, Integer, String> {
    /**
     * Starts at 0. It is set to -1 once the download reaches 100 percent, so that remove then
     * skips manager.remove.
     */
    private long currentDownloadID;
    /**
     * Volatile so that a remove call on another thread is seen by the polling loop on the worker
     * thread.
     */
    private volatile boolean idDownloading = true;
    public EmotionBean videoBean;
    private Context mContext = BaseApp.getContext();

    public MyDownLoadImageAsyncTask(EmotionBean emotionBean) {
        this.videoBean = emotionBean;
    }

    @Override
    protected String doInBackground(Integer... params) {
        // Runs the whole download on the worker thread, blocking until it completes, fails or
        // remove() is called. Needs at least one parameter, which is returned as a string.
        downloadByDownloadManager(mContext, TextUtil.getImagePaths(videoBean.name));
        return String.valueOf(params[0].intValue());
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    public void downloadByDownloadManager(Context context, String url) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url.toString()));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        //下载的文件路径
        String urlFormat = PublicMethodUtils.regGetFileFormat(url);
        // Keeps everything from the last '.' of the returned format. Example: classId 7 and
        // "a.gif" give "7.gif". A result with no '.' makes substring(-1) throw.
        String nameFormat = videoBean.classId + urlFormat.substring(urlFormat.lastIndexOf("."));
        FileUtils.createFile(mContext);
        //保存在自定义目录
        request.setDestinationUri(Uri.fromFile(new File(getDiskCacheDir(context), nameFormat)));

        // get download service and enqueue file
        final DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        currentDownloadID = manager.enqueue(request);

        Log.e("e", "DownloadManager start downloading ---------");
        getDownloadProgress(manager, currentDownloadID, nameFormat);
    }

    // 轮询下载进度，直到下载完成或被取消
    public void getDownloadProgress(DownloadManager manager, long currentDownloadID, String nameFormat) {
        // Polls every 500 ms until 100 percent or until remove() clears idDownloading. A download
        // that is still pending keeps this looping until then; a failed or missing one ends it.
        while (idDownloading) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(currentDownloadID);
            Cursor c = manager.query(query);
            if (c.moveToFirst()) {
                final int total = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                final int downloaded = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                if (c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_FAILED) {
                    c.close();
                    break;
                }
                // 100L makes the product a long, so large byte counts can't overflow an int.
                // Example: 512000 of 1024000 gives 50. While the size is still unknown,
                // DownloadManager reports -1 for the total, so percent is not 100 and polling goes
                // on.
                int percent = (int) (downloaded * 100L / total);
                if (percent == 100) {
                    this.currentDownloadID = -1;
                    c.close();
                    break;
                } else {
                    try {
                        Thread.sleep(500);    //每隔half秒监测一次
                    } catch (InterruptedException e) {
                        StringWriter errors = new StringWriter();
                        e.printStackTrace(new PrintWriter(errors, true));
                        // Restores the interrupt flag that catching InterruptedException cleared,
                        // so the caller can still see it.
                        Thread.currentThread().interrupt();
                        c.close();
                        break;
                    }
                }
            } else {
                c.close();
                break;
            }
            c.close();
        }
    }

    public String getDiskCacheDir(Context context) {
        String cachePath;
        // Uses the app's external cache when storage is mounted or built in, and otherwise the
        // internal cache; both get "/image" appended.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            //外存存在，外存缓存
            cachePath = context.getExternalCacheDir().getPath() + "/image";
        } else {
            //外存不存在，就内存缓存
            cachePath = context.getCacheDir().getPath() + "/image";
        }
        return cachePath;
    }

    /**
     * Removing the download also deletes its partial file in DownloadManager. Clearing the flag
     * ends the polling loop on its next check.
     */
    public void remove(Context context) {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (this.currentDownloadID >= 0) {
            manager.remove(currentDownloadID);
        }
        idDownloading = false;
    }
}
