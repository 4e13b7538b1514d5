/*
 * Checks that StreamTool lays out its 42-byte resource header byte by byte. It also checks that
 * doubleByteReverse pads a short tail, and that ImageTool's createScaledBitmap returns a usable
 * bitmap when cropping an immutable bitmap at full size.
 */
package com.lorretra.sdk_mrd2019.create;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StreamToolTest {

    @Test
    public void resHeaderLaysOutItsFortyTwoBytes() {
        byte[] header = StreamTool.getInstance().resHeader(0x0102, 0x12345, new byte[]{1, 2, 3, 4}, 0x400, 0x10000,
                new byte[]{5, 6});
        int[] expected = {0x65, 0x8C, 0x9E, 0xC4, 0, 0, 0, 0, // file id
                0x02, 0x01, // resource count, little-endian
                0x01, 0x00, 0x01, 0x00, 0xF0, 0x00, 0xF0, 0x00, 0x2A, 0x00, 0x00, 0x00, // frame buffer, reserve
                0x45, 0x23, // low 16 bits of the size
                0x04, 0x06, // 0x0201 + 0x0403
                0x00, 0x04, 0x00, 0x00, 0x00, 0x00, 0x01, 0x00, // desc and data offsets
                0x05, 0x06, 0, 0, 0, 0, 0, 0};
        byte[] want = new byte[expected.length];
        for (int i = 0; i < want.length; i++) want[i] = (byte) expected[i];
        assertArrayEquals(want, header);
    }

    @Test
    public void doubleByteReversePadsAndSwapsTheShortTail() {
        StreamTool tool = StreamTool.getInstance();
        // Works in groups of four bytes, swapping the two halves of each: [1,2,3,4] becomes
        // [3,4,1,2]. The tail [5] is zero-padded to [5,0,0,0] and becomes [0,0,5,0]; [5,6] becomes
        // [0,0,5,6].
        assertArrayEquals(new byte[]{3, 4, 1, 2, 0, 0, 5, 0}, tool.doubleByteReverse(new byte[]{1, 2, 3, 4, 5}));
        assertArrayEquals(new byte[]{3, 4, 1, 2, 0, 0, 5, 6}, tool.doubleByteReverse(new byte[]{1, 2, 3, 4, 5, 6}));
    }

    @Test
    public void cropOfAWholeImmutableBitmapStaysUsable() {
        Bitmap src = Bitmap.createBitmap(new int[240 * 240], 240, 240, Bitmap.Config.ARGB_8888);
        // The requested 240 by 240 equals the source size, so the whole bitmap is cropped.
        assertFalse(ImageTool.getInstance().createScaledBitmap(src, 240, 240).isRecycled());
    }
}
