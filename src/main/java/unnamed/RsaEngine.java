package unnamed;

import java.math.BigInteger;

/**
 * The RSA core: input bytes to a number, modular power with the key, number back to bytes.
 */
final class RsaEngine {
    private RsaKey key;

    final void init(boolean forEncryption, Listener params) {
        key = (RsaKey) params;
    }

    final BigInteger convertInput(byte[] in, int inOff, int inLen) {
        byte[] block = new byte[inLen];
        System.arraycopy(in, inOff, block, 0, inLen);
        BigInteger input = new BigInteger(1, block);
        if (input.compareTo(key.getModulus()) >= 0) {
            throw new IllegalArgumentException("input too large for RSA cipher");
        }
        return input;
    }

    final BigInteger processBlock(BigInteger input) {
        return input.modPow(key.getExponent(), key.getModulus());
    }

    /** The unsigned big-endian bytes of the result (no leading sign byte). */
    final byte[] convertOutput(BigInteger result) {
        byte[] output = result.toByteArray();
        if (output[0] == 0 && output.length > 1) {
            byte[] tmp = new byte[output.length - 1];
            System.arraycopy(output, 1, tmp, 0, tmp.length);
            return tmp;
        }
        return output;
    }
}
