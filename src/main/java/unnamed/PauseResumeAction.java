package unnamed;

/**
 * Menu item (暂停/继续) that pauses or resumes the task when selected.
 */
final class PauseResumeAction extends MenuItem {

	private final MainMenuScreen host;

	PauseResumeAction(MainMenuScreen host, String label) {
		super(label);
		this.host = host;
	}

	public final void onSelect(ClickEvent event) {
		TaskManager.getInstance().toggle();
	}

}
