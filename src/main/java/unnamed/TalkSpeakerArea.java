package unnamed;

import cn.jalvotia.robber.LabeledRow;

import java.util.Hashtable;
import java.util.Timer;
import java.util.Vector;


public final class TalkSpeakerArea extends BaseTask implements GameClientCallback {
    private Vector sentences = new Vector();

    private static Vector channels;

    private static Timer timer3 = null;
    private int intervalSeconds = 21, sendCount = 0;
    private Hashtable channelEnabled = new Hashtable();

    public TalkSpeakerArea() {
        sentences.addElement("");
        sentences.addElement("");
        sentences.addElement("");

        for (int k = 0; k < channels.size(); k++) {
            channelEnabled.put(channels.elementAt(k), new Boolean(false));
        }
  }

    private void startSending() {
        boolean valid = false;
        for (int k = 0; k < sentences.size(); k++) {
            if (sentences.elementAt(k).toString().length() > 0) {
                valid = true;

                break;
            }
        }

        if (!valid) {
            super.robber.showInfo("请先设置好语句");
            return;
        }

        valid = false;
        for (int k = 0; k < channels.size(); k++) {
            Boolean b = ((Boolean) channelEnabled.get(channels.elementAt(k)));
            if (b.booleanValue()) {
                valid = true;

                break;
            }
        }

        if (!valid) {
            super.robber.showInfo("至少选择一个频道");

            return;
        }


        timer3 = new Timer();

        timer3.schedule(new BroadcastTask(this), 1000, intervalSeconds * 1000);
  }

    public final void pause() {
        super.pause();

        cancelTimer();
    }

    private static void cancelTimer() {
        if (timer3 != null) {
            timer3.cancel();
            timer3 = null;
        }
    }


    public final void resume() {
        super.resume();

        startSending();
    }

    public final void start2() {
        super.start2();

        startSending();
    }

    public final void stop() {
        super.stop();

        sendCount = 0;

        cancelTimer();
    }

    public final String toString() {
        return "自动喊话";
    }

    public final void addMenu(ComponentContainer container) {
        super.addMenu(container);

        AlwaysTrueOption item1 = new AlwaysTrueOption(this);
        item1.addChangeListener(new TextSetter(this, item1));

        EditableTextField item2 = new EditableTextField(this);
        item2.addChangeListener(new ColumnOneUpdater(this, item2));

        AcceptingListItem item3 = new AcceptingListItem(this);
        item3.addChangeListener(new ColumnTwoUpdater(this, item3));

        EditableText item4    = new EditableText(intervalSeconds + "");
        item4.setMaxLength(2);
        item4.addChangeListener(new IntInputHandler(this, item4));

        container.add((ChatField) LabeledRow.create("语句1", item1, 50));
        container.add((ChatField) LabeledRow.create("语句2", item2, 50));
        container.add((ChatField) LabeledRow.create("语句3", item3, 50));


        CheckBox checkbox;
        for (int k = 0; k < channels.size(); k++) {
            checkbox = new CheckBox();
            checkbox.setListener(new CheckboxPutListener(this, k, checkbox));
            container.add((ChatField) LabeledRow.create(channels.elementAt(k).toString().substring(0, 2), checkbox, 50));
        }

        container.add((ChatField) LabeledRow.create("间隔", item4,   50));
    }

    static int getAndIncrementSendCount(TalkSpeakerArea area) {
        return area.sendCount++;
    }

    static Vector getSentences(TalkSpeakerArea area) {
        return area.sentences;
    }

    static Vector getChannels() {
        return channels;
    }

    static Hashtable getChannelEnabled(TalkSpeakerArea area) {
        return area.channelEnabled;
    }

    static int setIntervalSeconds(TalkSpeakerArea area, int intervalSeconds) {
        area.intervalSeconds = intervalSeconds;
        return intervalSeconds;
    }

    static int getIntervalSeconds(TalkSpeakerArea area) {
        return area.intervalSeconds;
    }

    static {
        channels = new Vector();

        channels.addElement(NameProvider.factoryC);
        channels.addElement(NameProvider.factoryA);
        channels.addElement(NameProvider.factoryB);
        channels.addElement(NameProvider.factoryD);
    }
}
