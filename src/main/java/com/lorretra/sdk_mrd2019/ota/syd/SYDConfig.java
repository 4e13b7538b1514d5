/*
 * Holds the shared state of one SYD OTA session and turns a firmware image into the packets sent
 * over BLE. setFile reads the image in 16-byte blocks into a queue of hex strings and records the
 * packet total and a 16-bit byte sum. otaDfuCmd builds the 20-byte start command with the packet
 * count. getOtaNextPack then hands out packets in order and, once the queue is empty, a 20-byte
 * trailer carrying the checksum and optional CRC32. The built-in listener records each state,
 * resets interval and streamPush on disconnect or failure, and forwards the state to the listener
 * passed to initialize.
 */
package com.lorretra.sdk_mrd2019.ota.syd;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class SYDConfig {
    public static final int STATE_DISCONNECTING = 2048;
    public static final int STATE_DISCONNECTED = 2049;
    public static final int STATE_CONNECTING = 516;
    public static final int STATE_CONNECTED = 517;
    public static final int STATE_CONNECT_FAILED = 2050;
    public static final int STATE_DISCOVERY_SERVICE = 519;
    public static final int STATE_PREPARED = 1024;
    public Context context;
    public boolean mtu = false;
    public int interval = 1;
    /**
     * Changed only through listener.onStateChanged, which SYDBluetooth calls on every connection
     * change.
     */
    public int state = STATE_DISCONNECTED;
    public String address = "";
    public ByteArrayOutputStream stream = new ByteArrayOutputStream();
    public ByteArrayOutputStream streamPush = new ByteArrayOutputStream();
    public SYDListener listener;
    public SYDBluetoothListener bluetoothListener;
    private SYDListener stateListener;
    /**
     * Twenty zero bytes, used to pad the trailer to 20 bytes.
     */
    byte[] nullByte = new byte[20];
    private ArrayList<String> ota_data_queue = new ArrayList<>();
    /**
     * Counter kept by resetPackCnt and otaPackCntAccumulate, separate from the packet queue.
     */
    private int otaPackCnt;
    private int otaFilePackTotalNum;
    /**
     * Sum of every byte of the zero-padded image, kept to 16 bits.
     */
    private int otaChecksum;

    /**
     * CRC32 of the image; zero leaves it out of the trailer.
     */
    private long binCrc32;

    public SYDConfig(Context context) {
        this.context = context;
        otaPackCnt = 0;
        // onSYDPushChanged and onProgressChanged do nothing in this listener.
        listener = new SYDListener() {
            @Override
            public void onStateChanged(int newState) {
                state = newState;
                if (state == STATE_DISCONNECTED || state == STATE_CONNECT_FAILED) {
                    interval = 1;
                    streamPush.reset();
                }
                if (null != stateListener) {
                    stateListener.onStateChanged(state);
                }
            }

            @Override
            public void onSYDPushChanged(SYDPushType type) {

            }

            @Override
            public void onProgressChanged(float progress) {

            }
        };
    }

    public void initialize(SYDListener stateListener, SYDBluetoothListener bluetoothListener) {
        // Until this is called, state changes are recorded but not forwarded.
        this.stateListener = stateListener;
        this.bluetoothListener = bluetoothListener;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Each 16-byte read becomes one packet: the fixed header, a 4-digit hex index and 32 hex data
     * digits. On any error the queue is emptied and the error rethrown.
     */
    public void setFile(File file, long crc32) throws IOException {
            binCrc32 = crc32;
        try {
            byte[] bytes = new byte[16];

            InputStream in = new FileInputStream(file);
            // For a file, available() is its remaining length, so 33 bytes give (33 + 15) / 16 = 3
            // packets.
            otaFilePackTotalNum = (in.available() + 15) / 16;

            ota_data_queue.clear();

            int total_length = 0;
            int packIndex = 0;
            while (0 < in.read(bytes, 0, 16)) {

                for (int i = 0; i < 16; i++) {
                    // Wraps the running sum to 16 bits, padding zeros included; a sum reaching
                    // 0x10005 keeps 0x0005.
                    total_length += bytes[i] & 0xff;
                    total_length &= 0xffff;
                }

                StringBuilder packhex = new StringBuilder(16);
                for (int i = 0; i < 16; i++) {
                    packhex.append(String.format("%02X", Byte.valueOf(bytes[i])));
                }

                // Example: index 10 with all-zero data gives FA01000A followed by 32 zeros, which
                // is 40 hex digits and so 20 bytes when converted.
                String unpackdata = "FA01" + SYDDataUtils.convertToString16(packIndex) + packhex;

                ota_data_queue.add(unpackdata);

                packIndex++;
                // Cleared so a short last read is zero-padded, not filled with the previous tail.
                Arrays.fill(bytes, (byte) 0);
            }

            in.close();
            otaChecksum = total_length;
        } catch (Exception e) {
            ota_data_queue.clear();
            throw e;
        }

    }

    public void setFile(InputStream in, long crc32) throws IOException {
        binCrc32 = crc32;
        try {
            byte[] bytes = new byte[16];

            // For a general InputStream available() is only an estimate, so this total follows it
            // and is independent of the number of packets actually queued.
            otaFilePackTotalNum = (in.available() + 15) / 16;

            ota_data_queue.clear();

            int total_length = 0;
            int packIndex = 0;
            int len;
            while (0 < (len = in.read(bytes, 0, 16))) {
                // A read may stop short before the end, so the packet is filled up to 16 bytes first.
                int more;
                while (len < 16 && 0 < (more = in.read(bytes, len, 16 - len))) len += more;
                for (int i = 0; i < 16; i++) {
                    total_length += bytes[i] & 0xff;
                    total_length &= 0xffff;
                }
                StringBuilder packhex = new StringBuilder(16);
                for (int i = 0; i < 16; i++) {
                    packhex.append(String.format("%02X", Byte.valueOf(bytes[i])));
                }
                String unpackdata = "FA01" + SYDDataUtils.convertToString16(packIndex) + packhex;
                ota_data_queue.add(unpackdata);
                packIndex++;
                Arrays.fill(bytes, (byte) 0);
            }
            in.close();
            otaChecksum = total_length;
        } catch (Exception e) {
            ota_data_queue.clear();
            throw e;
        }

    }

    public byte[] otaDfuCmd() {
        // The count is sent big-endian in two bytes, so 300 packets become 0x01 0x2C, and counts
        // above 65535 lose their high bits. It reads the queue size, so it must be called before
        // getOtaNextPack drains the queue.
        final int otaPackCount = ota_data_queue.size();
        final byte otaPackCount_h = (byte) ((otaPackCount & 0xFF00) >> 8);
        final byte otaPackCount_l = (byte) (otaPackCount & 0x00FF);
        byte[] cmddata = {
                (byte) 0xFA, (byte) 0x00, otaPackCount_h, otaPackCount_l,
                (byte) 0x01, (byte) 0x00, (byte) 0x00, (byte) 0x00,
                (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00,
                (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00,
                (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00
        };
        return cmddata;
    }

    public byte[] getOtaNextPack() {
        if (ota_data_queue.size() > 0) {
            // Removing the head means each packet is returned once, in index order, and progress()
            // advances with each call.
            return SYDDataUtils.hexStringToBytes(ota_data_queue.remove(0));
        } else {
            ByteArrayOutputStream mBaos = new ByteArrayOutputStream();
            mBaos.write((byte) 0xFA);
            mBaos.write((byte) 0x03);
            // Trailer layout: the checksum big-endian, then the CRC32 big-endian when non-zero,
            // then zeros up to 20 bytes. Every call after the queue empties returns the same
            // trailer.
            mBaos.write((otaChecksum & 0xFF00) >> 8);
            mBaos.write(otaChecksum & 0xFF);
            if (binCrc32 != 0) {
                mBaos.write((int) ((binCrc32 & 0xFF000000L) >> 24));
                mBaos.write((int) ((binCrc32 & 0x00FF0000L) >> 16));
                mBaos.write((int) ((binCrc32 & 0x0000FF00L) >> 8));
                mBaos.write((int) (binCrc32 & 0x000000FFL));
            }
            mBaos.write(nullByte, 0, nullByte.length - mBaos.size());
            return mBaos.toByteArray();
        }
    }

    public void resetPackCnt() {
        otaPackCnt = 0;
    }

    public int otaPackCntAccumulate() {
        return ++otaPackCnt;
    }

    public int progress() {
        // Packets already taken by getOtaNextPack: a total of 3 with 1 still queued gives 2.
        return otaFilePackTotalNum - ota_data_queue.size();
    }

    public int getOtaFilePackTotalNum() {
        return otaFilePackTotalNum;
    }

    public void startPush() {

    }
}
