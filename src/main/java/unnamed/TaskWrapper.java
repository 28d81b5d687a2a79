/*
 * Runnable with two roles chosen by constructor. Given a form, it shows it; when a renderer is
 * also given, it waits for the form to be ready before handing it the transition. Given an action
 * and a mode, it runs the action or waits for its own done flag. Waiting polls GameManager.lock
 * every 40 ms.
 */
package unnamed;

/** Wrapper that defers execution and synchronizes completion */
final class TaskWrapper implements Runnable {
    private TitledForm scene;

    public TaskWrapper(TitledForm panel, Renderer callback) {
        scene = panel;
        this.callback = callback;
    }

    private int mode;
    private boolean done = false;
    private Runnable action;

    public TaskWrapper(Runnable action, int mode) {
        this.action = action;
        this.mode = mode;
    }

    private Renderer callback;
    private RuntimeException error;

    public final RuntimeException getError() {
        return error;
    }

    public final void setDone(boolean state) {
        done = state;
    }

    public final boolean isDone() {
        return done;
    }

    public final void run(){
        if (scene != null) {
            if (callback == null) {
                GameManager.getInstance().show(scene);
                return;
            }
            scene.ensureFocus();
            if ((scene.getRightCommandField() == null) && (scene.getLeftCommandField() == null)) {
                scene.setLeftCommand(CommandProvider.getInstance().getDefaultCommand());
            }
            scene.addNotify();
            GameManager.getInstance().show(scene);
            scene.onAfterShow();
            // The form must also be a SelectableItem; readiness is polled every 40 ms and
            // interrupts are ignored.
            SelectableItem sp = (SelectableItem) scene;
            while (!sp.isReady()) {
                try {
                    synchronized (GameManager.lock) {
                        GameManager.lock.wait(40);
                    }
                } catch (InterruptedException ie) {
                }
            }
            scene.getSprite().setTransition(callback);
            return;
        }
        // Only modes 0, 1 and 2 do anything; any other value returns at once.
        switch (mode) {
            case 0: // run action, mark done and notify waiters
                // If the action throws here, done stays false and the exception leaves run.
                action.run();
                done=true;
                synchronized (GameManager.lock) {
                    GameManager.lock.notify();
                }
                break;
            case 1: // run action, keeping any RuntimeException
                try {
                    action.run();
                } catch (RuntimeException re) {
                    error = re;
                }
                break;
            case 2: // wait until marked done
                // done belongs to this wrapper, so the loop ends only after another thread calls
                // setDone(true) on it; interrupts are printed and the wait goes on.
                while (!done) {
                    synchronized (GameManager.lock) {
                        try {
                            GameManager.lock.wait(40);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
        }
    }
}
