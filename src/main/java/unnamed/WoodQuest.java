/*
 * Route-walking quest that loads /sea.xml and uses the group labeled sea; the file must hold
 * exactly one group. start, resume and onFinish each call startLoading, so finishing a route
 * begins a new load. While active, each selection advances the quest, and a label containing the
 * wood-found text makes it talk to that scene's NPC. linkNodes can also strip chosen doors from
 * one map, using text set from outside through setRequiredItems.
 */
package unnamed;

import cn.jalvotia.robber.TextUtil;
import cn.jalvotia.robber.LabeledRow;

import java.util.Vector;


public final class WoodQuest extends PathWalker {
    private String requiredItems = null;

    public WoodQuest() {
        // index is the group count MapXmlLoader checks for, and label is the group name it
        // matches.
        super.index = 1;
        super.label = "sea";
  }

  public final void resume() {
    super.resume();
    startLoading();
  }


  public final void start() {
    super.start();
    startLoading();
  }

  protected final void onSelect(String index) {
    if (!isActive()) {
      return;
    }

    advance();
  }

  public final void showLabel(int sceneId, String message) {
    super.showLabel(sceneId, message);
    if (!isActive()) {
      return;
    }

    if (message.indexOf("你发现了木材") != -1) {
        // For example, scene 12 sends the line "npc 12 0".
        super.robber.getSession().sendLine("npc " + sceneId + " 0");
    }
  }

    protected final String getTitle() {
        return "/sea.xml";
    }

    public final String toString() {
        return "木头任务";
    }

  protected final void linkNodes(MapGroup group) {
    super.linkNodes(group);

    // requiredItems has the form map:code;code. For example, "3:101;102" removes the doors with
    // codes 101 and 102 from the map whose index is 3. A missing colon or any non-numeric part
    // leaves the group unchanged.
    if (requiredItems == null) {
        return;
    }

    requiredItems = requiredItems.trim();

    int separator = requiredItems.indexOf(':');
    if (separator == -1) {
        return;
    }

    int map = 0;
    Vector ignoredNpcs = new Vector();
    try {
        map = Integer.parseInt(requiredItems.substring(0, separator));

        String idrStr = requiredItems.substring(separator + 1);
        String[] splits = TextUtil.split(idrStr, ";");
        for (int i = 0; i < splits.length; i++) {
            ignoredNpcs.addElement(new Integer(Integer.parseInt(splits[i].trim())));
        }
    } catch (Exception ex) {
        return;
    }
    // A map value of -1 turns the filter off.
    if (map == -1 || ignoredNpcs.isEmpty()) {
        return;
    }

    for (int i = 0; i < group.maps.size(); i++) {
        MapMove move = (MapMove)group.maps.elementAt(i);
        if (map != move.index) {
            continue;
        }

        for (int j = 0; j < move.steps.size(); j++) {
            LevelTeleportInfo step = (LevelTeleportInfo)move.steps.elementAt(j);
            if (ignoredNpcs.contains(new Integer(step.code))) {
                // j steps back after each removal, so the element that shifted into position j is
                // checked too.
                move.steps.removeElementAt(j--);
          }
      }
    }
  }

  protected final void onFinish() {
    super.onFinish();
    startLoading();
  }

  public final void addMenu(ComponentContainer container) {
    super.addMenu(container);

        ChoiceGroup levels = new ChoiceGroup(new Object[]{
                                                         "洛克(20)", "迷宫(29)", "鱼人(40)",
                                                                "仙人(45)",
                                                         "花园(50)", "蝙蝠(55)",
                                                                "冬岛(62)"});
        levels.addSelectionListener(new ActionMenuListener(this));
        // shows 洛克(20) and sets its route limit
        levels.setSelectedIndex(0);

        container.add(LabeledRow.create("等级", levels, 50));
    }

    /**
     * Returns the stored text so the call can be used as a value.
     */
    static String setRequiredItems(WoodQuest quest, String requiredItems) {
        quest.requiredItems = requiredItems;
        return requiredItems;
    }

}
