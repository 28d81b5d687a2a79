/*
 * Collects server lines as key/value pairs and interprets each collected batch in fixed steps.
 * addMessage parses "<key>value" lines, strips markup and queues them. processMessages then builds
 * either a combat panel, when any value starts with "combat", or a fight action list, when an
 * "act" value is present. Next it pulls experience, item and coin gains out of the batch, removing
 * the messages it consumed, and finally routes each remaining pair by key to GameClientCallback
 * methods. After every batch the queue is emptied and each listener gets onReady, even when
 * parsing threw.
 */
package unnamed;

import java.util.Calendar;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public final class MessageDispatcher {
    /**
     * Empty list used when the constructor gets null; otherwise it is replaced by the caller's
     * Vector, so addListener also changes that caller's list.
     */
    private Vector listeners = new Vector();
    /**
     * Pairs queued by addMessage since the last processMessages call; they are emptied in its
     * finally block.
     */
    private Vector messages = new Vector();

    public MessageDispatcher(Vector externalListeners) {
        if (externalListeners != null)
            this.listeners = externalListeners;
    }

    public final void processMessages() {
        // One try covers the whole batch, so a parse error in any step skips every later step for
        // that batch.
        try {
            // look for a combat message
            boolean found = false;
            // A single value starting with "combat" anywhere in the batch selects the combat-panel
            // branch, and the action scan below is then skipped.
            for (Enumeration e = messages.elements(); e.hasMoreElements();) {
                KeyValuePair message = (KeyValuePair) e.nextElement();
                if (message.value.startsWith("combat"))
                {
                    found = true;
                    break;
                }
            }
            // without combat, look for an action message
            if(!found)
            {
                // An action line must start with "act" and must not contain the fixed phrase
                // tested here. When no such line exists, no fight or panel notification is sent,
                // but gains and dispatch still run.
                for (Enumeration e = messages.elements(); e.hasMoreElements();) {
                	KeyValuePair message = (KeyValuePair) e.nextElement();
    				if (message.value.indexOf("act") == 0 && message.value.indexOf("天斌")== -1) {
    					found = true;
    					break;
    				}
                }
                if(found){
                String temp = "";

                Vector skillActions = new Vector();
                Boolean autoAction = null;
                boolean endFight = false;
                // The whole batch is scanned here, including the act line itself, for the auto
                // flag, "lm" entries and the endfight marker.
                for (int i = 0; i < messages.size(); i++) {
                    KeyValuePair message = (KeyValuePair) messages.elementAt(i);
                    temp = message.value;
                    if ("endfight".equals(message.value))
                    {
                        endFight = true;
                    }
                    // The flag depends only on the last character, so "auto 1" gives true and
                    // "auto 0" gives false. If there is no auto line, autoAction stays null, which
                    // lets listeners tell "absent" apart from false.
                    if (temp.startsWith("auto")) {
                        char lastChar = temp.charAt(temp.length() - 1);
                        autoAction = (lastChar=='1')?new Boolean(true):new Boolean(false);
                    } else if (temp.startsWith("lm")) {
                        // The three-character "lm " prefix is dropped, so "lm 2,5,1" yields index
                        // 2, level 5 and count 1. A non-numeric field throws and aborts the rest
                        // of the batch.
                        temp = temp.substring(3);
                        String detail[] = cn.jalvotia.robber.TextUtil.split(temp, ",");
                        SelectionState pet = new SelectionState();
                        pet.setIndex(Integer.parseInt(detail[0]));
                        pet.setLevel(Integer.parseInt(detail[1]));
                        pet.setCount(Integer.parseInt(detail[2]));
                        skillActions.addElement(pet);
                    }
                }
                notifyFight(skillActions, autoAction, endFight);
                }
            	
            } else {
                BattleState state = new BattleState();
                String temp = "";

                // The panel's auto flag comes only from the last message of the batch; any earlier
                // auto line is ignored here.
                boolean auto_status = ((KeyValuePair) messages.elementAt(
                        messages.size() - 1)).
                        value.startsWith("auto");
                state.setAutoBattle(auto_status);

                Unit lastUnit = null;
                // Starting at 1 means the first queued message is never read as a person, skill or
                // pet line.
                for (int i = 1; i < messages.size(); i++) {
                    KeyValuePair message = (KeyValuePair) messages.elementAt(i);
                    temp = message.value;
                    if (temp.startsWith("person")) {
                        Unit unit = new Unit();
                        // Characters 7 to 9 hold a three-digit slot: "person 105,..." gives 105.
                        // Below 100 the unit goes to the reserves, and 100 or above it goes to the
                        // items.
                        int index = Integer.parseInt(temp.substring(7, 10));
                        unit.setValue(index);
                        String detail[] = cn.jalvotia.robber.TextUtil.split(temp, ",");
                        int type = Integer.parseInt(detail[1]);
                        detail[0] = detail[0].trim();
                        // The name is the last space-separated token of the first comma field. For
                        // types of 10000 or more, or type 48, its first character is dropped on
                        // the next line.
                        temp = detail[0].substring(detail[0].lastIndexOf(' ') +
                                1);
                        temp = (type < 10000 && type != 48) ? temp : temp.
                                       substring(1);

                        unit.setName(temp);
                        unit.setLevel(Integer.parseInt(detail[2]));
                        unit.setHp(Integer.parseInt(detail[3]));
                        unit.setMp(Integer.parseInt(detail[4]));
                        // Types below 10000 other than 48 and 44 start a new group head. Other
                        // types become children of the most recent head, unless no head exists
                        // yet, in which case this unit becomes the head.
                        if ((type < 10000 && type != 48 && type != 44) ||
                                lastUnit == null) {
                            lastUnit = unit;
                            if (index < 100)
                                state.addReserve(unit);
                            else if (index >= 100)
                                state.addItem(unit);
                        } else
                            lastUnit.addChild(unit);
                    } else if (temp.startsWith("skill")) {
                        // Field 0 of the split is the "skill" header, so entries start at 1.
                        String skills[] = cn.jalvotia.robber.TextUtil.split(temp, "|");
                        for (int j = 1; j < skills.length; j++) {
                            String content = skills[j];
                            // A trailing '0', '1' or '3' sets the mode; any other character leaves
                            // the descriptor's default mode.
                            char opc = content.charAt(content.length() - 1);

                            SkillDescriptor sk = new SkillDescriptor();
                            switch (opc) {
                            case '0':
                                sk.setMode(0);
                                break;
                            case '1':
                                sk.setMode(1);
                                break;
                            case '3':
                                sk.setMode(3);
                                break;
                            default:
                                break;
                            }
                            // For content "[12]Slash" + (char)24 + "1", the mode is 1, the label
                            // is "Slash" and the index is 12.
                            sk.setLabel(extractText(content));
                            int startIndex = content.indexOf('[');
                            // When '[' is missing, startIndex is -1 and the search starts from 0,
                            // so the guard below still needs both positions to be found.
                            int endIndex = content.indexOf(']', startIndex);
                            if (startIndex != -1 && endIndex != -1) {
                                content = content.substring(startIndex + 1,
                                        endIndex);
                                sk.setIndex(Integer.parseInt(content));
                            }
                            state.addSkill(sk);
                        }
                    } else if (temp.startsWith("pets")) {
                        // Pet entries are parsed exactly like skill entries: mode from the last
                        // character, label between ']' and char 24, index inside the brackets.
                        String pets[] = cn.jalvotia.robber.TextUtil.split(temp, "|");
                        for (int j = 1; j < pets.length; j++) {
                            String content = pets[j];
                            char opc = content.charAt(content.length() - 1);

                            PetDescriptor p = new PetDescriptor();
                            switch (opc) {
                            case '0':
                                p.setMode(0);
                                break;
                            case '1':
                                p.setMode(1);
                                break;
                            case '3':
                                p.setMode(3);
                                break;
                            default:
                                break;
                            }
                            p.setLabel(extractText(content));
                            int startIndex = content.indexOf('[');
                            int endIndex = content.indexOf(']', startIndex);
                            if (startIndex != -1 && endIndex != -1) {
                                content = content.substring(startIndex + 1,
                                        endIndex);
                                p.setIndex(Integer.parseInt(content));
                            }
                            state.addPet(p);
                        }
                    }
                }
                // Every listener receives the same BattleState instance.
                for (int i = 0; i < listeners.size(); i++) {
                    GameClientCallback listener = (GameClientCallback)
                                                  listeners.elementAt(i);
                    listener.showPanel(state);
                }
            }

            // Runs after the panel parse and before dispatch, and removes the gain messages it
            // consumes so dispatch never sees them.
            handleGains(messages);

            int i;
            for (i = 0; i < messages.size(); i++) {
                KeyValuePair message = (KeyValuePair) messages.elementAt(i);

                dispatch(message.key, message.value);
            }
        } catch (Throwable e) {
            // Errors are only printed; the finally block below still clears the queue and signals
            // readiness.
            e.printStackTrace();
        } finally {
            // Cleared even after an exception, so a failed batch is not parsed again.
            messages.removeAllElements();
            // onReady reaches every listener once per batch, whether or not parsing succeeded.
            for (int i = 0; i < listeners.size(); i++) {
                GameClientCallback listener = (GameClientCallback) listeners.
                                               elementAt(i);

                listener.onReady();
            }
        }
    }

    private void handleGains(Vector messages) {
        int gainsExp = 0;
        int petGainsExp = 0;

        for (int i = 0; i < messages.size(); i++) {
            KeyValuePair message = (KeyValuePair) messages.elementAt(i);

            // Only "pmg" messages that contain the experience word are read, and those with the
            // excluded phrase are skipped.
            if (!"pmg".equals(message.key) ||
                message.value.indexOf("故事王") != -1)
                continue;
            if (message.value.indexOf("经验") == -1)
                continue;

            //Try obtain experience value;
            String full = message.value;
            int start = -1;
            int padding = "经验".length();
            int result = 0;
            // Each pass handles one occurrence of the experience word. It steps back over
            // non-digit characters, widening padding so the cut below skips them, then reads the
            // digit run just before. For "x150ab" followed by the word, start backs over "ab",
            // padding becomes 4 and 150 is added. All occurrences in one message are summed.
            while ((start = full.indexOf("经验")) != -1) {
                padding = "经验".length();
                while ( (start - 1 >= 0) &&
                       (full.charAt(start - 1) < '0' || full.charAt(start - 1) >
                        '9')) {
                    start--;
                    padding++;
                }
                int first = -1;
                for (int j = start - 1; j >= 0; j--) {
                    if (full.charAt(j) < '0' || full.charAt(j) > '9')
                        break;
                    first = j;
                }
                // When no digit precedes the word, first stays -1 and nothing is added.
                if (first != -1 && first < start) {
                    result += Integer.parseInt(full.substring(first, start));
                }
                full = full.substring(start + padding);
            }

            // A player-gain message adds to the player's total. Comma fields after the first are
            // items: fields under 11 characters go to the item list, and longer ones each go to
            // notifyCoins.
            if (message.value.startsWith("你得到")) {
                gainsExp += result;

                String item[] = cn.jalvotia.robber.TextUtil.split(message.value, ",");
                if (item.length > 1) {
                    Vector shortItems = new Vector();
                    Vector longItems = new Vector();
                    for (int j = 1; j < item.length; j++) {
                        if (item[j].length() < 11)
                            shortItems.addElement(item[j]);
                        else
                            longItems.addElement(item[j]);
                    }
                    notifyItemList(shortItems);
                    if (longItems.size() > 0) {
                        for (int j = 0; j < longItems.size(); j++) {
                            notifyCoins(longItems.elementAt(j).toString());
                        }
                    }
                }
                // The message is removed unless it contains the task-condition phrase; i-- keeps
                // the loop index on the element that slid into place.
                if(message.value.indexOf("任务条件已满足")==-1)messages.removeElementAt(i--);
            } else if (message.value.startsWith("你的副官得到")) {
                petGainsExp += result;
                messages.removeElementAt(i--);
            }
        }

        // Listeners hear about experience only when at least one total is positive.
        if (gainsExp > 0 || petGainsExp > 0) {
            for (int i = 0; i < listeners.size(); i++) {
                GameClientCallback listener = (GameClientCallback) listeners.
                                               elementAt(i);

                listener.showExperience(gainsExp, petGainsExp);
            }
        }
    }

    private void notifyItemList(Vector item) {
        for (int i = 0; i < listeners.size(); i++) {
            GameClientCallback listener = (GameClientCallback) listeners.
                                           elementAt(i);

            listener.setItemList(item);
        }
    }

    private void notifyFight(Vector skillActions, Boolean autoAction,
                             boolean endFight) {
        for (int i = 0; i < listeners.size(); i++) {
            GameClientCallback listener = (GameClientCallback) listeners.
                                           elementAt(i);

            listener.updateList(skillActions, autoAction, endFight);
        }
    }

    /**
     * Returns the text between the first ']' and the last char 24, or the whole input when either
     * marker is missing.
     */
    private static String extractText(String t) {
        int a = t.indexOf(']');
        int b = t.lastIndexOf((char) 24);

        if (a == -1 || b == -1)
            return t;
        return t.substring(a + 1, b);
    }

    /**
     * "<msg>hello" queues key "msg" with value "hello". Text before '<' is dropped, the key ends
     * at the first '>', and a line without '<' before '>' is ignored.
     */
    public final void addMessage(String message) {
        if (message == null)
            return;
        int a = message.indexOf('<');
        int b = message.indexOf('>');
        if (a != -1 && b != -1 && a < b) {
            String key = message.substring(a + 1, b);
            String value = message.substring(b + 1);
            value = stripMarkup(value);
            messages.addElement(new KeyValuePair(key, value));
            return;
        }
    }

    /**
     * Routes one pair to listeners, and acts only while Debug.enabled is true. Checks run in order
     * and most branches return once matched, so a key that fits an earlier test never reaches a
     * later one.
     */
    private void dispatch(String key, String value) {
        if (!cn.jalvotia.robber.Debug.enabled)
            return;
        if ("newacc".equals(key)) {
            for (int i = 0; i < listeners.size(); i++) {
                GameClientCallback listener = (GameClientCallback) listeners.
                                               elementAt(i);
                String text = null;
                int index;
                // Listeners get the text before the first ':', or null when the value has no
                // colon.
                if ((index = value.indexOf(':')) != -1) {
                    text = value.substring(0, index);
                }
                listener.showStatus(text);
            }
            return;
        }
        if ("netstop".equals(key)) {
            for (int i = 0; i < listeners.size(); i++) {
                GameClientCallback listener = (GameClientCallback) listeners.
                                               elementAt(i);

                listener.resetView();
            }
            return;
        }
        if ("cid".equals(key)) {
            for (int i = 0; i < listeners.size(); i++) {
                GameClientCallback listener = (GameClientCallback) listeners.
                                               elementAt(i);

                listener.showTip(value);
            }
            return;
        }
        if (key.startsWith("input")) {
            for (int i = 0; i < listeners.size(); i++) {
                GameClientCallback listener = (GameClientCallback) listeners.
                                               elementAt(i);
                // The type passed is always -1.
                int type = -1;

                listener.showValue(value, type);
            }
            return;
        }
        if (key.startsWith("sell(x:sell")) {
            Hashtable table = new Hashtable();
            String commands[] = cn.jalvotia.robber.TextUtil.split(value, "|");
            String verb;

            // Each "|" segment after the first that holds "[n]text" maps n to the text after ']'.
            // Segments without brackets are skipped, and a repeated code keeps the last text.
            for (int i = 1, startIndex, endIndex, code; i < commands.length; i++) {
                startIndex = commands[i].indexOf('[');
                endIndex = commands[i].indexOf(']', startIndex + 1);
                if (startIndex == -1 || endIndex == -1)
                    continue;
                verb = commands[i].substring(startIndex + 1, endIndex);
                code = Integer.parseInt(verb);
                table.put(new Integer(code), commands[i].substring(endIndex + 1));
            }
            for (int i = 0; i < listeners.size(); i++) {
                GameClientCallback listener = (GameClientCallback) listeners.
                                               elementAt(i);

                listener.setTable(table);
            }
            return;
        }
        if (key.startsWith("imold")) {
            // Here the key itself carries the fields, split on char 29. Fewer than four parts
            // drops the message.
            String commands[] = cn.jalvotia.robber.TextUtil.split(key, "\u001d");
            if (commands.length < 4)
                return;
            MessageEvent event = new MessageEvent();
            int index;

            String name = commands[2];
            // The title is the part after the first '}' of field 2, and the body is the value
            // after its first full-width colon.
            if ((index = name.indexOf('}')) != -1)
                name = name.substring(index + 1);
            String mid = commands[3];
            mid = mid.substring(0, mid.length() - 1);
            String text = value;
            if ((index = value.indexOf('：')) != -1)
                text = value.substring(index + 1);
            // The event is stamped with the local time of processing, not a time from the server.
            Calendar now = Calendar.getInstance();

            event.setTitle(name);
            event.setBody(text);
            event.setTime(now);
            for (int i = 0; i < listeners.size(); i++) {
                GameClientCallback listener = (GameClientCallback) listeners.
                                               elementAt(i);
                listener.handleEvent(event);
            }
            return;
        }
        // A pmg message whose value contains both fixed phrases hides all views instead of being
        // shown.
        if (key.startsWith("pmg(c:[") && value.indexOf("UCWEB") != -1 &&
            value.indexOf("推荐") != -1) {
            for (int i = 0; i < listeners.size(); i++) {
                GameClientCallback listener = (GameClientCallback) listeners.
                                               elementAt(i);

                listener.hideAll();
            }
            return;
        } else if (key.startsWith("msg")) {
            notifyMessage(value);
            return;
        } else if ("log_suc".equals(key)) { // login succeeded
            notifyLogin();
            return;
        } else if ("title".equals(key)) {
            notifyTitle(value);
            return;
        } else if ("r".equals(key)) {
            handleCommand(value);
            return;
        } else if ("pmg(i)(c:[~ok]确定|)".equals(key)) { // announcement
            if (value.startsWith("公告")) {
                notifyNotice(value);
                return;
            }
        }

        // Keys starting "pmg(_)" are shown only when the value holds the given phrase. For the
        // others, the text after the last '>' goes to notifyCoins, which shows it as coins or as
        // plain text.
        if (key.startsWith("pmg") &&
            (!key.startsWith("pmg(_)") ||
             value.indexOf("热血餐厅") != -1)) {
            int index = value.lastIndexOf('>');

            if (index == -1)
                notifyCoins(value);
            else
                notifyCoins(value.substring(index + 1));
            return;
        }
        if (value.startsWith("游戏角色各线互通")) {
            // For key "x:abc)" the text is "abc": from after the first ':' up to the key's last
            // character. Without a colon, it is the whole key minus its last character.
            notifyAccountLink(key.substring(key.indexOf(':') + 1,key.length() - 1));
            return;
        }

        if (key.startsWith("menu")) { //choices
            int index;

            // The part before the first '|' is the title and the rest are the choices. A value
            // without '|' shows nothing.
            if ((index = value.indexOf('|')) != -1) {
                String title = value.substring(0, index);
                String values = value.substring(index + 1);
                String choices[] = cn.jalvotia.robber.TextUtil.split(values, "|");
                for (int i = 0; i < listeners.size(); i++) {
                    GameClientCallback listener = (GameClientCallback) listeners.
                                                   elementAt(i);
                    listener.showChoices(title, choices);
                }
            }
            return;
        }

    }

    private void notifyMessage(String msg) {
        // A trailing "{..." with no closing brace is cut away, so "hi {abc..." becomes "hi ". This
        // holds only when the first "..." is at the very end.
        int a = msg.lastIndexOf('{');
        int b = msg.indexOf('}', a);
        if (a != -1 && b == -1 && msg.indexOf("...") == msg.length() - 3)
            msg = msg.substring(0, a);

        for (int i = 0; i < listeners.size(); i++) {
            GameClientCallback listener = (GameClientCallback) listeners.
                                           elementAt(i);

            listener.showServerMessage(msg);
        }
    }

    private void notifyLogin() {
        for (int i = 0; i < listeners.size(); i++) {
            GameClientCallback listener = (GameClientCallback) listeners.
                                           elementAt(i);

            listener.onLoginSuccess();
        }
    }

    private void notifyTitle(String value) {
        int i;
        String text = value;
        // The title is cut at the first full-width or ASCII '(', so "Knight(3)" becomes "Knight".
        if ((i = value.indexOf('（')) != -1)
            text = text.substring(0, i);
        if ((i = text.indexOf('(')) != -1)
            text = text.substring(0, i);

        for (int j = 0; j < listeners.size(); j++) {
            GameClientCallback listener = (GameClientCallback) listeners.
                                           elementAt(j);

            listener.showNotice(text);
        }
    }

    private void notifyAccountLink(String value) {
        for (int i = 0; i < listeners.size(); i++) {
            GameClientCallback listener = (GameClientCallback) listeners.
                                           elementAt(i);

            listener.showHint(value);
        }
    }


    private void handleCommand(String command) {
        if (command.startsWith("charset")) {
            // Everything after the "charset" field becomes the options.
            String opts[] = cn.jalvotia.robber.TextUtil.split(command, "|");
            String apps[] = new String[opts.length - 1];
            System.arraycopy(opts, 1, apps, 0, apps.length);

            for (int i = 0; i < listeners.size(); i++) {
                GameClientCallback listener = (GameClientCallback) listeners.
                                               elementAt(i);

                listener.showOptions(apps);
            }
            return;
        }
        if (command.startsWith("killcycle")) {
            // "killcycle 30" passes 30, the number after the first space.
            int cycle = Integer.parseInt(command.substring(command.indexOf(' ') +
                    1));
            for (int i = 0; i < listeners.size(); i++) {
                GameClientCallback listener = (GameClientCallback) listeners.
                                               elementAt(i);
                listener.setMode(cycle);
            }
            return;
        } else if ("endfight".equals(command)) {
            for (int i = 0; i < listeners.size(); i++) {
                GameClientCallback listener = (GameClientCallback) listeners.
                                               elementAt(i);
                listener.refreshView();
            }
            return;
        } else if (command.startsWith("npc")) {
            int i = command.indexOf(':');
            if (i != -1) {
                // Characters 4 onward skip "npc ", so "npc 12:Hello" shows label "Hello" for id
                // 12. A command without ':' is ignored.
                String npc = command.substring(4, i);
                int id = Integer.parseInt(npc);
                String value = command.substring(i + 1);
                for (i = 0; i < listeners.size(); i++) {
                    GameClientCallback listener = (GameClientCallback) listeners.
                            elementAt(i);
                    listener.showLabel(id, value);
                }
            }
            return;
        } else if ("create".equals(command)) {
            for (int i = 0; i < listeners.size(); i++) {
                GameClientCallback listener = (GameClientCallback) listeners.
                                               elementAt(i);

                listener.closeAll();
            }
            return;
        }
    }

    private void notifyNotice(String value) {
        for (int i = 0; i < listeners.size(); i++) {
            GameClientCallback listener = (GameClientCallback) listeners.
                                           elementAt(i);

            listener.showWarning(value);
        }
    }

    private void notifyCoins(String value) {
        int coins = 0;
        // After the four-character prefix, the digits before the coin marker are parsed as silver.
        // When the marker is missing or the digits fail to parse, the value falls through to
        // showText.
        if (value.startsWith("你得到了")) {
            int index = value.indexOf("个银币");
            if (index != -1) {
                String cash = value.substring(4, index);
                try {
                    coins = Integer.parseInt(cash);
                    for (int i = 0; i < listeners.size(); i++) {
                        GameClientCallback listener = (GameClientCallback)
                                listeners.
                                elementAt(i);

                        listener.showSilver(coins);
                    }
                    return;
                } catch (Exception e) {
                }
            }
        }
        for (int i = 0; i < listeners.size(); i++) {
            GameClientCallback listener = (GameClientCallback) listeners.
                                           elementAt(i);

            listener.showText(value);
        }
    }

    public final void addListener(GameClientCallback listener) {
        // The list may be the caller's Vector, so the new listener is visible there as well.
        listeners.addElement(listener);
    }

    private static String stripMarkup(String message) {
        if (message == null)
            return null;
        int b = 0;
        // remove every ESC (27) together with the character after it
        while ( (b = message.indexOf((char) 27)) != -1)
            message = message.substring(0, b) + message.substring(b + 2);
        // remove all GS (29) characters
        while ( (b = message.indexOf((char) 29)) != -1)
            message = message.substring(0, b) + message.substring(b + 1);
        // remove all marks {.}
        int a = 0;
        b = 0;
        String c = "";
        String e = "";

        // Each "{." up to the next "}" is cut out, so "a{.red}b" becomes "ab". The loop stops at
        // the first "{." that has no closing brace after it.
        while ( (b = message.indexOf("{.")) != -1 &&
               (a = message.indexOf("}", b)) != -1) {
            c = message.substring(0, b);
            e = message.substring(a + 1, message.length());
            message = c + e;
        }
        return message;
    }

}
