package com.meishu.sdk.meishu_ad.view.player.media.datasouce;

/**
 * A media source read by position, as MediaDataSource is; readAt returns -1 at the end.
 */
public interface IMediaDataSource extends ISetFileMaxSize {
    void close();

    long getSize();

    int readAt(long position, byte[] buffer, int offset, int size);
}
