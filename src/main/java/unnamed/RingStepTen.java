/*
 * Singleton stage for 绿1: from 绿色水晶, door 12001 enters 绿晶区一 and 8001 returns; otherwise it moves
 * to sky 400.
 */
package unnamed;

/** Ring stage 绿1(64): see RingStep. */
public final class RingStepTen extends RingStep {
    private static final RingStepTen instance = new RingStepTen();

    private RingStepTen() {
        super("绿色水晶", "绿晶区一", 12001, 8001, 400, "绿晶的试练一", "绿晶碎片", '块', "绿1(64)");
    }

    public static RingStepTen getInstance() {
        return instance;
    }
}
