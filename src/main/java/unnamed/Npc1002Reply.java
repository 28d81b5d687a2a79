package unnamed;

/**
 * Selection listener that stores the q1 command for index 0 and the q2 command for any other index
 * as the quiz's pending command. Send1003Callback later sends that pending command.
 */
final class Npc1002Reply implements SelectListener {
    private final QuizTask quiz;

    Npc1002Reply(QuizTask quizTask) {
        this.quiz = quizTask;
    }

    public final void onChange(int k) {
        if (k == 0)
            QuizTask.setPendingCommand(this.quiz, "|\nnpc 1002 q1");
        else
            QuizTask.setPendingCommand(this.quiz, "|\nnpc 1002 q2");
    }
}
