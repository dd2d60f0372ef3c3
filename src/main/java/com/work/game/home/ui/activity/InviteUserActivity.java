/*
 * Shows the user's invite card: nickname, member ID and a QR code encoding an invite link built
 * from stored settings. The save button first makes sure both storage permissions are granted,
 * either directly or through the permission callback. It then draws the card layout into a bitmap.
 * `saveBitmap` hands that bitmap to `ImageSaver`, which writes a JPEG on an IO thread and
 * registers it with the gallery. `SaveSubscriber` then reports the outcome on the main thread.
 */
package com.work.game.home.ui.activity;

import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.work.game.volley.BaseActivity;
import com.galririo.jysdingh.R;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import app.util.AppUtils;
import app.util.QrCodeUtils;

public class InviteUserActivity extends BaseActivity {
    public ImageView qrCodeImage;
    public TextView contentText;
    public TextView nicknameText;
    public View saveLayout;

    public InviteUserActivity() {
    }

    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_invite_user);
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        // translucent status bar
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        this.nicknameText.setText(this.getStringSetting("nickname"));

        this.contentText.setText("会员ID:" + this.getStringSetting("id"));
        this.titleView.setVisibility(View.GONE);
        // The invite link carries the stored invite code, a fixed channel of 1000, the app name
        // from resources and the installed version name as query parameters.
        String url = "https://api.example/page?pid=" + this.getStringSetting("code") + "&channel=" + 1000 + "&appName=" + this.getResources().getString(com.qq.e.R.string.app_name) + "&verName=" + AppUtils.getVersionName(this);
        // The QR bitmap is rendered at 720 by 720 pixels from the full link text.
        Bitmap bitmap = QrCodeUtils.createQrBitmap(url, 720, 720);
        this.qrCodeImage.setImageBitmap(bitmap);
    }

    public void bindBackButton() {
        super.bindBackButton();
        // Only the save button is wired here. Its click is handled in `onClick` below.
        this.findViewById(R.id.tv_save).setOnClickListener(this);
    }

    public void initView() {
        super.initView();
        this.qrCodeImage = (ImageView)this.findViewById(R.id.iv_qr_code);
        this.contentText = (TextView)this.findViewById(R.id.tv_content);
        this.nicknameText = (TextView)this.findViewById(R.id.tv_nickname);
        this.saveLayout = this.findViewById(R.id.ll_save);
    }

    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_save) {
            // Both write and read storage permissions must be granted. If either is missing, both
            // are requested with request code 1, which `onRequestPermissionsResult` matches.
            if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 1);
            } else {
                // The capture is taken on the main thread from the layout as currently drawn.
                // `showLoading` runs after the save is subscribed, and `SaveSubscriber` hides it
                // on success or error.
                this.saveBitmap(this.captureView(this.saveLayout));
                this.showLoading();
            }
        }

    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // The save goes ahead only when exactly two results come back and both are granted.
            // Anything else shows a failure toast.
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                this.saveBitmap(this.captureView(this.saveLayout));
                this.showLoading();
            } else {
                this.showToast("获取内存权限失败，保存失败！");
            }
        }

    }

    public final void saveBitmap(Bitmap bitmap) {
        // `ImageSaver` runs on the IO scheduler, while `SaveSubscriber` callbacks are delivered on
        // the Android main thread, so they can show toasts and touch the loading view.
        Observable.create(new ImageSaver(bitmap)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SaveSubscriber());
    }

    /**
     * A null view gives a null bitmap, which `ImageSaver` reports through `onError`. Otherwise the
     * bitmap has the view's current width and height in ARGB_8888, with the view drawn onto it.
     */
    public final Bitmap captureView(View view) {
        if (view == null) {
            return null;
        } else {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            return bitmap;
        }
    }

    /**
     * Holds the captured bitmap until subscription and performs the file write when the observable
     * is subscribed.
     */
    public class ImageSaver implements Observable.OnSubscribe {
        public Bitmap bitmap;

        public ImageSaver(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public void call(Object subscriber) {
            // The raw `OnSubscribe` interface passes an `Object`, so this casts it and forwards to
            // the typed overload below.
            call((Subscriber) subscriber);
        }

        public void call(Subscriber subscriber) {
            // A missing bitmap is reported as an error instead of writing an empty file.
            if (this.bitmap == null) {
                subscriber.onError(new NullPointerException("imageview的bitmap获取为null,请确认imageview显示图片了"));
            } else {
                try {
                    ContextWrapper contextWrapper = new ContextWrapper(InviteUserActivity.this);
                    // The file goes to the app-specific external pictures directory under a fixed
                    // name, so each save overwrites the previous image.
                    File file = contextWrapper.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    file = new File(file, "save.jpg");
                    FileOutputStream out = new FileOutputStream(file);
                    this.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    // The path is emitted and the stream completed before the output stream is
                    // flushed and closed and the gallery steps run. The success toast can
                    // therefore appear while those steps are still in progress.
                    subscriber.onNext(file.getPath());
                    subscriber.onCompleted();
                    out.flush();
                    out.close();
                    String path = file.getAbsolutePath();

                    try {
                        // This adds a copy of the saved JPEG to the device image store. A
                        // `FileNotFoundException` here is only printed and does not change the
                        // reported result.
                        MediaStore.Images.Media.insertImage(InviteUserActivity.this.getContentResolver(), path, "m2.jpg", null);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }

                    // The scan broadcast asks the media scanner to index the file at its own path.
                    Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    intent.setData(Uri.fromFile(file));
                    InviteUserActivity.this.sendBroadcast(intent);
                } catch (IOException e) {
                    // I/O failures while writing become `onError`, which shows the failure toast
                    // with the exception text.
                    subscriber.onError(e);
                }

            }
        }
    }

    /**
     * Shows a toast for success or failure; both hide the loading indicator.
     */
    public class SaveSubscriber extends Subscriber<Object> {
        public SaveSubscriber() {
        }

        public void onCompleted() {
            Toast.makeText(InviteUserActivity.this.getApplicationContext(), "保存成功", Toast.LENGTH_SHORT).show();
            InviteUserActivity.this.dismissLoading();
        }

        public void onError(Throwable e) {
            Log.i(this.getClass().getSimpleName(), e.toString());
            Toast.makeText(InviteUserActivity.this.getApplicationContext(), "保存失败——> " + e.toString(), Toast.LENGTH_SHORT).show();
            InviteUserActivity.this.dismissLoading();
        }

        public void onNext(Object obj) {
            // `ImageSaver` emits the saved file path as its only item.
            this.onPathSaved((String)obj);
        }

        public void onPathSaved(String path) {
        }
    }
}
