package unnamed;

/** Licence flag of TaskManager: only while it is set are tasks other than BaseTask2 taken unwrapped. */
public final class Licence {
    static boolean unrestricted = false;
}
