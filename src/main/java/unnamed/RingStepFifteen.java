/*
 * Singleton stage for 青3: from 青色水晶, door 5001 leads into 青晶区三 and 6001 leads back; anywhere else,
 * sky map 500.
 */
package unnamed;

/** Ring stage 青3(72): see RingStep. */
public final class RingStepFifteen extends RingStep {
    private static final RingStepFifteen instance = new RingStepFifteen();

    private RingStepFifteen() {
        super("青色水晶", "青晶区三", 5001, 6001, 500, "青晶的试练三", "青晶之角", '个', "青3(72)");
    }

    public static RingStepFifteen getInstance() {
        return instance;
    }
}
