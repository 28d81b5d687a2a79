/*
 * Singleton stage for 红2: from 红色水晶, door 12001 enters 红晶区三 and 8001 returns; otherwise it moves
 * to sky 100.
 */
package unnamed;

/** Ring stage 红2(40): see RingStep. */
public final class RingStepTwo extends RingStep {
    private static final RingStepTwo instance = new RingStepTwo();

    private RingStepTwo() {
        super("红色水晶", "红晶区三", 12001, 8001, 100, "红晶的试练二", "红晶之角", '个', "红2(40)");
    }

    public static RingStepTwo getInstance() {
        return instance;
    }
}
