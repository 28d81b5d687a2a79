package unnamed;

/**
 * Click handler that copies a checkbox's current selection into the area's channel-enabled map.
 * The key is the channel at the index captured when the listener was made. BroadcastTask reads
 * this map to pick the channels it sends to.
 */
final class CheckboxPutListener implements CommandListener {
    private final int index;
    private final CheckBox checkBox;
    private final TalkSpeakerArea area;

    CheckboxPutListener(TalkSpeakerArea talk, int channelIndex, CheckBox check) {
        this.area = talk;
        this.index = channelIndex;
        this.checkBox = check;
    }

    public final void onCommand(ClickEvent e) {
        TalkSpeakerArea.getChannelEnabled(this.area).put(TalkSpeakerArea.getChannels().elementAt(this.index),
                new Boolean(this.checkBox.isSelected()));
    }
}
