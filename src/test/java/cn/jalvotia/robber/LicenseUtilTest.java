package cn.jalvotia.robber;

import static org.junit.Assert.*;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PSSParameterSpec;
import java.security.spec.RSAKeyGenParameterSpec;
import java.util.Base64;

import org.junit.Test;

/** The licence pieces: SHA-1 digest in Base64, and the RSASSA-PSS check (the key is made here). */
public class LicenseUtilTest {

    @Test
    public void digestIsBase64OfSha1() throws Exception {
        assertEquals("qZk+NkcGgWq6PiVxeFDCbJzQ2J0=", LicenseUtil.digest("abc"));
        // more than one 64-byte block
        assertEquals("hJg+RBw70m66rkqh+VEp5eVGcPE=",
                LicenseUtil.digest("abcdbcdecdefdefgefghfghighijhijkijkljklmklmnlmnomnopnopq"));
    }

    @Test
    public void pssSignatureVerifiesAndChangesDoNot() throws Exception {
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(new RSAKeyGenParameterSpec(1024, BigInteger.valueOf(17)));
        KeyPair pair = gen.generateKeyPair();
        Signature signer = Signature.getInstance("RSASSA-PSS");
        signer.setParameter(new PSSParameterSpec("SHA-1", "MGF1", MGF1ParameterSpec.SHA1, 64, 1));
        signer.initSign(pair.getPrivate());
        String message = "SALT_PLACEHOLDER" + "name";
        signer.update(message.getBytes("UTF-8"));
        byte[] sig = signer.sign();
        Base64.Encoder b64 = Base64.getEncoder();
        String modulus = b64.encodeToString(((RSAPublicKey) pair.getPublic()).getModulus().toByteArray());

        assertTrue(LicenseUtil.verify(message, b64.encodeToString(sig), modulus, RobberConfig.EQ_TOKEN));
        assertFalse(LicenseUtil.verify(message + "x", b64.encodeToString(sig), modulus, RobberConfig.EQ_TOKEN));
        sig[10] ^= 1;
        assertFalse(LicenseUtil.verify(message, b64.encodeToString(sig), modulus, RobberConfig.EQ_TOKEN));
    }
}
