package com.meishu.sdk.meishu_ad.view.player.media.datasouce;

/**
 * Told how much of a growing file is there, in percent of its expected size.
 */
public interface OnBufferingUpdateListener {
    void onBufferingUpdate(int percent);
}
