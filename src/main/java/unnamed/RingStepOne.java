/*
 * Singleton stage for 红1: from 红色水晶, door 5001 enters 红晶区一 and 6001 returns; off both maps, it
 * moves to sky 100.
 */
package unnamed;

/** Ring stage 红1(40): see RingStep. */
public final class RingStepOne extends RingStep {
    private static final RingStepOne instance = new RingStepOne();

    private RingStepOne() {
        super("红色水晶", "红晶区一", 5001, 6001, 100, "红晶的试练一", "红晶碎片", '块', "红1(40)");
    }

    public static RingStepOne getInstance() {
        return instance;
    }
}
