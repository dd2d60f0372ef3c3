/*
 * Mutable holder for one session's label, URL, video size and bitrate. label starts as an empty
 * string, url stays null until set, and the ints start at 0.
 */
package app.abr;

public class AbrSessionInfo {
    public String label = "";
    public String url;
    public int videoWidth;
    public int videoHeight;
    public int bitrate;

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }
}
