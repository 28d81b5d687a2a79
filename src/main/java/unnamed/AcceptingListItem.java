package unnamed;

/**
 * Text field of 自动喊话's 语句3.
 */
final class AcceptingListItem extends EditableText {
    AcceptingListItem(TalkSpeakerArea talk) {
    }
}
