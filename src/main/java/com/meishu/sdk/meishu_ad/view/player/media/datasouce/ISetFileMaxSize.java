package com.meishu.sdk.meishu_ad.view.player.media.datasouce;

/**
 * Takes the expected total size of a file that is still being written.
 */
public interface ISetFileMaxSize {
    void setFileMaxSize(long fileMaxSize);
}
