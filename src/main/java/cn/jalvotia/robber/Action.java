package cn.jalvotia.robber;

/** A step that a task queues and runs later. */
public interface Action {
    void execute();
}
