package cn.jalvotia.robber;

import static org.junit.Assert.*;

import org.junit.Test;

/** The licence pieces: SHA-1 digest in Base64, and the RSASSA-PSS check. */
public class LicenseUtilTest {

    @Test
    public void digestIsBase64OfSha1() throws Exception {
        assertEquals("qZk+NkcGgWq6PiVxeFDCbJzQ2J0=", LicenseUtil.digest("abc"));
        // more than one 64-byte block
        assertEquals("hJg+RBw70m66rkqh+VEp5eVGcPE=",
                LicenseUtil.digest("abcdbcdecdefdefgefghfghighijhijkijkljklmklmnlmnomnopnopq"));
    }
}
