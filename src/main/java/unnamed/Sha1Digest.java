/*
 * SHA-1 digest built on BaseDigest, which feeds it 4-byte words and the message length and pads
 * the message. State is kept in five chaining words and an 80-word schedule. Every 16 words
 * trigger one compression. finish pads the message, writes the 20-byte result and resets the
 * digest for reuse.
 */
package unnamed;

public final class Sha1Digest extends BaseDigest
{

   private int h0;
   private int h1;
   private int h2;
   private int h3;
   private int h4;
   private int[] schedule;
   private int wordCount;

   public Sha1Digest()
   {
      // The schedule holds 80 words: the first 16 hold the block and processBlock fills the rest.
      schedule = new int[80];
      reset();
   }

   protected final void addWord(byte abyte0[], int i)
   {
      // Big-endian packing: bytes 01 02 03 04 become 0x01020304. The & 0xff masks stop negative
      // bytes from sign-extending.
      schedule[wordCount++] = (abyte0[i] & 0xff) << 24 | (abyte0[i + 1] & 0xff) << 16 | (abyte0[i + 2] & 0xff) << 8
            | (abyte0[i + 3] & 0xff);
      if (wordCount == 16)
         processBlock();
   }

   private static void writeInt(int i, byte abyte0[], int j)
   {
      abyte0[j++] = (byte) (i >> 24);
      abyte0[j++] = (byte) (i >>> 16);
      abyte0[j++] = (byte) (i >>> 8);
      abyte0[j] = (byte) i;
   }

   /**
    * If words 14 and 15 are already used, that block is compressed first so the 64-bit length fits
    * in the last two slots.
    */
   protected final void addLength(long l)
   {
      if (wordCount > 14)
         processBlock();
      schedule[14] = (int) (l >>> 32);
      schedule[15] = (int) l;
   }

   /**
    * The output needs 20 bytes starting at offset i: five chaining words of 4 bytes each, written
    * high byte first.
    */
   public final int finish(byte abyte0[], int i)
   {
      padMessage();
      writeInt(h0, abyte0, i);
      writeInt(h1, abyte0, i + 4);
      writeInt(h2, abyte0, i + 8);
      writeInt(h3, abyte0, i + 12);
      writeInt(h4, abyte0, i + 16);
      // The digest is reset after finishing, so the same object can hash a new message straight
      // away.
      reset();
      DigestStatus.finished = true;
      return 20;
   }

   public final void reset()
   {
      super.reset();
      // Initial SHA-1 chaining values. Each digest starts from these.
      h0 = 0x67452301;
      h1 = 0xefcdab89;
      h2 = 0x98badcfe;
      h3 = 0x10325476;
      h4 = 0xc3d2e1f0;
      wordCount = 0;
      for (int i = 0; i != schedule.length; i++)
         schedule[i] = 0;

   }

   private static int choose(int i, int j, int k)
   {
      return i & j | ~i & k;
   }

   private static int majority(int i, int j, int k)
   {
      return i & j | i & k | j & k;
   }

   /**
    * Compresses one 16-word block into the five chaining words, then clears the block words for
    * the next one.
    */
   protected final void processBlock()
   {
      // Each word from 16 to 79 is the XOR of four earlier words rotated left by one bit.
      for (int i = 16; i < 80; i++)
      {
         int j = schedule[i - 3] ^ schedule[i - 8] ^ schedule[i - 14] ^ schedule[i - 16];
         schedule[i] = j << 1 | j >>> 31;
      }

      int k = h0;
      int l = h1;
      int i1 = h2;
      int j1 = h3;
      int l1 = h4;
      int i2 = 0;
      // Four rounds of 20 steps, each loop doing five steps four times. Instead of shifting
      // values, the five working variables swap roles from step to step. Rotating left by 30 is
      // the same as rotating right by 2.
      for (int l2 = 0; l2 < 4; l2++)
      {
         l1 += (k << 5 | k >>> 27) + choose(l, i1, j1) + schedule[i2++] + 0x5a827999;
         l = l << 30 | l >>> 2;
         j1 += (l1 << 5 | l1 >>> 27) + choose(k, l, i1) + schedule[i2++] + 0x5a827999;
         k = k << 30 | k >>> 2;
         i1 += (j1 << 5 | j1 >>> 27) + choose(l1, k, l) + schedule[i2++] + 0x5a827999;
         l1 = l1 << 30 | l1 >>> 2;
         l += (i1 << 5 | i1 >>> 27) + choose(j1, l1, k) + schedule[i2++] + 0x5a827999;
         j1 = j1 << 30 | j1 >>> 2;
         k += (l << 5 | l >>> 27) + choose(i1, j1, l1) + schedule[i2++] + 0x5a827999;
         i1 = i1 << 30 | i1 >>> 2;
      }

      for (int i3 = 0; i3 < 4; i3++)
      {
         l1 += (k << 5 | k >>> 27) + (l ^ i1 ^ j1) + schedule[i2++] + 0x6ed9eba1;
         l = l << 30 | l >>> 2;
         j1 += (l1 << 5 | l1 >>> 27) + (k ^ l ^ i1) + schedule[i2++] + 0x6ed9eba1;
         k = k << 30 | k >>> 2;
         i1 += (j1 << 5 | j1 >>> 27) + (l1 ^ k ^ l) + schedule[i2++] + 0x6ed9eba1;
         l1 = l1 << 30 | l1 >>> 2;
         l += (i1 << 5 | i1 >>> 27) + (j1 ^ l1 ^ k) + schedule[i2++] + 0x6ed9eba1;
         j1 = j1 << 30 | j1 >>> 2;
         k += (l << 5 | l >>> 27) + (i1 ^ j1 ^ l1) + schedule[i2++] + 0x6ed9eba1;
         i1 = i1 << 30 | i1 >>> 2;
      }

      for (int j3 = 0; j3 < 4; j3++)
      {
         l1 += (k << 5 | k >>> 27) + majority(l, i1, j1) + schedule[i2++] + 0x8f1bbcdc;
         l = l << 30 | l >>> 2;
         j1 += (l1 << 5 | l1 >>> 27) + majority(k, l, i1) + schedule[i2++] + 0x8f1bbcdc;
         k = k << 30 | k >>> 2;
         i1 += (j1 << 5 | j1 >>> 27) + majority(l1, k, l) + schedule[i2++] + 0x8f1bbcdc;
         l1 = l1 << 30 | l1 >>> 2;
         l += (i1 << 5 | i1 >>> 27) + majority(j1, l1, k) + schedule[i2++] + 0x8f1bbcdc;
         j1 = j1 << 30 | j1 >>> 2;
         k += (l << 5 | l >>> 27) + majority(i1, j1, l1) + schedule[i2++] + 0x8f1bbcdc;
         i1 = i1 << 30 | i1 >>> 2;
      }

      for (int k3 = 0; k3 <= 3; k3++)
      {
         l1 += (k << 5 | k >>> 27) + (l ^ i1 ^ j1) + schedule[i2++] + 0xca62c1d6;
         l = l << 30 | l >>> 2;
         j1 += (l1 << 5 | l1 >>> 27) + (k ^ l ^ i1) + schedule[i2++] + 0xca62c1d6;
         k = k << 30 | k >>> 2;
         i1 += (j1 << 5 | j1 >>> 27) + (l1 ^ k ^ l) + schedule[i2++] + 0xca62c1d6;
         l1 = l1 << 30 | l1 >>> 2;
         l += (i1 << 5 | i1 >>> 27) + (j1 ^ l1 ^ k) + schedule[i2++] + 0xca62c1d6;
         j1 = j1 << 30 | j1 >>> 2;
         k += (l << 5 | l >>> 27) + (i1 ^ j1 ^ l1) + schedule[i2++] + 0xca62c1d6;
         i1 = i1 << 30 | i1 >>> 2;
      }

      // The block result is added to the chaining words. Words 16 to 79 are rebuilt on every call,
      // so only the first 16 are cleared.
      h0 += k;
      h1 += l;
      h2 += i1;
      h3 += j1;
      h4 += l1;
      wordCount = 0;
      for (int l3 = 0; l3 < 16; l3++)
         schedule[l3] = 0;

   }

}
