package listener;

/**
 * A task row was tapped; keyword says which task (XcxTaskAdapter sends "id,money").
 */
public interface TaskClickListener {
    void onTaskClick(String keyword);
}
