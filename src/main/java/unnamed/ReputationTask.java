/*
 * Keeps the character moving toward an area whose name contains 心之海, and hands control to
 * BaseTask2 once there. From an area named 晶区三 it moves to sea 202; from anywhere else, or when no
 * text has arrived yet, it moves to sky 103.
 */
package unnamed;

public final class ReputationTask extends BaseTask2 {
    public ReputationTask() { }
    public final String toString() { return "声望任务"; }

    protected final void onStart() {
        if(!isActive()) return;
        if(text == null) { robber.getSession().sendMapMove("sky", 103); return; }
        if(text.indexOf("心之海") != -1) { super.onStart(); return; }

        if(text.indexOf("晶区三") != -1) { robber.getSession().sendMapMove("sea", 202); return; }
        robber.getSession().sendMapMove("sky", 103); return;
    }

    public final void setMap(String prevTitle, String title) {
        if(!isActive()) { super.setMap(prevTitle, title); return; }
        if(title.indexOf("心之海") != -1) { super.setMap(prevTitle, title); return; }

        if(title.indexOf("晶区三") != -1) { robber.getSession().sendMapMove("sea", 202); return; }
        robber.getSession().sendMapMove("sky", 103); return;
    }
}
