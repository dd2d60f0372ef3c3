/*
 * Pairs a preload task with an int action code and prints both.
 */
package app.preload;

import com.bytedance.vcloud.preload.MediaLoadTask;

public class MediaLoadAction {
    /**
     * 预加载任务对象
     */
    public MediaLoadTask mTask;

    /**
     * 操作类型
     */
    public int mAction;

    public MediaLoadAction(MediaLoadTask task, int action) {
        mTask = task;
        mAction = action;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("\n MediaLoadAction: \n");
        // A null task is left out, giving only the header line and "mAction: 2" for an action of
        // 2.
        if (mTask != null) {
            sb.append("mTask: ").append(mTask.toString()).append("\n");
        }

        sb.append("mAction: ").append(mAction).append("\n");
        return sb.toString();
    }
}
