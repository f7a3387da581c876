// Stand-in for the update dialog library (com.boge.update): downloads the new package through OkHttp, reports progress to its
// listener and in a notification, and hands the finished file to the package installer.
package com.boge.update.widget;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadDialog {

    /** The download failed; the message says why. */
    public static final int STATE_FAILED = 2;
    /** The download finished; the message is the path of the file. */
    public static final int STATE_FINISHED = 3;

    private static final String CHANNEL_ID = "download";
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Context context;
    private final Builder builder;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Call call;
    private boolean running;
    private int lastProgress = -1;

    private DownloadDialog(Builder builder) {
        this.builder = builder;
        this.context = builder.context.getApplicationContext();
    }

    /** Starts the download unless one is running. */
    public void start() {
        if (running) {
            return;
        }
        Request request;
        try {
            request = new Request.Builder().url(builder.url).build();
        } catch (IllegalArgumentException e) {
            mainHandler.post(() -> builder.listener.callback(STATE_FAILED, "bad url: " + builder.url));
            return;
        }
        running = true;
        notifyProgress(0);
        call = CLIENT.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(call, STATE_FAILED, String.valueOf(e.getMessage()), null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        finish(call, STATE_FAILED, "HTTP " + response.code(), null);
                        return;
                    }
                    File file = save(body);
                    finish(call, STATE_FINISHED, file.getAbsolutePath(), file);
                } catch (IOException e) {
                    finish(call, STATE_FAILED, String.valueOf(e.getMessage()), null);
                }
            }
        });
    }

    /** Stops a running download and removes its notification. */
    public void cancel() {
        if (running) {
            running = false;
            call.cancel();
            NotificationManagerCompat.from(context).cancel(builder.notifyId);
        }
    }

    /** True while a download runs. */
    public boolean isBindingService() {
        return running;
    }

    private File save(ResponseBody body) throws IOException {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        String name = Uri.parse(builder.url).getLastPathSegment();
        File file = new File(dir, TextUtils.isEmpty(name) ? "update.apk" : name);
        long total = body.contentLength();
        long read = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
                read += count;
                if (total > 0) {
                    final int progress = (int) (read * 100 / total);
                    mainHandler.post(() -> reportProgress(progress));
                }
            }
        }
        return file;
    }

    private void reportProgress(int progress) {
        if (!running || progress == lastProgress) {
            return;
        }
        lastProgress = progress;
        notifyProgress(progress);
        builder.listener.onDownloading(progress);
    }

    private void finish(Call finishedCall, int state, String message, File file) {
        mainHandler.post(() -> {
            if (!running || finishedCall != call) {
                return;
            }
            running = false;
            NotificationManagerCompat.from(context).cancel(builder.notifyId);
            builder.listener.callback(state, message);
            if (file != null) {
                install(file);
            }
        });
    }

    /** Opens the installer when the app's FileProvider (authority "<package>.fileprovider") serves the file. */
    private void install(File file) {
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (IllegalArgumentException e) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    private void notifyProgress(int progress) {
        if (!builder.showNotification) {
            return;
        }
        String title = TextUtils.isEmpty(builder.notifyTitle) ? "Download" : builder.notifyTitle;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(builder.notificationIcon)
                .setContentTitle(title)
                .setContentText(progress + "%")
                .setProgress(100, progress, false)
                .setOnlyAlertOnce(true)
                .setOngoing(true);
        if (builder.clazz != null) {
            Intent intent = new Intent(context, builder.clazz);
            notification.setContentIntent(PendingIntent.getActivity(context, builder.notifyId, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        NotificationManagerCompat.from(context).notify(builder.notifyId, notification.build());
    }

    public static class Builder {
        private final Context context;
        private final String url;
        private final boolean showNotification;
        private int notifyId;
        private int notificationIcon = android.R.drawable.stat_sys_download;
        private String notifyTitle;
        private Class<?> clazz;
        private DownlaodListener listener;

        /** showNotification: whether the progress also shows as a notification. */
        public Builder(Context context, String url, boolean showNotification) {
            this.context = context;
            this.url = url;
            this.showNotification = showNotification;
        }

        public Builder notifyId(int notifyId) {
            this.notifyId = notifyId;
            return this;
        }

        public Builder notificationIcon(int notificationIcon) {
            this.notificationIcon = notificationIcon;
            return this;
        }

        public Builder notifyTitle(String notifyTitle) {
            this.notifyTitle = notifyTitle;
            return this;
        }

        /** The activity that a tap on the notification opens. */
        public Builder setClass(Class<?> clazz) {
            this.clazz = clazz;
            return this;
        }

        public Builder setDownloadListener(DownlaodListener listener) {
            this.listener = listener;
            return this;
        }

        public DownloadDialog build() {
            return new DownloadDialog(this);
        }
    }
}
