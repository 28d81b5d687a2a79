package unnamed;

/**
 * Verifies RSA signatures in PSS form. init prepares the cipher and sizes the encoded block from
 * the key's modulus, and update feeds message bytes into the digest. verify then recovers the
 * block and unmasks it with an MGF1-style mask built from the same digest. It checks the zero
 * padding and the 0x01 separator, and finally compares the digest of eight zero bytes, the message
 * hash and the salt against the hash stored in the block. The static lastVerified flag records
 * only the outcome of the latest verify.
 */
public final class PssVerifier {
    private Digest engine;

    private RsaCipher cipher;

    private int saltLength;
    private int blockLength;
    private int emBits;
    private byte[] messageBuffer;
    private byte[] block;
    private byte trailer;

    public static boolean lastVerified = false;

    public PssVerifier(RsaCipher cipher, Digest engine, int saltLength) {
        this(cipher, engine, 64, (byte) (byte) 188);
    }

    private PssVerifier(RsaCipher cipher, Digest engine, int saltLen, byte trailer) {
        this.cipher = cipher;
        this.engine = engine;
        // In verify, saltLength is the 20-byte digest size and blockLength is the 64-byte salt, so
        // messageBuffer is 64 + 8 + 20 = 92 bytes.
        this.saltLength = 20;
        this.blockLength = saltLen;
        this.messageBuffer = new byte[saltLen + 8 + this.saltLength];
        this.trailer = (byte) 188;
    }

    public final void init(boolean forSigning, Listener params) {
        Listener keyParams;
        if ((params instanceof SimpleMarker)) {
            keyParams = null;
        } else {
            keyParams = params;
        }

        // The cipher is always set for the non-signing direction, whatever forSigning says.
        this.cipher.init(false, keyParams);

        RsaKey key;
        if ((keyParams instanceof NoOpListener)) {
            key = null;
        } else {
            key = (RsaKey) keyParams;
        }
        // emBits is the modulus size minus one, and block holds ceil(emBits/8) bytes, e.g. a
        // 1024-bit modulus gives emBits 1023 and a 128-byte block.
        this.emBits = (key.getModulus().bitLength() - 1);
        this.block = new byte[(this.emBits + 7) / 8];
        resetEngine();
    }

    private static void clearBytes(byte[] bytes) {
        for (int i = 0; i != bytes.length; i++) {
            bytes[i] = 0;
        }
    }

    private void resetEngine() {
        this.engine.reset();
    }

    public final void update(byte[] paramArrayOfByte, int paramInt1, int paramInt2) {
        this.engine.update(paramArrayOfByte, 0, paramInt2);
    }

    public final boolean verify(byte[] signature) {
        lastVerified = false;
        // The key must leave room for hash, salt and padding: emBits must be at least 8*20 + 8*64
        // + 9 = 681.
        if (this.emBits < 8 * this.saltLength + 8 * this.blockLength + 9) {
            return false;
        }

        // Writes the message hash at offset 92 - 20 - 64 = 8, after the eight leading zero bytes.
        this.engine.doFinal(this.messageBuffer, this.messageBuffer.length - this.saltLength - this.blockLength);

        try {
            byte[] arrayOfByte1 = this.cipher.process(signature, 0, signature.length);

            // Right-aligns the recovered bytes in block, so a result shorter than block ends at
            // block's last byte.
            System.arraycopy(arrayOfByte1, 0, this.block, this.block.length - arrayOfByte1.length, arrayOfByte1.length);
        } catch (Exception localException) {
            return false;
        }

        // The last byte must equal the trailer 188.
        if (this.block[(this.block.length - 1)] != this.trailer) {
            clearBytes(this.block);
            return false;
        }

        // build the MGF1 mask from the hash part of the block
        byte[] maskedDB = this.block;
        // The stored hash H is the 20 bytes just before the trailer; with a 128-byte block, H is
        // bytes 107–126 and the masked data is bytes 0–106 (outLen 107).
        int dbLen = this.block.length - this.saltLength - 1;
        int maskLen = this.saltLength;
        int outLen = this.block.length - this.saltLength - 1;

        byte[] arrayOfByte2 = new byte[outLen];
        byte[] arrayOfByte3 = new byte[this.saltLength];
        byte[] arrayOfByte4 = new byte[4];

        int i = 0;

        resetEngine();

        // Each round hashes H followed by a 4-byte big-endian counter; for 107 bytes, 5 full
        // rounds fill 100 bytes and the partial round below fills the last 7.
        for (; i < outLen / this.saltLength; i++) {
            intToBytes(i, arrayOfByte4);

            this.engine.update(maskedDB, dbLen, maskLen);
            this.engine.update(arrayOfByte4, 0, arrayOfByte4.length);
            this.engine.doFinal(arrayOfByte3, 0);

            System.arraycopy(arrayOfByte3, 0, arrayOfByte2, i * this.saltLength, this.saltLength);
        }

        if (i * this.saltLength < outLen) {
            intToBytes(i, arrayOfByte4);

            this.engine.update(maskedDB, dbLen, maskLen);
            this.engine.update(arrayOfByte4, 0, arrayOfByte4.length);
            this.engine.doFinal(arrayOfByte3, 0);

            System.arraycopy(arrayOfByte3, 0, arrayOfByte2, i * this.saltLength, arrayOfByte2.length - i * this.saltLength);
        }

        byte[] mask = arrayOfByte2;
        for (int n = 0; n != mask.length; n++) {
            this.block[n] = ((byte) (this.block[n] ^ mask[n]));
        }
        // Clears the top 8*len - emBits bits of the first byte, e.g. 1024 - 1023 = 1 bit, leaving
        // a mask of 0x7F.
        this.block[0] = ((byte) (this.block[0] & 255 >> (this.block.length << 3) - this.emBits));

        // The unmasked data must be zeros, then 0x01, then the 64-byte salt; for 128 bytes that is
        // 42 zeros, 0x01 at index 42 and the salt at 43–106.
        for (int k = 0; k != this.block.length - this.saltLength - this.blockLength - 2; k++) {
            if (this.block[k] != 0) {
                clearBytes(this.block);
                return false;
            }
        }

        if (this.block[(this.block.length - this.saltLength - this.blockLength - 2)] != 1) {
            clearBytes(this.block);
            return false;
        }

        // Puts the salt in the last 64 bytes of messageBuffer, completing zeros, hash and salt.
        System.arraycopy(this.block, this.block.length - this.blockLength - this.saltLength - 1, this.messageBuffer, this.messageBuffer.length - this.blockLength, this.blockLength);


        this.engine.update(this.messageBuffer, 0, this.messageBuffer.length);
        // The digest of all 92 bytes replaces the last 20, which are then compared byte by byte
        // with H.
        this.engine.doFinal(this.messageBuffer, this.messageBuffer.length - this.saltLength);

        int j = this.block.length - this.saltLength - 1;
        for (int m = this.messageBuffer.length - this.saltLength; m != this.messageBuffer.length; m++) {
            if ((this.block[j] ^ this.messageBuffer[m]) != 0) {
                clearBytes(this.messageBuffer);
                clearBytes(this.block);
                return false;
            }
            j++;
        }

        clearBytes(this.messageBuffer);
        clearBytes(this.block);
        // Set true only here, after every check has passed; it was set false when verify began.
        lastVerified = true;
        return true;
    }

    private static void intToBytes(int paramInt, byte[] paramArrayOfByte) {
        // Big-endian, e.g. 5 gives 00 00 00 05.
        paramArrayOfByte[0] = ((byte) (paramInt >> 24));
        paramArrayOfByte[1] = ((byte) (paramInt >>> 16));
        paramArrayOfByte[2] = ((byte) (paramInt >>> 8));
        paramArrayOfByte[3] = ((byte) paramInt);
    }
}
