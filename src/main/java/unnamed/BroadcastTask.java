/*
 * Timer job that broadcasts one sentence per run. It picks the next sentence from the area's list
 * round-robin and sends it once per enabled channel, each line prefixed with the channel's name.
 * All the lines go out in a single sendLine.
 */
package unnamed;

import java.util.TimerTask;

final class BroadcastTask extends TimerTask {
    private final TalkSpeakerArea area;

    BroadcastTask(TalkSpeakerArea talk) {
        this.area = talk;
    }

    public final void run() {
        String message = null;

        while (message == null || message.length() < 1) {
            // The shared counter modulo list size picks the sentence, e.g. count 7 with 3
            // sentences gives index 1; empty strings are skipped by taking the next index.
            message = TalkSpeakerArea.getSentences(this.area).elementAt(TalkSpeakerArea.getAndIncrementSendCount(this.area) % TalkSpeakerArea.getSentences(this.area).size()).toString();
        }

        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < TalkSpeakerArea.getChannels().size(); i++) {
            NameProvider name = (NameProvider) TalkSpeakerArea.getChannels().elementAt(i);

            // Enabled flags live in the map that CheckboxPutListener fills, keyed by the channel
            // object.
            Boolean enabled = (Boolean) TalkSpeakerArea.getChannelEnabled(this.area).get(name);

            if (enabled) {
                buffer.append(name.getName()).append(message).append('\n');
            }
        }

        this.area.robber.getSession().sendLine(buffer.toString());
    }
}
