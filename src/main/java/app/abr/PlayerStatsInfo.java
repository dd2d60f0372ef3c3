/*
 * Mutable holder for one player's stats: tag, URL, frame size, bitrate, frame rate and level. tag
 * starts empty rather than null, url starts null, and the numeric fields start at 0.
 */
package app.abr;

public class PlayerStatsInfo {
    public String tag = "";
    public String url;
    public int width;
    public int height;
    public int bitrate;
    public int fps;
    public int level;

    public void setHeight(int height) {
        this.height = height;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
