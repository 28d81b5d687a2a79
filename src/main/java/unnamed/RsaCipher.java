/*
 * A thin wrapper that creates an RSA engine on the first init and reuses it. process converts the
 * input, runs one block and converts the result back.
 */
package unnamed;

public final class RsaCipher {
  private RsaEngine engine;

  public final void init(boolean forEncryption, Listener params) {
    // Created once; later init calls reconfigure the same engine.
    if(engine == null) {
      engine = new RsaEngine();
    }

    engine.init(forEncryption, params);
  }

  /**
   * Throws IllegalStateException when called before init.
   */
  public final byte[] process(byte[] in, int inOff, int inLen) {
    if(engine != null) {
      // the input is always read from offset 0
      return engine.convertOutput(engine.processBlock(engine.convertInput(in, 0, inLen)));
    } else {
      throw new IllegalStateException("RSA engine not initialised");
    }
  }
}
