package unnamed;

import cn.jalvotia.robber.LabeledRow;

public final class QuizTask extends BaseTask implements GameClientCallback {

    private String pendingCommand = "|\nnpc 1002 q1";

    @Override
    public void resume() {
        super.resume();
        advanceTask();
    }

    @Override
    public void start() {
        super.start();
        advanceTask();
    }

    /**
     * Runs from resume, start and every map change. Off the named map it sends a move command; on
     * it, the next step is scheduled one second later.
     */
    private void advanceTask() {
        if (!isActive()) {
            return;
        }
        if (mapName == null || !"海军基地中心城".equals(mapName)) {
            super.robber.getSession().sendLine("map move hjjd 555");
        } else {
            scheduleTask(new Send1003Callback(this), 1000L);
        }
    }

    @Override
    public void setMap(String id, String name) {
        super.setMap(id, name);
        advanceTask();
    }

    @Override
    public void showChoices(String message, String[] answers) {
        super.showChoices(message, answers);
        if (!isActive()) {
            return;
        }
        // super.showChoices runs even when inactive. The delayed reply is scheduled only while the
        // task is active.
        scheduleTask(new SendTwoCallback(this), 800L);
    }

    @Override
    public void addMenu(ComponentContainer parent) {
        super.addMenu(parent);

        ChoiceGroup choice = new ChoiceGroup(new Object[]{"智力竞赛", "知识力量"});
        choice.addSelectionListener(new Npc1002Reply(this));
        parent.add(LabeledRow.create("类型", choice, 50));
    }

    public String toString() {
        return "答题任务";
    }

    static String getPendingCommand(QuizTask task) {
        return task.pendingCommand;
    }

    /**
     * Returns the stored value so callers can assign and use it in one expression.
     */
    static String setPendingCommand(QuizTask task, String command) {
        task.pendingCommand = command;
        return command;
    }
}
