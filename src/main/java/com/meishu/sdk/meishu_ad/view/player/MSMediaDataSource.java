/*
 * Adapts a FileMediaDataSource to Android's MediaDataSource, which needs API 23 or later. It also
 * implements ISetFileMaxSize. Every framework call and the max-size setting go straight to the one
 * wrapped source, which this class creates and owns. The wrapper keeps no state of its own.
 */
package com.meishu.sdk.meishu_ad.view.player;

import android.media.MediaDataSource;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.meishu.sdk.meishu_ad.view.player.media.datasouce.FileMediaDataSource;
import com.meishu.sdk.meishu_ad.view.player.media.datasouce.ISetFileMaxSize;
import com.meishu.sdk.meishu_ad.view.player.media.datasouce.OnBufferingUpdateListener;

@RequiresApi(api = Build.VERSION_CODES.M)
public class MSMediaDataSource extends MediaDataSource implements ISetFileMaxSize {
    private final FileMediaDataSource fileMediaDataSource;

    public MSMediaDataSource(String filePath) {
        // Passes a null listener. Whatever the wrapped source does without a listener is what this
        // constructor gets.
        this(filePath, null);
    }

    /**
     * The listener goes only to the wrapped source. This class never calls it.
     */
    public MSMediaDataSource(String filePath, OnBufferingUpdateListener onBufferingUpdateListener) {
        fileMediaDataSource = new FileMediaDataSource(filePath, onBufferingUpdateListener);
    }

    @Override
    public void close() {
        fileMediaDataSource.close();
    }

    @Override
    public long getSize() {
        return fileMediaDataSource.getSize();
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) {
        return fileMediaDataSource.readAt(position, buffer, offset, size);
    }

    @Override
    public void setFileMaxSize(long fileMaxSize) {
        fileMediaDataSource.setFileMaxSize(fileMaxSize);
    }
}
