/*
 * Started service that shows a small red text label in an overlay window near the top left of the
 * screen while it runs, and removes the label when destroyed. onBind returns null, so the service
 * cannot be bound.
 */
package com.work.game.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

public class FloatingWindowService extends Service {

    public WindowManager windowManager;
    public TextView      floatView;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        floatView = new TextView(this);
        floatView.setText("加群");
        floatView.setBackgroundColor(Color.RED);
        floatView.setPadding(20, 20, 20, 20);

        // The window wraps its text, the not-focusable flag leaves key input with the windows
        // underneath, and the translucent format allows transparent pixels.
        WindowManager.LayoutParams flp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                // Android 8 and later refuse toast windows from apps: an overlay window takes its place.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_TOAST,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        flp.gravity = Gravity.TOP | Gravity.LEFT;
        // With top-left gravity, x and y are pixel offsets from the left and top edges.
        flp.x = 100;
        flp.y = 100;
        windowManager.addView(floatView, flp);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (floatView != null) windowManager.removeView(floatView);
    }
}
