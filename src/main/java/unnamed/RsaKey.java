/*
 * Holds the modulus and exponent that RsaEngine uses to reject too-large input and to compute
 * input^exponent mod modulus; FlagHolder receives the private flag.
 */
package unnamed;

import java.math.BigInteger;

/**
 * An RSA key: modulus and exponent.
 */
public class RsaKey extends FlagHolder {
    private BigInteger modulus;
    private BigInteger exponent;

    public RsaKey(boolean isPrivate, BigInteger modulus, BigInteger exponent) {
        super(isPrivate);
        this.modulus = modulus;
        this.exponent = exponent;
    }

    public BigInteger getModulus() {
        return modulus;
    }

    public BigInteger getExponent() {
        return exponent;
    }
}
