/*
 * Downloads an APK on a background thread into the app's files directory and reports back through
 * a Handler. Message 1 moves the progress bar, message 2 dismisses the dialog and opens the system
 * installer, and message 3 shows an error toast. The worker thread writes progress and apkFile and
 * reads cancelled, all of which it shares with the handler and callers.
 */
package app.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AppUpdater {

    // 应用程序Context
    public Context context;
    public ProgressBar progressBar;
    public AlertDialog dialog;

    public String url;
    public int progress;
    /**
     * Setting this stops the loop after the current chunk. No completion or error message follows,
     * and the partial file is left in place.
     */
    public boolean cancelled = false;
    public File apkFile;

    public AppUpdater(Context context) {
        this.context = context;
    }

    public void startUpdate(ProgressBar progressBar, AlertDialog dialog, String url) {
        this.url = url;
        this.progressBar = progressBar;
        this.dialog = dialog;
        startDownload();
    }

    /**
     * 开始下载
     */
    public void startDownload() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    //创建url对象
                    URL downloadUrl = new URL(AppUpdater.this.url);
                    //拿到连接对象
                    HttpURLConnection conn = (HttpURLConnection) downloadUrl.openConnection();
                    conn.connect();

                    int length = conn.getContentLength();
                    //拿到输入流对象
                    InputStream is = conn.getInputStream();
                    //应用私有目录，别的应用无法在下载与安装之间替换安装包
                    File dir = new File(context.getFilesDir(), "updateAPK");
                    if (!dir.exists()) {
                        dir.mkdir();
                    }

                    // The file name is fixed, so each download replaces the previous one;
                    // FileOutputStream truncates any existing content.
                    File file = new File(dir, "kyj.apk");
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    FileOutputStream fos = new FileOutputStream(file);
                    apkFile = file;
                    //已读取的文件长度
                    int count = 0;
                    //声明缓冲区
                    byte[] buffer = new byte[1024];
                    // Each pass reads up to 1024 bytes. Progress is count*100/length: for example,
                    // 512 of 2048 bytes gives 25.
                    do {
                        //读写输入输出流
                        int readNum = is.read(buffer);
                        //累计读取的文件长度
                        count += Math.max(readNum, 0);
                        //计算进度条位置
                        progress = (int) (((float) count / length) * 100);
                        //更新进度
                        handler.sendEmptyMessage(1);
                        // A read of zero or fewer bytes counts as the end. The streams are closed
                        // here, and message 2 starts the install.
                        if (readNum <= 0) {
                            fos.flush();
                            fos.close();
                            is.close();
                            //下载完成提示安装
                            handler.sendEmptyMessage(2);
                            break;
                        }
                        //写入文件
                        fos.write(buffer, 0, readNum);
                    } while (!cancelled);//取消时停止下载
                } catch (Exception e) {
                    e.printStackTrace();

                    // Any exception sends message 3, and the toast wording then depends only on
                    // the API level, not on the cause.
                    handler.sendEmptyMessage(3);
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /**
     * 安装应用
     */
    public void installApk() {
        //调用系统安装应用
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the installer start even when context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //通过FileProvider授权读取安装包
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The authority must match a declared FileProvider named as package name plus
        // ".fileProvider" whose paths cover files/updateAPK.
        Uri data = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", apkFile);
        intent.setDataAndType(data, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }


    //使用handler更新ui
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The no-argument Handler binds to the looper of the thread that constructs
            // AppUpdater, so that thread must be the UI thread for these view updates.
            switch (msg.what) {
                case 1:
                    progressBar.setProgress(progress);
                    break;
                case 2:
                    //结束掉软件更新的Dialog
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                    installApk();
                    break;
                case 3:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        Toast.makeText(context, "请允许访问管理文件", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(context, "网络断开，请稍候再试", Toast.LENGTH_LONG).show();

                    }
                    break;
            }
        }
    };


}
