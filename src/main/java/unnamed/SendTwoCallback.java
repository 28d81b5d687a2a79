package unnamed;

import cn.jalvotia.robber.Action;

/**
 * Action that sends "2" (the answer) on the session, unless the quiz was paused or stopped meanwhile.
 */
final class SendTwoCallback implements Action {
    private final QuizTask quiz;

    SendTwoCallback(QuizTask quizTask) {
        this.quiz = quizTask;
    }

    public final void execute() {
        if (!this.quiz.isActive()) {
            return;
        }
        this.quiz.robber.getSession().sendLine("2");
    }
}
