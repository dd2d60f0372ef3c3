/*
 * Holds a tagged start time, end time and speed, all starting at -1. speed has no setter, so only
 * a direct write to the field changes it.
 */
package app.abr;

public class TimingInfo {
    public String tag = "";
    public float speed = -1;
    public long startTime = -1;
    public long endTime = -1;

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
