/*
 * Singleton stage for 黄1: from 黄色水晶, door 5001 enters 黄晶区一 and 6001 returns; off both maps, it
 * moves to sky 300.
 */
package unnamed;

/** Ring stage 黄1(56): see RingStep. */
public final class RingStepSeven extends RingStep {
    private static final RingStepSeven instance = new RingStepSeven();

    private RingStepSeven() {
        super("黄色水晶", "黄晶区一", 5001, 6001, 300, "黄晶的试练一", "黄晶碎片", '块', "黄1(56)");
    }

    public static RingStepSeven getInstance() {
        return instance;
    }
}
