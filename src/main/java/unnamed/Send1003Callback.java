package unnamed;

import cn.jalvotia.robber.Action;

/**
 * Action that sends the quiz's pending command to NPC 1003; Npc1002Reply is what sets that
 * command.
 */
final class Send1003Callback implements Action {
    private final QuizTask quiz;

    Send1003Callback(QuizTask quizTask) {
        this.quiz = quizTask;
    }

    public final void execute() {
        this.quiz.robber.getSession().sendNpcCommand(1003, QuizTask.getPendingCommand(this.quiz));
    }
}
