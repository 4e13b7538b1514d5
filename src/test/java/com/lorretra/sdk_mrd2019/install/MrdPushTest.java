/*
 * Plays the watch against MrdPushCore. Before each test, a Robolectric GATT is given the write
 * characteristic, and its onCharacteristicWrite logs each frame in sent and passes the result to
 * core.onCharacteristicWrite, which moves the push on. reply hands a watch frame to readData and
 * drains the main looper so the parse steps posted there run. The tests trace a dial push, and a
 * UI refresh built from comparing two bins. They also check a resend and a 5 s timeout after a
 * refusal, a firmware push, and the dropping of a write that never starts. Status and progress
 * callbacks are compared as ordered lists.
 */
package com.lorretra.sdk_mrd2019.install;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.os.Looper;

import com.lorretra.sdk_mrd2019.create.CompareBimStreamBean;
import com.lorretra.sdk_mrd2019.create.CompareBinStreamCore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Dial, UI (from the difference bin) and firmware push over the caller's GATT; the test plays the
 * watch and feeds its replies to readData.
 */
@RunWith(RobolectricTestRunner.class)
public class MrdPushTest {
    private final List<byte[]> sent = new ArrayList<>();
    private final List<Integer> status = new CopyOnWriteArrayList<>();
    private final List<Double> progress = new CopyOnWriteArrayList<>();
    private final MrdPushParse.ProgressStatusCallback callback = new MrdPushParse.ProgressStatusCallback() {
        @Override
        public void onProgress(double p) {
            progress.add(p);
        }

        @Override
        public void onStatus(int s) {
            status.add(s);
        }
    };
    private MrdPushCore core;
    private BluetoothGatt gatt;

    @Before
    public void gatt() {
        gatt = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter()
                .getRemoteDevice("C0:11:22:33:44:55")
                .connectGatt(RuntimeEnvironment.getApplication(), false, new BluetoothGattCallback() {
                    @Override
                    public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int st) {
                        // The clone keeps each logged frame apart from the characteristic's value
                        // array.
                        sent.add(c.getValue().clone());
                        core.onCharacteristicWrite(st, c);
                    }
                });
        // Service type 0 is SERVICE_TYPE_PRIMARY; discovering it before init lets the core find
        // the write characteristic.
        BluetoothGattService svc = new BluetoothGattService(UUID.fromString("F000EFE0-0451-4000-0000-00000000B000"), 0);
        svc.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString("F000EFE1-0451-4000-0000-00000000B000"),
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, 0));
        shadowOf(gatt).addDiscoverableService(svc);
        gatt.discoverServices();
        // core is a singleton; init binds it to this test's GATT, and later tests rebind it.
        core = MrdPushCore.getInstance();
        core.init(gatt);
    }

    @Test
    public void dialPushFollowsTheWatchRepliesToTheEnd() throws Exception {
        // The 40 bytes 1..40 arrive in two parts of 20, and 123 is the value that reappears below.
        core.getMrdPushParse().startPush(parts(seq(1, 40), 20), 123, false, callback);
        assertArrayEquals(frame(0xFC, 0x0F, 0x68), sent.get(0));
        reply(0x0F, 0x68, 2, 3, 4, 5, 6, 7, 8);
        // block numbers from reply bytes 5-8, 4, 2, 3; one block; byte sum 1..40 = 0x0334
        assertArrayEquals(frame(0xC0, 0x00, 5, 6, 7, 8, 4, 2, 3, 1, 0, 1, 0x03, 0x34, 1), sent.get(1));
        reply(0xC1, 0x80, 0);
        assertArrayEquals(frame(0xC0, 0x01, 0, 0, 0, 0, 0, 1, 0, 0, 0x03, 0x34), sent.get(2));
        reply(0xC1, 0x81, 0);
        // Three command frames plus the 256 data frames of one block.
        assertEquals(3 + 256, sent.size());
        // Each data frame carries 16 bytes after its four-byte header, so frame 2 (sent index 5)
        // holds bytes 33..40, followed by zeros.
        assertArrayEquals(Arrays.copyOf(cat(new byte[]{(byte) 0xC0, 2, 0, 2}, seq(33, 8)), 20), sent.get(5));
        // The block's last frame is number 255 and carries only zeros, so one block is 256 × 16 =
        // 4096 bytes with zero padding.
        assertArrayEquals(frame(0xC0, 0x02, 0, 255), sent.get(258));
        reply(0xC1, 0x84, 0);
        // The 123 given to startPush goes out as bytes 1 and 23.
        assertArrayEquals(frame(0xC0, 0x05, 1, 23), sent.get(259));
        reply(0xC1, 0x85, 0, 0);
        assertEquals(Arrays.asList(99, 101, 111, 121, 131), status);
    }

    @Test
    public void changedBlockBecomesOneUiRefresh() throws Exception {
        // Against an all-zero source, only the second 4096-byte block differs, so the comparison
        // yields one info frame and one data block.
        byte[] des = new byte[8192];
        for (int i = 4096; i < 8192; i++) des[i] = (byte) i;
        CompareBimStreamBean[] out = new CompareBimStreamBean[1];
        CompareBinStreamCore.getInstance().compareFile(parts(new byte[8192], 3000), parts(des, 3000),
                (s, bean) -> out[0] = bean);
        byte[] info = {(byte) 0xA0, 1, 0, 0, 0x10, 0, 0, 1, 0, 0, (byte) 0xF8, 0}; // 16 x (0..255) = 0xF800
        assertEquals(1, out[0].getInfoQueue().size());
        assertArrayEquals(info, out[0].getInfoQueue().get(0));
        assertEquals(256, out[0].getDataQueue().get(0).size());

        // The watch's first reply here is 0F 68 with no further bytes.
        core.getMrdPushParse().refreshUI(out[0], false, callback);
        reply(0x0F, 0x68);
        assertArrayEquals(frame(0xA0, 0x00), sent.get(1));
        reply(0xA1, 0x80, 0);
        assertArrayEquals(Arrays.copyOf(info, 20), sent.get(2));
        // The last data frame, number 255, holds des[8176..8191], whose low bytes are F0..FF.
        assertArrayEquals(cat(new byte[]{(byte) 0xA0, 2, 0, (byte) 255}, seq(0xF0, 16)), sent.get(258));
        reply(0xA1, 0x81, 0);
        reply(0xA1, 0x84, 0);
        assertArrayEquals(frame(0xA0, 0x05), sent.get(259));
        reply(0xA1, 0x85, 0, 0);
        // Four command frames and 256 data frames.
        assertEquals(260, sent.size());
        assertEquals(Arrays.asList(99, 101, 111, 121, 131), status);
        assertEquals(100.0, progress.get(progress.size() - 1), 0);
    }

    @Test
    public void refusedUiReplyIsResentAndTimesOutWithoutAnswer() throws Exception {
        // 0x81 refuses the info frame; 0x84 refuses the data that followed it. In both cases the
        // status byte is 1 rather than 0.
        for (int refused : new int[]{0x81, 0x84}) {
            CompareBimStreamBean bean = new CompareBimStreamBean();
            bean.setInfoQueue(new ArrayList<>(Arrays.asList(frame(0xA0, 1))));
            ArrayList<byte[]> block = new ArrayList<>();
            // Frame i of the block has i in byte 3.
            for (int i = 0; i < 256; i++) block.add(frame(0xA0, 2, 0, i));
            bean.setDataQueue(new ArrayList<>(Arrays.asList(block)));
            core.getMrdPushParse().refreshUI(bean, false, callback);
            reply(0x0F, 0x68);
            reply(0xA1, 0x80, 0);
            if (refused == 0x84) reply(0xA1, 0x81, 0);
            reply(0xA1, refused, 1);
            // After an 0x81 refusal the info frame is the last one sent. After 0x84 it sits 257
            // back, so the info frame and all 256 data frames were sent again.
            assertArrayEquals(frame(0xA0, 1), sent.get(refused == 0x81 ? sent.size() - 1 : sent.size() - 257));
            // The push is still running 4.9 s after the resend and has stopped with status 199 by
            // 5.1 s. Both loop passes use the same core, so the second starts after the first
            // timed out.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
            assertTrue(core.getMrdPushParse().isStart());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            assertEquals(199, (int) status.get(status.size() - 1));
            assertFalse(core.getMrdPushParse().isStart());
        }
    }

    @Test
    public void firmwarePushPadsTheShortLastPacket() throws Exception {
        core.getMrdPushParse().startOTA(parts(seq(1, 40), 10), 0x11223344L, false, callback);
        // Sleeps in real time and idles the main looper on each pass until status 202 appears, for
        // at most 500 passes of about 10 ms.
        for (int i = 0; i < 500 && !status.contains(202); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Three packets for 40 bytes at 16 per packet.
        assertArrayEquals(frame(0xFA, 0x00, 0x00, 0x03), sent.get(0));
        byte[] packets = cat(new byte[]{(byte) 0xFA, 1, 0, 0}, seq(1, 16), new byte[]{(byte) 0xFA, 1, 0, 1}, seq(17, 16),
                new byte[]{(byte) 0xFA, 1, 0, 2}, seq(33, 8), new byte[8]);
        // All three packets go in one 60-byte write; the last carries bytes 33..40 and 8 zero
        // bytes.
        assertArrayEquals(packets, sent.get(1));
        // The byte sum 1..40 is 820 = 0x0334, followed by the 0x11223344 given to startOTA.
        assertArrayEquals(frame(0xFA, 0x03, 0x03, 0x34, 0x11, 0x22, 0x33, 0x44), sent.get(2));
        reply(0xFB, 0x81, 0);
        assertEquals(Arrays.asList(201, 202, 211), status);
    }

    @Test
    public void writeThatNeverStartsIsDroppedAndTheNextOnesGoOut() {
        core.init(null); // no link: the first command fails to start three times
        core.sendCommand(frame(1));
        core.sendCommand(frame(2));
        core.sendCommand(frame(3));
        // Within 450 ms the first command has used up its three failed starts and is dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450));
        core.init(gatt);
        // Once a link exists, frames 2 and 3 go out in order within 200 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(2, sent.size());
        assertArrayEquals(frame(2), sent.get(0));
        assertArrayEquals(frame(3), sent.get(1));
    }

    /** Hands the data over in two parts; available() and each read cover only the current part. */
    private static InputStream parts(byte[] all, int cut) {
        return new SequenceInputStream(new ByteArrayInputStream(Arrays.copyOf(all, cut)),
                new ByteArrayInputStream(Arrays.copyOfRange(all, cut, all.length)));
    }

    /**
     * Each reply is a 20-byte frame; idling afterwards runs whatever readData posted, including
     * the next write.
     */
    private void reply(int... b) {
        core.readData(frame(b));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * n consecutive byte values starting at from; the cast wraps values past 255.
     */
    private static byte[] seq(int from, int n) {
        byte[] s = new byte[n];
        for (int i = 0; i < n; i++) s[i] = (byte) (from + i);
        return s;
    }

    /**
     * Concatenates by growing a copy for each part.
     */
    private static byte[] cat(byte[]... parts) {
        byte[] all = new byte[0];
        for (byte[] p : parts) {
            all = Arrays.copyOf(all, all.length + p.length);
            System.arraycopy(p, 0, all, all.length - p.length, p.length);
        }
        return all;
    }

    /**
     * Zero-padded to 20 bytes; more than 20 arguments throw ArrayIndexOutOfBoundsException.
     */
    private static byte[] frame(int... b) {
        byte[] f = new byte[20];
        for (int i = 0; i < b.length; i++) f[i] = (byte) b[i];
        return f;
    }
}
