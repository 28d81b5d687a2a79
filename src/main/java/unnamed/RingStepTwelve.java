/*
 * Singleton stage for 绿3: from 绿色水晶, door 5001 enters 绿晶区三 and 6001 returns; otherwise it moves to
 * sky 400.
 */
package unnamed;

/** Ring stage 绿3(64): see RingStep. */
public final class RingStepTwelve extends RingStep {
    private static final RingStepTwelve instance = new RingStepTwelve();

    private RingStepTwelve() {
        super("绿色水晶", "绿晶区三", 5001, 6001, 400, "绿晶的试练三", "绿晶之角", '个', "绿3(64)");
    }

    public static RingStepTwelve getInstance() {
        return instance;
    }
}
