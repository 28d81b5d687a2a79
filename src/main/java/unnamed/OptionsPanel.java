/*
 * Builds a four-tab settings screen from the current config and session values, wiring each
 * control to a listener that writes changes back. Confirming saves the config and session objects
 * to the record store and then shows the parent screen. Static vectors hold choice lists that
 * every instance shares. The skill lists can be replaced through setAttackModes and
 * setDeputySkills, and they also grow when a stored skill is missing from them. Two listeners on
 * the task choice receive the task tab's container to fill it.
 */
package unnamed;

import cn.jalvotia.robber.LabeledRow;
import cn.jalvotia.robber.RobberConfig;
import java.io.IOException;
import java.util.Vector;
import javax.microedition.lcdui.TextField;

public final class OptionsPanel extends AbstractTaskNode implements CommandListener {
  /**
   * Compared by identity in onCommand to recognize the confirm command.
   */
  private MenuItem confirmButton;
  /**
   * Starts at -1. The static setSelectedIndex and getSelectedIndex accessors read and write it and
   * take the panel explicitly.
   */
  private int selectedIndex;
  /**
   * The static lists are shared by all panels, so an entry added by one constructor stays for
   * later ones.
   */
  private static Vector serverAddresses;
  private static Vector intervals;
  private static Vector attackModes;
  private static Vector deputySkills;
  private ChoiceGroup characterSkillBox;
  private ChatField hintLabel;

  static {
    // Fixed host list. Both skill lists start with the same default entry, which every reset keeps
    // at index 0.
    serverAddresses = new Vector();
    serverAddresses.addElement("211.139.94.156");
    serverAddresses.addElement("211.139.94.157");
    serverAddresses.addElement("211.139.94.161");
    serverAddresses.addElement("211.139.91.97");
    serverAddresses.addElement("211.139.91.67");
    intervals = new Vector();
    intervals.addElement("5");
    intervals.addElement("10");
    intervals.addElement("15");
    intervals.addElement("20");
    attackModes = new Vector();
    attackModes.addElement("普通攻击");
    deputySkills = new Vector();
    deputySkills.addElement("普通攻击");
  }

  public OptionsPanel(TitledForm titledForm) {
    super(titledForm);
    confirmButton = null;
    selectedIndex = -1;
    hintLabel = null;
    // With BorderLayout, the tab shape must be added through addItemAt with "Center", because
    // plain add would throw.
    setLayout(new BorderLayout());
    TileShape tileShape = new TileShape();

    hintLabel = new KeyLabel("帐+英数逗号+密");

    EditableText editableText = new EditableText(RobberConfig.getInstance().getCharacterName());
    editableText.setConstraint(TextField.PASSWORD);
    editableText.addChangeListener(new AccountChangeListener(this, editableText));

    ChoiceGroup choiceGroup = new ChoiceGroup(new Object[]{"1服", "2服", "3服", "4服", "5服", "6服", "7服", "8服", "9服", "10服", "11服", "12服", "13服", "14服", "15服", "16服", "17服", "18服", "19服", "20服", "21服", "22服", "23服"});
    int ticketIndex = RobberConfig.getInstance().getTicketIndex();
    // The stored server number is 1-based: 1..23 maps to entries 0..22, e.g. stored 5 selects the
    // fifth entry. Any other value leaves the default selection.
    if (ticketIndex >= 1 && ticketIndex <= 23) {
      choiceGroup.setSelectedIndex(ticketIndex - 1);
    }
    choiceGroup.addSelectionListener(new ServerSelectListener(this));

    ChoiceGroup choiceGroup1 = new ChoiceGroup(new Object[]{"1线", "2线", "3线", "4线", "5线", "6线"});
    choiceGroup1.addSelectionListener(new ShiftStepListener(this));
    int mapId = RobberConfig.getInstance().getMapId();
    // Same 1-based mapping for the channel, valid from 1 to 6.
    if (mapId >= 1 && mapId <= 6) {
      choiceGroup1.setSelectedIndex(mapId - 1);
    }

    ChoiceGroup choiceGroup2 = new ChoiceGroup(new Object[]{"第1个", "第2个", "第3个"});
    choiceGroup2.addSelectionListener(new IndexStepListener(this));
    int posX = RobberConfig.getInstance().getPosX();
    // Same 1-based mapping for the character slot, valid from 1 to 3.
    if (posX >= 1 && posX <= 3) {
      choiceGroup2.setSelectedIndex(posX - 1);
    }

    ChoiceGroup choiceGroup3 = new ChoiceGroup(new Object[]{"关", "开"});
    choiceGroup3.addSelectionListener(new BoolToggleListener(this));
    // Boolean settings map onto two-entry choices as false to 0 and true to 1.
    choiceGroup3.setSelectedIndex(RobberConfig.getInstance().isReconnectEnabled() ? 1 : 0);

    EditableText editableText1 = new EditableText(new StringBuffer().append(RobberConfig.getTimeStamp()).append("").toString());
    editableText1.setConstraint(TextField.DECIMAL);
    editableText1.addChangeListener(new TimeOffsetListener(this, editableText1));

    ComponentContainer componentContainer = new ComponentContainer();
    componentContainer.setLayout(new BoxLayout(2));
    componentContainer.add(LabeledRow.create("提　示", hintLabel, 50));
    componentContainer.add(LabeledRow.create("帐＋密", editableText, 50));
    componentContainer.add(LabeledRow.create("服务器", choiceGroup, 50));
    componentContainer.add(LabeledRow.create("频　道", choiceGroup1, 50));
    componentContainer.add(LabeledRow.create("角　色", choiceGroup2, 50));
    componentContainer.add(LabeledRow.create("重　连", choiceGroup3, 50));
    componentContainer.add(LabeledRow.create("延　时", editableText1, 50));

    PixelImage obj = null;
    try {
      // A missing icon is tolerated, and the tab is added with a null image.
      obj = PixelImage.fromPath("/general.png");
    } catch (IOException e) {
    }
    tileShape.addTab("常规", obj, componentContainer);

    ChoiceGroup choiceGroup4;
    (choiceGroup4 = new ChoiceGroup(new Object[]{"手动", "自动"})).addSelectionListener(new ModeToggleListener(this));
    choiceGroup4.setSelectedIndex(ClientSession.getInstance().isAutoMode() ? 1 : 0);
    choiceGroup4.setPopupMode(true);

    ChoiceGroup choiceGroup5;
    (choiceGroup5 = new ChoiceGroup(new Object[]{"关闭", "开启"})).addSelectionListener(new ToggleListener(this));
    choiceGroup5.setSelectedIndex(ClientSession.getInstance().isSilverHealEnabled() ? 1 : 0);
    choiceGroup5.setPopupMode(true);

    ChoiceGroup choiceGroup6;
    (choiceGroup6 = new ChoiceGroup(new Object[]{"关闭", "开启"})).addSelectionListener(new FlagToggleListener(this));
    choiceGroup6.setSelectedIndex(RobberConfig.getInstance().isAutoSell() ? 1 : 0);
    choiceGroup6.setPopupMode(true);

    characterSkillBox = new ChoiceGroup(new ItemList(attackModes));
    characterSkillBox.addSelectionListener(new ChatTextListener(this));

    // An absent or empty stored skill selects the default entry. A stored skill not in the shared
    // list is appended and then selected, so the list keeps that entry afterwards.
    if (ClientSession.getInstance().getPlayerSkill() == null || ClientSession.getInstance().getPlayerSkill().length() < 1) {
      characterSkillBox.setSelectedIndex(0);
    } else {
      int i = attackModes.indexOf(ClientSession.getInstance().getPlayerSkill());
      if (i == -1) {
        attackModes.addElement(ClientSession.getInstance().getPlayerSkill());
        characterSkillBox.setSelectedIndex(attackModes.indexOf(ClientSession.getInstance().getPlayerSkill()));
      } else {
        characterSkillBox.setSelectedIndex(i);
      }
    }

    ChoiceGroup deputySkillBox = new ChoiceGroup(new ItemList(deputySkills));
    deputySkillBox.addSelectionListener(new ChatFilterListener(this));

    // Same rule for the deputy skill and its shared list.
    if (ClientSession.getInstance().getDeputySkill() == null || ClientSession.getInstance().getDeputySkill().length() < 1) {
      deputySkillBox.setSelectedIndex(0);
    } else {
      int i = deputySkills.indexOf(ClientSession.getInstance().getDeputySkill());
      if (i == -1) {
        deputySkills.addElement(ClientSession.getInstance().getDeputySkill());
        deputySkillBox.setSelectedIndex(deputySkills.indexOf(ClientSession.getInstance().getDeputySkill()));
      } else {
        deputySkillBox.setSelectedIndex(i);
      }
    }

    EditableText editableText2 = new EditableText(String.valueOf(ClientSession.getInstance().getHealThreshold()));
    // Numeric constraint, so the heal threshold is edited as digits only.
    editableText2.setConstraint(TextField.NUMERIC);
    editableText2.addChangeListener(new NumberInputListener(this, editableText2));

    ChoiceGroup choiceGroup7;
    (choiceGroup7 = new ChoiceGroup(new Object[]{"关闭", "显示"})).addSelectionListener(new AutoToggleListener(this));
    choiceGroup7.setSelectedIndex(RobberConfig.getInstance().isFightInfoShown() ? 1 : 0);

    ComponentContainer componentContainer1;
    (componentContainer1 = new ComponentContainer()).setLayout(new BoxLayout(2));
    componentContainer1.add(LabeledRow.create("银币补血", choiceGroup5, 50));
    componentContainer1.add(LabeledRow.create("自动卖装", choiceGroup6, 50));
    componentContainer1.add(LabeledRow.create("人物技能", characterSkillBox, 50));
    componentContainer1.add(LabeledRow.create("副官技能", deputySkillBox, 50));
    componentContainer1.add(LabeledRow.create("战斗信息", choiceGroup7, 50));
    componentContainer1.add(LabeledRow.create("战斗模式", choiceGroup4, 50));
    componentContainer1.add(LabeledRow.create("补血血量", editableText2, 50));

    obj = null;
    try {
      obj = PixelImage.fromPath("/fight.png");
    } catch (IOException e) {
    }

    tileShape.addTab("战斗", obj, componentContainer1);

    ComponentContainer componentContainer2;
    (componentContainer2 = new ComponentContainer()).setLayout(new BoxLayout(2));

    // Task names come from the config; the choice starts at its first entry.
    Vector tasks = RobberConfig.getTasks("mjsdv8xu");
    ChoiceGroup taskBox = new ChoiceGroup(tasks);
    ComponentContainer taskBoxContainer = LabeledRow.create("任务", taskBox, 50);

    // Both listeners receive the task tab container, and the first one also receives the task row
    // itself.
    taskBox.addSelectionListener(new TaskChoiceListener(this, componentContainer2, taskBoxContainer));
    taskBox.addSelectionListener(new ItemCreator(this, componentContainer2));
    taskBox.setSelectedIndex(0);

    obj = null;
    try {
      obj = PixelImage.fromPath("/task.png");
    } catch (IOException e) {
    }
    tileShape.addTab("任务", obj, componentContainer2);

    ChoiceGroup addressChoice = new ChoiceGroup(serverAddresses);
    int serverIndex;
    // The stored host is trimmed before lookup. An absent or unknown host leaves the default
    // selection.
    if (RobberConfig.getInstance().getServerHost() != null && (serverIndex = serverAddresses.indexOf(RobberConfig.getInstance().getServerHost().trim())) != -1) {
      addressChoice.setSelectedIndex(serverIndex);
    }
    addressChoice.addSelectionListener(new ListSelectHandler(this));

    ChoiceGroup speedChoice = new ChoiceGroup(new Object[]{"高速", "代理"});
    // Run mode 2 selects the second entry and any other value the first. The listener also gets
    // the host choice.
    speedChoice.setSelectedIndex(RobberConfig.getInstance().getRunMode() == 2 ? 1 : 0);
    speedChoice.addSelectionListener(new MenuChoiceListener(this, addressChoice));

    ChoiceGroup retryChoice = new ChoiceGroup(intervals);
    // The retry count is matched as text against the interval list, e.g. a stored 10 selects index
    // 1. An unmatched value is reset to 5 in the config, which matches index 0.
    int retryIndex = intervals.indexOf(new StringBuffer().append(RobberConfig.getInstance().getRetryCount()).append("").toString());
    if (retryIndex == -1) {
      RobberConfig.getInstance().setRetryCount(5);
      retryChoice.setSelectedIndex(0);
    } else {
      retryChoice.setSelectedIndex(retryIndex);
    }

    retryChoice.addSelectionListener(new TimeoutSelectListener(this));

    ComponentContainer netContainer = new ComponentContainer();
    netContainer.setLayout(new BoxLayout(2));
    netContainer.add(LabeledRow.create("连接", speedChoice, 50));
    netContainer.add(LabeledRow.create("主机", addressChoice, 50));
    netContainer.add(LabeledRow.create("超时", retryChoice, 50));

    PixelImage obj2 = null;
    try {
      obj2 = PixelImage.fromPath("/internet.png");
    } catch (IOException e) {
    }

    tileShape.addTab("网络", obj2, netContainer);

    addItemAt("Center", tileShape);
    confirmButton = new MenuItem("确定");
    addCommand(confirmButton);
    setListener(this);
  }

  public final void onCommand(ClickEvent cmd) {
    if (cmd.getCommand() == confirmButton) {
      System.gc();
      try {
        RecordStoreManager instance = RecordStoreManager.getInstance();
        // Without a record store nothing is saved, but the screen still returns to its parent.
        if (instance != null) {
          // An existing record is overwritten under its alias; otherwise a new record is created.
          // The session object follows the same rule under its own name.
          if (instance.getRecordId("config") != -1) {
            instance.saveWithAlias(RobberConfig.getInstance(), "config", "config");
          } else {
            instance.save(RobberConfig.getInstance(), "config");
          }
          if (instance.getRecordId("fight") != -1) {
            instance.saveWithAlias(ClientSession.getInstance(), "fight", "fight");
          } else {
            instance.save(ClientSession.getInstance(), "fight");
          }
        }
      } catch (IOException e) {
        // A save failure is only printed, and the screen still closes.
        e.printStackTrace();
      }
      System.gc();
      super.parent.onShow();
    }
  }

  protected final boolean isLeftAligned() {
    return false;
  }

  public static void setAttackModes(String[] abs) {
    // An empty array keeps the current list. Otherwise the list is rebuilt as the default entry
    // followed by every non-null name, e.g. {"A", null, "B"} gives the default, A, B.
    if (abs.length > 0) {
      attackModes.removeAllElements();
      attackModes.addElement("普通攻击");
      for (int i = 0; i < abs.length; i++) {
        if (abs[i] != null) {
          attackModes.addElement(abs[i]);
        }
      }
    }
  }

  public static void setDeputySkills(String[] abs) {
    // Same rebuild as setAttackModes, but names starting with the given prefix are dropped as
    // well.
    if (abs.length > 0) {
      deputySkills.removeAllElements();
      deputySkills.addElement("普通攻击");
      for (int i = 0; i < abs.length; i++) {
        if (abs[i] != null && !abs[i].startsWith("天赋")) {
          deputySkills.addElement(abs[i]);
        }
      }
    }
  }

  static int setSelectedIndex(OptionsPanel optionsPanel, int select_index) {
    optionsPanel.selectedIndex = select_index;
    return select_index;
  }

  static int getSelectedIndex(OptionsPanel optionsPanel) {
    return optionsPanel.selectedIndex;
  }

  /**
   * These getters return the shared vectors themselves, so changes made through them affect every
   * panel.
   */
  static Vector getServerAddresses() {
    return serverAddresses;
  }

  static Vector getIntervals() {
    return intervals;
  }

  static Vector getAttackModes() {
    return attackModes;
  }

  static Vector getDeputySkills() {
    return deputySkills;
  }
}
