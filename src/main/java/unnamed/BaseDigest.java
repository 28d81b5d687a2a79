package unnamed;

/**
 * Base of the 32-bit-word digests (SHA-1): buffers bytes into words and pads the message.
 */
public abstract class BaseDigest implements Digest {
    private byte[] wordBuffer = new byte[4];
    private int wordOff = 0;
    private long byteCount = 0;

    public void update(byte in) {
        wordBuffer[wordOff++] = in;
        if (wordOff == wordBuffer.length) {
            addWord(wordBuffer, 0);
            wordOff = 0;
        }
        byteCount++;
    }

    public void update(byte[] in, int inOff, int len) {
        while (wordOff != 0 && len > 0) {
            update(in[inOff++]);
            len--;
        }
        while (len > wordBuffer.length) {
            addWord(in, inOff);
            inOff += 4;
            len -= 4;
            byteCount += 4;
        }
        while (len > 0) {
            update(in[inOff++]);
            len--;
        }
    }

    /** Appends the 0x80 byte, zeros up to a word, and the bit length, then processes the last block. */
    protected void padMessage() {
        long bitLength = byteCount << 3;
        update((byte) 128);
        while (wordOff != 0) {
            update((byte) 0);
        }
        addLength(bitLength);
        processBlock();
    }

    public void reset() {
        byteCount = 0;
        wordOff = 0;
        for (int i = 0; i < wordBuffer.length; i++) {
            wordBuffer[i] = 0;
        }
    }

    public int doFinal(byte[] out, int outOff) {
        return finish(out, outOff);
    }

    public abstract int finish(byte[] out, int outOff);

    protected abstract void addWord(byte[] in, int inOff);

    protected abstract void addLength(long bitLength);

    protected abstract void processBlock();
}
