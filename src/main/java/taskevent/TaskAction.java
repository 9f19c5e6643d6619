package taskevent;

/** What TaskService is asked to do with the task in the "data_task_list" extra. */
public enum TaskAction {
    ACTION_START, ACTION_STOP
}
