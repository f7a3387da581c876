/*
 * Downloads one URL into the app's external Downloads folder through the system DownloadManager
 * and reports the outcome to an optional listener. download() builds the request. If the target
 * file already exists it reports onRepeat and stops; otherwise it enqueues the request and
 * registers a receiver for the completion broadcast. The receiver looks up the stored downloadId,
 * calls onSuccess or onFailed, and unregisters itself. A typical call chains
 * setListener(...).download(); the static openFile hands a finished file to another app through
 * the FileProvider, with getMIMEType picking the type.
 */
package com.talvivan.www.subjects.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

public class AndroidDownloadManager {

    private Context context;
    private String url;
    private String name;
    /**
     * Set by enqueue in download(). Every completion broadcast, for any download, makes the
     * receiver query this id.
     */
    private long downloadId;
    private DownloadManager downloadManager;

    /**
     * Set in download() and passed to onRepeat and onSuccess; null until download() has run.
     */
    private File file;
    private String path;
    private DownloadManagerListener listener;

    public AndroidDownloadManager(Context context, String url) {
        // The file name is derived from the URL by getFileNameByUrl.
        this(context, url, getFileNameByUrl(url));
    }

    public AndroidDownloadManager(Context context, String url, String name){
        this.context=context;
        this.url=url;
        this.name=name;
    }

    /**
     * Returns this so it can be chained before download(); with a null listener every callback is
     * skipped.
     */
    public AndroidDownloadManager setListener(DownloadManagerListener listener) {
        this.listener = listener;
        return this;
    }

    public void download() {

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setAllowedOverRoaming(false);                                              //漫游网络是否可以下载
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);     //通知栏显示

        request.setTitle(name);
        request.setDescription("文件正在下载中......");
        request.setVisibleInDownloadsUi(true);

        // Files go under the app-specific external directory for downloads, which is removed
        // together with the app.
        file = new File(context.  getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name);
        request.setDestinationUri(Uri.fromFile(file));
        path = file.getAbsolutePath();

        // Any existing file with the same name counts as already downloaded, whatever its content:
        // onRepeat gets it and no new download is queued.
        if ( fileIsExists(path)){
            if (listener != null)
                listener.onRepeat(file);
        }else {

            // The MIME type is guessed from the URL's extension and is null when the extension is
            // unknown.
            request.setMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url)));
            if (downloadManager == null) {
                downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            }
            if (downloadManager != null) {
                if (listener != null)
                    listener.onPrepare();
                downloadId = downloadManager.enqueue(request);
                // The receiver is registered after enqueue, so downloadId is already set when a
                // broadcast is handled.
                context.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            }
        }
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // The query by downloadId, not the broadcast itself, decides what gets reported.
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            Cursor c = downloadManager.query(query);
            if (c.moveToFirst()) {
                int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                // Only success and failure unregister the receiver. Other statuses leave it
                // registered.
                switch (status) {
                    case DownloadManager.STATUS_SUCCESSFUL:
                        if (listener != null)
                            listener.onSuccess(file,path);
                        context.unregisterReceiver(receiver);
                        break;
                    case DownloadManager.STATUS_FAILED:
                        if (listener != null)
                            listener.onFailed(new Exception("下载失败"));
                        context.unregisterReceiver(receiver);
                        break;
                }
            } else {
                // No row for the id unregisters the receiver without calling the listener.
                context.unregisterReceiver(receiver);
            }
            c.close();
        }
    };
    // 判断文件是否存在
    public boolean fileIsExists(String path){
        // Returns true only when the path exists; an exception while checking counts as absent.
        try{
            File f=new File(path);
            if(!f.exists()){
                return false;
            }

        }catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 根据文件的后缀名返回文件的MIME类型
     *
     * @param file 文件
     * @return 返回获取的file的MIME类型
     */
    private static String getMIMEType(File file) {
        String type = "*";
        String fName = file.getName();
        //获取文件的后缀名
        String end = fName.substring(fName.lastIndexOf(".") + 1, fName.length()).toLowerCase();
        if (end.equals("m4a") || end.equals("mp3") || end.equals("mid") || end.equals("xmf") || end.equals("ogg") || end.equals("wav")) {
            type = "audio";
        } else if (end.equals("3gp") || end.equals("mp4")) {
            type = "video";
        } else if (end.equals("jpg") || end.equals("gif") || end.equals("png") || end.equals("jpeg") || end.equals("bmp")) {
            type = "image";
        } else if (end.equals("apk")) {
            type = "application/vnd.android.package-archive";
        }
        // apk 已是完整类型，其余类型补上通配的子类型
        return end.equals("apk") ? type : type + "/*";
    }

    /**
     * 根据文件路径用系统应用打开文件
     *
     * @param mContext
     * @param imgPath  文件
     */
    public static void openFile(Context mContext, File imgPath) {
        // NEW_TASK lets a non-Activity context start the viewer, which reads the file through the
        // app's FileProvider with the read grant.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setAction(Intent.ACTION_VIEW);
        String type = getMIMEType(imgPath);
        // The authority must match the provider declared in the manifest, and the file must lie
        // under a path that provider exposes; otherwise getUriForFile throws
        // IllegalArgumentException.
        intent.setDataAndType(FileProvider.getUriForFile(mContext, "com.talvivan.www.subjects.fileprovider", imgPath), type);
        mContext.startActivity(intent);
    }

    /**
     * 获取下载链接中的文件名以及格式,获取类似 xxxx.mp3
     */
    private final static String getFileNameByUrl(String url){
        // Example: "a/b/song.mp3?v=2" gives "song.mp3". A URL ending in "/" gives an empty name,
        // and one with no "/" is kept whole up to any "?".
        // 有些下载链接会带 参数等
        int end = url.indexOf("?")==-1?url.length():url.indexOf("?");
        String fullName = url.substring(0,end);
        int start = fullName.lastIndexOf("/")+1;
        return fullName.substring(start);
    }
}
