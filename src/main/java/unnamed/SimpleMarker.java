/*
 * Marker type with no members that only implements Flagged.
 */
package unnamed;

public final class SimpleMarker implements Flagged {

}
