/*
 * Encodes bytes as standard Base64 text and decodes such text back, writing results to an
 * OutputStream. encode emits four alphabet characters per three input bytes and pads a trailing
 * one or two bytes with '='. decode skips whitespace and decodes every group before the last four
 * characters, then checks the padding in that last group to decide how many bytes it yields.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class Base64Codec {
    private byte[] encodeTable = {
            (byte)'A', (byte)'B', (byte)'C', (byte)'D', (byte)'E',
            (byte)'F', (byte)'G', (byte)'H', (byte)'I', (byte)'J',
            (byte)'K', (byte)'L', (byte)'M', (byte)'N', (byte)'O',
            (byte)'P', (byte)'Q', (byte)'R', (byte)'S', (byte)'T',
            (byte)'U', (byte)'V', (byte)'W', (byte)'X', (byte)'Y',
            (byte)'Z',

            (byte)'a', (byte)'b', (byte)'c', (byte)'d', (byte)'e',
            (byte)'f', (byte)'g', (byte)'h', (byte)'i', (byte)'j',
            (byte)'k', (byte)'l', (byte)'m', (byte)'n', (byte)'o',
            (byte)'p', (byte)'q', (byte)'r', (byte)'s', (byte)'t',
            (byte)'u', (byte)'v', (byte)'w', (byte)'x', (byte)'y',
            (byte)'z',

            (byte)'0', (byte)'1', (byte)'2', (byte)'3', (byte)'4',
            (byte)'5', (byte)'6', (byte)'7', (byte)'8', (byte)'9',
            (byte)'+', (byte)'/'
    };
    private byte padByte = (byte)'=';

    /**
     * Indexed by character code, so only codes 0 to 127 can be looked up. ASCII characters outside
     * the alphabet, '=' included, keep the default 0.
     */
    private byte[] decodeTable = new byte[128];

    {
        // Build the decoded table.
        int i;
        // Field initializers run before this block in textual order, so encodeTable is already
        // filled here. The loop inverts it, e.g. 'A' maps to 0 and '/' to 63.
        for (i = 0; i < encodeTable.length; i++) {
            decodeTable[encodeTable[i]] = (byte) i;
        }
    }

    /**
     * Returns the number of characters written. For example, inLen 5 gives mod3 2, which means one
     * full group plus one padded group, so 8.
     */
    public final int encode(byte[] in, int inOffset, int inLen, OutputStream out) throws IOException {
        int mod3 = inLen % 3;
        int inLen2 = inLen - mod3;
        int i;

        for (i = 0; i < inLen2; i += 3) {

            int b1 = in[i] & 0xff;
            int b2 = in[i + 1] & 0xff;
            int b3 = in[i + 2] & 0xff;

            // Splits 24 bits into four 6-bit indexes. For bytes 77, 97 and 110 the indexes are 19,
            // 22, 5 and 46, written as "TWFu".
            out.write(encodeTable[(b1 >>> 2) & 0x3f]);
            out.write(encodeTable[((b1 << 4) | (b2 >>> 4)) & 0x3f]);
            out.write(encodeTable[((b2 << 2) | (b3 >>> 6)) & 0x3f]);
            out.write(encodeTable[b3 & 0x3f]);
        }

        switch (mod3) {
            // One leftover byte gives its top six bits, then its low two bits shifted up, then two
            // pads. For example, byte 77 gives indexes 19 and 16, written as "TQ==".
            case 1:
                int d = in[i] & 0xff;
                int d1 = (d >>> 2) & 0x3f;
                int d2 = (d << 4) & 0x3f;
                out.write(encodeTable[d1]);
                out.write(encodeTable[d2]);
                out.write(padByte);
                out.write(padByte);
                break;
            case 2:
                int e = in[i] & 0xff;
                int e1 = in[i + 1] & 0xff;
                int e2 = (e >>> 2) & 0x3f;
                int e3 = ((e << 4) | (e1 >>> 4)) & 0x3f;
                int e4 = (e1 << 2) & 0x3f;
                out.write(encodeTable[e2]);
                out.write(encodeTable[e3]);
                out.write(encodeTable[e4]);
                out.write(padByte);
                break;
        }
        return (inLen2 / 3) * 4 + ((mod3 == 0) ? 0 : 4);
    }

    private static boolean isWhitespace(char c) {
        if (c == '\r' || c == '\n' || c == ' ' || c == '\t')
            return true;
        return false;
    }

    /**
     * Returns the number of bytes written. After trailing whitespace is trimmed the text must
     * still hold at least four characters, because the final group is read directly from the last
     * four positions.
     */
    public final int decode(String s, OutputStream out) throws IOException {
        int bCount = 0;
        int sepCount = 0;   // not used in decoding

        int length = s.length();
        while (length > 0) {
            if (!isWhitespace(s.charAt(length - 1)))
                break;
            length--;
        }

        int index = 0;
        byte d1, d2, d3, d4;

        // The loop stops before the last four characters so that the possibly padded final group
        // is handled separately below.
        int len2 = length - 4;
        index = skipWhitespace(s, index, len2);

        while (index < len2) {
            d1 = decodeTable[s.charAt(index++)];

            index = skipWhitespace(s, index, len2);
            d2 = decodeTable[s.charAt(index++)];

            index = skipWhitespace(s, index, len2);
            d3 = decodeTable[s.charAt(index++)];

            index = skipWhitespace(s, index, len2);
            d4 = decodeTable[s.charAt(index++)];

            // Packs four 6-bit values into three bytes; write(int) keeps only the low eight bits
            // of each.
            out.write((byte) (( (d1 << 2)|(d2 >> 4) ) & 0xff) );
            out.write((byte)(((d2 << 4)|(d3 >> 2) ) & 0xff));
            out.write((byte)((d3 << 6) | d4));

            bCount += 3;

            index = skipWhitespace(s, index, len2);
        }

        // now finish up the final block.  The final block has one of these forms:
        //
        //   xx==
        //   xxx=
        //   xxxx
        //
        // we need to look at the encoded values for "=" to determine the block type, and
        // then decode bytes accordingly.

        char s1 = s.charAt(length - 4);
        char s2 = s.charAt(length - 3);
        char s3 = s.charAt(length - 2);
        char s4 = s.charAt(length - 1);

        // A pad in the third position means the group carries one byte. A pad only in the fourth
        // position means two bytes; otherwise the group carries three.
        if (s3 == padByte) {
            d1 = decodeTable[s1];
            d2 = decodeTable[s2];

            out.write((byte)( ((d1 << 2)|(d2 >> 4) ) & 0xff) );

            bCount++;
        } else if (s4 == padByte) {
            d1 = decodeTable[s1];
            d2 = decodeTable[s2];
            d3 = decodeTable[s3];

            out.write((byte)( ((d1 << 2)|(d2 >> 4) ) & 0xff) );
            out.write( (byte)( (d2 << 4)|(d3 >> 2) ) );

            bCount += 2;
        } else {
            d1 = decodeTable[s1];
            d2 = decodeTable[s2];
            d3 = decodeTable[s3];
            d4 = decodeTable[s4];

            out.write((byte)( ((d1<<2)|(d2>>4) ) & 0xffff) );
            out.write( (byte)( ((d2<<4)|(d3>>2) ) & 0xff ) );
            out.write( (byte)( (d3<<6)|d4 ) );

            bCount += 3;
        }

        return bCount;
    }

    /**
     * Moves past spaces, tabs, CR and LF, but never to or beyond the given bound, which decode
     * sets to the start of the final group.
     */
    private int skipWhitespace(String s, int index, int length) {

        while (index < length)
        {
            if (!isWhitespace(s.charAt(index)))
                break;
            index++;
        }

        return index;
    }

}
