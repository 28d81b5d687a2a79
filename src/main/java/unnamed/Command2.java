/*
 * Lifecycle, map-change and menu contract for a task that also gets game client callbacks.
 */
package unnamed;

public interface Command2 extends GameClientCallback {
	void reset();

	void pause();

	void resume();

	void start();

	void stop();


	void setMap(String prevTitle, String title);

	void addMenu(ComponentContainer container);

	boolean isActive();
}
