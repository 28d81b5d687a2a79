/*
 * Singleton stage for 紫2: from 紫色水晶, door 8001 enters 紫晶区二 and 12001 returns; otherwise it moves
 * to sky 700.
 */
package unnamed;

/** Ring stage 紫2(88): see RingStep. */
public final class RingStepTwenty extends RingStep {
    private static final RingStepTwenty instance = new RingStepTwenty();

    private RingStepTwenty() {
        super("紫色水晶", "紫晶区二", 8001, 12001, 700, "紫晶的试练二", "紫晶之角", '个', "紫2(88)");
    }

    public static RingStepTwenty getInstance() {
        return instance;
    }
}
