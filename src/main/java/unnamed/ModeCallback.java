package unnamed;

/**
 * Queued by BaseTask.setMode on "<r>killcycle N"; at the next onReady it schedules the next kill.
 */
final class ModeCallback extends KillScheduler {
    ModeCallback(BaseTask task) {
        super(task);
    }
}
