package cn.jalvotia.robber;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;

import unnamed.Base64Codec;
import unnamed.PssVerifier;
import unnamed.RsaCipher;
import unnamed.RsaKey;
import unnamed.Sha1Digest;

/**
 * The licence check's two pieces: a SHA-1 digest in Base64, and an RSASSA-PSS (SHA-1, 64-byte
 * salt) signature check with Base64 signature, modulus and exponent.
 */
public final class LicenseUtil {

    /** Base64 of the SHA-1 of the UTF-8 bytes of text. */
    public static String digest(String text) throws IOException {
        byte[] in = text.getBytes("UTF-8");
        Sha1Digest sha = new Sha1Digest();
        sha.update(in, 0, in.length);
        byte[] hash = new byte[20];
        sha.doFinal(hash, 0);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new Base64Codec().encode(hash, 0, hash.length, out);
        return new String(out.toByteArray());
    }

    /** True when signature (Base64) is a valid signature of message under the key (modulus, exponent). */
    public static boolean verify(String message, String signature, String modulus, String exponent)
            throws IOException {
        RsaKey key = new RsaKey(false, new BigInteger(1, decode(modulus)), new BigInteger(1, decode(exponent)));
        PssVerifier verifier = new PssVerifier(new RsaCipher(), new Sha1Digest(), 20);
        verifier.init(false, key);
        byte[] in = message.getBytes("UTF-8");
        verifier.update(in, 0, in.length);
        return verifier.verify(decode(signature));
    }

    private static byte[] decode(String text) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new Base64Codec().decode(text, out);
        return out.toByteArray();
    }
}
