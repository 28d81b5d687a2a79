/*
 * On command, copies the text area's current contents into the pack task as its task text.
 */
package unnamed;

final class TextValueListener implements CommandListener {
	private final TextArea textArea;

	private final PackTask task;

	TextValueListener(PackTask task, TextArea textArea) {
		this.task = task;
		this.textArea = textArea;
	}

	public final void onCommand(ClickEvent event) {
		PackTask.setTaskText(task, textArea.getText());
	}
}
