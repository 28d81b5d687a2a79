/*
 * Singleton stage for 蓝2: from 蓝色水晶, door 12001 enters 蓝晶区二 and 8001 returns; anywhere else, it
 * moves to sky map 600.
 */
package unnamed;

/** Ring stage 蓝2(80): see RingStep. */
public final class RingStepSeventeen extends RingStep {
    private static final RingStepSeventeen instance = new RingStepSeventeen();

    private RingStepSeventeen() {
        super("蓝色水晶", "蓝晶区二", 12001, 8001, 600, "蓝晶的试练二", "蓝晶之角", '个', "蓝2(80)");
    }

    public static RingStepSeventeen getInstance() {
        return instance;
    }
}
