/*
 * Runs the 送餐 delivery task by reacting to game callbacks. showLabel takes a bracketed command
 * starting with "q" from text near 送餐 and keeps it as pendingCommand. onFlyUpdate and
 * onCommandHandler send that command as an npc line, or call advance when none is pending.
 * onFlyCheck moves to the 热血餐厅 map, then cycles through four move codes. taskStep is shared by
 * onFlyCheck, getTitle and sendPendingCommand, so a call to one shifts what the others see.
 */
package unnamed;

public final class RestaurantTaskHandler extends ModeTask {

	private int taskStep = 0;
	private String pendingCommand = null;

	public RestaurantTaskHandler() {
		this.index = 1;
		super.label = "jsh";
		this.mode = "fly";
	}

    public final void showLabel(int id, String text) {
        super.showLabel(id, text);
        int index;
        // Example: "[~q12]送餐" finds ']' at 5 and '[' at 0, then strips "~" to store "q12". The
        // brackets must come before the 送餐 text.
        if ((index = text.indexOf("\u9001\u9910")) != -1) {
        		int closeIndex = text.lastIndexOf(']', index - 1);
            int openIndex = text.lastIndexOf('[', closeIndex - 1);
            if (closeIndex != -1 && openIndex != -1 && openIndex < closeIndex) {
                text = text.substring(openIndex + 1, closeIndex);
                if (text.startsWith("~")) {
                		text = text.substring(1);
                }
                if (text.startsWith("q")) {
                    this.pendingCommand = text;
                    this.setCallback(new CenterSquareCallback(this));
                }
            }
        }
    }

    public final void showText(String text) {
        super.showText(text);
        if (text.indexOf("向热血餐厅老板报告。") != -1) {
            this.advance();
        }
    }

	public final void showServerMessage(String text) {
		super.showServerMessage(text);
		if (text.indexOf("领取跑环任务") != -1 && text.indexOf("送餐") != -1) {
			advance();
		}
	}

    protected final void onCommandHandler(String command) {
        super.onCommandHandler(command);
        // The command "jsh103" never sends the pending command; it always advances.
        if (this.pendingCommand != null && !"jsh103".equals(command)) {
            this.sendPendingCommand();
            return;
        }
        this.advance();
    }

    protected final void onFlyUpdate() {
        super.onFlyUpdate();
        if (!this.isActive()) {
            return;
        }
        // Sending waits until the map name is known.
        if (this.mapName != null && this.pendingCommand != null) {
            this.sendPendingCommand();
            return;
        }
        this.advance();
    }

    protected final void onFlyCheck() {
        super.onFlyCheck();
        if (!this.isActive()) {
            return;
        }
        // Unknown or other maps get move code 107 first.
        if (this.mapName == null) {
            this.robber.getSession().sendMapMove("jsh", 107);
            return;
        }
        if (!this.mapName.startsWith("热血餐厅")) {
            this.robber.getSession().sendMapMove("jsh", 107);
            return;
        }
        int code = -1;
        // Post-increment cycles 104, 115, 109, 112: taskStep 5 gives 115.
        switch (this.taskStep++ % 4) {
            case 0: {
                code = 104;
                break;
            }
            case 1: {
                code = 115;
                break;
            }
            case 2: {
                code = 109;
                break;
            }
            case 3: {
                code = 112;
                break;
            }
        }
        this.robber.getSession().sendMapMove("jsh", code);
    }

    private void sendPendingCommand() {
        int code = 1000;
        // Example: taskStep 8 gives 7 % 4 = 3, meaning the last step used slot 3, so off the
        // restaurant map the code becomes 1001.
        if ((this.taskStep - 1) % 4 == 3 && this.mapName != null && !this.mapName.startsWith("热血餐厅")) {
            code = 1001;
        }
        // Gives, for example, "npc 1000 q12\n1"; clearing the command afterwards sends it only
        // once.
        this.robber.getSession().sendLine((new StringBuffer()).append("npc ").append(code).append(" ").append(this.pendingCommand).append("\n1").toString());
        this.pendingCommand = null;
    }

    protected final String getTitle() {
        // Also advances taskStep: taskStep 2 returns "/rs3.xml" and moves the next onFlyCheck code
        // along.
        int index = this.taskStep++ % 4 + 1;
        return (new StringBuffer()).append("/rs").append(index).append(".xml").toString();
    }

    public final void addMenu(ComponentContainer container) {
    }

    public final String toString() {
        return "\u9001\u9910\u4efb\u52a1";
    }

    /** Sends the pending NPC command of the given handler. */
    static void goToSquare(RestaurantTaskHandler handler) {
        handler.sendPendingCommand();
    }
}
