package unnamed;

import cn.jalvotia.robber.Action;

/**
 * Sends the quiz's pending command to NPC 1003 when run, unless the quiz was paused or stopped meanwhile.
 */
final class Send1003Callback implements Action {
    private final QuizTask quiz;

    Send1003Callback(QuizTask quizTask) {
        this.quiz = quizTask;
    }

    public final void execute() {
        if (!this.quiz.isActive()) {
            return;
        }
        this.quiz.robber.getSession().sendNpcCommand(1003, QuizTask.getPendingCommand(this.quiz));
    }
}
