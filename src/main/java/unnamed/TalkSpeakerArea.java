/*
 * Task that repeatedly broadcasts up to three stored sentences to chosen chat channels on a timer.
 * The menu wires three sentence inputs, an interval field and one checkbox per channel to helper
 * listeners. Those listeners write into sentences, intervalSeconds and channelEnabled through the
 * static accessors. start and resume require one non-empty sentence and one enabled channel, then
 * schedule a BroadcastTask. pause and stop cancel the timer, and stop also resets sendCount.
 */
package unnamed;

import cn.jalvotia.robber.LabeledRow;

import java.util.Hashtable;
import java.util.Timer;
import java.util.Vector;


public final class TalkSpeakerArea extends BaseTask implements GameClientCallback {
    /**
     * Three slots that start empty; a slot of length zero counts as unset.
     */
    private Vector sentences = new Vector();

    /**
     * The four channel names, filled once in the static block; they are shared by every instance
     * and used as keys in channelEnabled.
     */
    private static Vector channels;

    /**
     * Static, so every instance shares the one timer that cancelTimer stops.
     */
    private static Timer timer = null;
    /**
     * intervalSeconds is the gap between broadcasts and defaults to 21; sendCount counts sends
     * through getAndIncrementSendCount.
     */
    private int intervalSeconds = 21, sendCount = 0;
    private Hashtable channelEnabled = new Hashtable();

    public TalkSpeakerArea() {
        sentences.addElement("");
        sentences.addElement("");
        sentences.addElement("");

        for (int k = 0; k < channels.size(); k++) {
            // Every channel starts disabled, so startSending refuses to run until a checkbox
            // enables one; the static block has already filled channels by this point.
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


        timer = new Timer();

        // The first broadcast comes after one second, then one comes every intervalSeconds
        // seconds; for example, 21 gives a 21000 ms period, and Timer.schedule requires that
        // period to be positive.
        timer.schedule(new BroadcastTask(this), 1000, intervalSeconds * 1000);
  }

    public final void pause() {
        super.pause();

        cancelTimer();
    }

    private static void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }


    public final void resume() {
        super.resume();

        // Resuming checks the settings again and starts a new timer.
        startSending();
    }

    public final void start() {
        super.start();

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

        AlwaysTrueOption sentence1Input = new AlwaysTrueOption(this);
        sentence1Input.addChangeListener(new TextSetter(this, sentence1Input));

        EditableTextField sentence2Input = new EditableTextField(this);
        sentence2Input.addChangeListener(new ColumnOneUpdater(this, sentence2Input));

        AcceptingListItem sentence3Input = new AcceptingListItem(this);
        sentence3Input.addChangeListener(new ColumnTwoUpdater(this, sentence3Input));

        EditableText intervalInput = new EditableText(intervalSeconds + "");
        intervalInput.setMaxLength(2);
        intervalInput.addChangeListener(new IntInputHandler(this, intervalInput));

        container.add(LabeledRow.create("语句1", sentence1Input, 50));
        container.add(LabeledRow.create("语句2", sentence2Input, 50));
        container.add(LabeledRow.create("语句3", sentence3Input, 50));


        CheckBox checkbox;
        for (int k = 0; k < channels.size(); k++) {
            checkbox = new CheckBox();
            checkbox.setListener(new CheckboxPutListener(this, k, checkbox));
            // Each label uses the first two characters of the channel name, and each checkbox
            // listener receives that channel's position k.
            container.add(LabeledRow.create(channels.elementAt(k).toString().substring(0, 2), checkbox, 50));
        }

        container.add(LabeledRow.create("间隔", intervalInput,   50));
    }

    static int getAndIncrementSendCount(TalkSpeakerArea area) {
        // Returns the value from before the increment, so the first call after stop gives 0.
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

        channels.addElement(NameProvider.nearbyChat);
        channels.addElement(NameProvider.lineBroadcast);
        channels.addElement(NameProvider.broadcast);
        channels.addElement(NameProvider.petChat);
    }
}
