package unnamed;

import cn.jalvotia.robber.Action;

/**
 * Action that sends the line "2" through the quiz's session.
 */
final class SendTwoCallback implements Action {
    private final QuizTask quiz;

    SendTwoCallback(QuizTask quizTask) {
        this.quiz = quizTask;
    }

    public final void execute() {
        this.quiz.robber.getSession().sendLine("2");
    }
}
