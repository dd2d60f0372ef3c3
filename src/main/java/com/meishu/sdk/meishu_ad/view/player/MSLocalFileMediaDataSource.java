/*
 * Exposes a LocalFileMediaDataSource to the Android media framework, which needs API 23 or later.
 * It forwards close, getSize and readAt unchanged, so all cache lookup, size reporting and
 * end-of-data rules come from the wrapped source.
 */
package com.meishu.sdk.meishu_ad.view.player;

import android.media.MediaDataSource;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.meishu.sdk.meishu_ad.view.player.media.datasouce.LocalFileMediaDataSource;

@RequiresApi(api = Build.VERSION_CODES.M)
public class MSLocalFileMediaDataSource extends MediaDataSource {
    private final LocalFileMediaDataSource fileMediaDataSource;

    /**
     * The wrapped source resolves its cache files and opens them once, here.
     */
    public MSLocalFileMediaDataSource(String filePath) {
        fileMediaDataSource = new LocalFileMediaDataSource(filePath);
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
}
