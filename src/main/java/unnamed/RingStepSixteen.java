/*
 * Singleton stage for 蓝1: from 蓝色水晶, door 6001 enters 蓝晶区一 and 5001 returns; anywhere else, it
 * moves to sky map 600.
 */
package unnamed;

/** Ring stage 蓝1(80): see RingStep. */
public final class RingStepSixteen extends RingStep {
    private static final RingStepSixteen instance = new RingStepSixteen();

    private RingStepSixteen() {
        super("蓝色水晶", "蓝晶区一", 6001, 5001, 600, "蓝晶的试练一", "蓝晶碎片", '块', "蓝1(80)");
    }

    public static RingStepSixteen getInstance() {
        return instance;
    }
}
