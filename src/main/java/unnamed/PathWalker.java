package unnamed;

import java.util.Stack;
import java.util.Vector;

/**
 * Task that walks a queue of steps built from a map graph.
 */

public abstract class PathWalker extends BaseTask implements GameClientCallback {
	protected int index = 0;
    protected String label="fcz";
    protected Vector queue =new Vector();
    protected int count=0;
    private Stack pathStack =new Stack();
    protected boolean busy=false;

    private PathStep current =null;

	/**
	 * mapName is overwritten with the second argument after the superclass has handled both.
	 */
	public void setMap(String prevTitle, String title) {
		super.setMap(prevTitle, title);
		super.mapName = title;
		setCallback(new QueueDrainCallback(this));
	}
    public final void reset(){
        super.reset();
        current=null;
        queue.removeAllElements();
        // Both the current step and the pending steps are dropped.
        System.gc();
    }


	protected void startLoading() {
		if (!isActive()) {
			return;
		}
        // A walk starts clear: an answer that came while paused or stopped left busy set.
        busy = false;
        // The loader only starts on an empty queue, so steps already queued are walked rather than
        // rebuilt.
        if(queue.isEmpty()){
            new Thread(new MapXmlLoader(this)).start();
        }

	}

    protected abstract String getTitle();
    protected abstract void onSelect(String s);
    /**
     * Builds the step queue from the given map graph, walking its links
     * depth-first from the start node.
     */
    protected final void buildQueue(MapGroup model) {
        // populate the destination nodes of each link
        linkNodes(model);

        String targ = model.entry;

        Vector nodeList = model.maps;

        // is there any node with steps?
        boolean done = false;
        for (int i = 0; i < nodeList.size(); i++) {
            if (!((MapMove) nodeList.elementAt(i)).steps.isEmpty()) {
                done = true;
                break;
            }
        }
        // With no target and no node that has steps, the queue stays empty.
        if (!done && targ == null)
            return;

        MapMove position = null;
        if (targ != null) {
            // The target must be numeric, or parseInt throws NumberFormatException.
            int value = Integer.parseInt(targ);
            // find the node with this index
            for (int i = 0; i < nodeList.size(); i++) {
                if (value == ((MapMove) nodeList.elementAt(i)).index) {
                    position = ((MapMove) nodeList.elementAt(i));
                    break;
                }
            }
            if (position == null)
                return;
        } else if (nodeList.size() > 0) {
            // search until we find the first node with steps
            for (int i = 0; i < nodeList.size(); i++) {
                if (!((MapMove) nodeList.elementAt(i)).steps.isEmpty()) {
                    position = ((MapMove) nodeList.elementAt(i));
                    break;
                }
            }
        }

        // go to the start node first when not already on its map
        if (super.mapName != null) {
            if (!super.mapName.equals(position.destination)) {
                queue.addElement(new PathStep(this, position.name + position.index, position.toString()));
            }
        }
        pushNode(position);
    }

    /**
     * Appends steps depth-first. pathStack holds the chain of parents, and a link back to the top
     * of the stack is queued only after all other links, so the walk retraces. Only the direct
     * parent counts as visited, so links must form a tree whose children link back only to their
     * parent.
     */
    private void pushNode(MapMove node) {
        LevelTeleportInfo backwardStep = null;
        // add all links (depth-first)
        for (int i = 0; i < node.steps.size(); i++) {
            LevelTeleportInfo step = (LevelTeleportInfo) node.steps.elementAt(i);
            // A link with no destination node (-1, or an index that matches none) is not walked.
            if (step.destination == null) continue;
            // At the root the stack is empty, so every link is treated as forward.
            if (pathStack.isEmpty()) {
                // push first (depth-first) node onto stack
                queue.addElement(new PathStep(this, step.destination.name + step.destination.index, step.toString()));
                pathStack.push(node);
                pushNode(step.destination);
            } else {
                if (step.destination == pathStack.peek()) {
                    // "backward" step - postpone
                    backwardStep = step;
                } else {
                    // "forward" step - descend immediately (depth first)
                    queue.addElement(new PathStep(this, step.destination.name + step.destination.index, step.toString()));
                    pathStack.push(node);
                    pushNode(step.destination);
                }
            }
        }

        if (backwardStep != null) {
            // add queue element that retraces last step
            queue.addElement(new PathStep(this, backwardStep.destination.name + backwardStep.destination.index,
                    backwardStep.toString()));
            pathStack.pop();
        }
        // when all links are processed, we're done with this node
    }

    protected void linkNodes(MapGroup model) {
        for (int i = 0; i < model.maps.size(); i++) {
            // get the next map we're working on
            MapMove space = (MapMove) model.maps.elementAt(i);
            for (int j = 0; j < space.steps.size(); j++) {
                // get the next descriptor
                LevelTeleportInfo map = (LevelTeleportInfo) space.steps.elementAt(j);
                // -1 means the step has no destination. An index that matches no node leaves
                // destination null.
                if (map.targetIndex != -1) {
                    // locate the map for the destination of this step
                    MapMove destination = null;
                    Vector searchList = model.maps;
                    for (int k = 0; k < searchList.size(); k++) {
                        if (((MapMove) searchList.elementAt(k)).index
                                != map.targetIndex) {
                            continue;
                        }
                        destination = ((MapMove)
                                searchList.elementAt(k));
                        break;
                    }
                    map.destination = destination;
                }
            }
        }
    }

    /**
     * Removes the head step and sends its command, or calls onFinish once the queue is empty. busy
     * is cleared even when the task is inactive.
     */
    protected void advance() {
        busy = false;
        if (!isActive()) {
            return;
        }
        PathStep act = null;
        if (!queue.isEmpty()) {
            act = (PathStep) queue.firstElement();
            queue.removeElementAt(0);
        }
        current=act;
        if (act != null) {
            super.robber.getSession().sendLine(act.command);
        } else {
            onFinish();
        }
    }

	public void stop() {
		super.stop();
		queue.removeAllElements();
	}

	public void pause() {
		super.pause();
		// Queued steps are dropped on pause; resume rebuilds them through startLoading.
		queue.removeAllElements();
	}

    protected void onFinish() {

    }

    /**
     * Static accessors let helper classes read and set the private current step.
     */
    static PathStep setCurrent(PathWalker walker, PathStep step) {
        walker.current = step;
        return step;
    }

    static PathStep getCurrent(PathWalker walker) {
        return walker.current;
    }
}
