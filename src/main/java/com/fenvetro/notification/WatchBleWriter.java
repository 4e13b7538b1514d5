/*
 * Sends notification frames to a watch over one GATT link that is opened on demand. send queues
 * frames and connects; discovery finds the write characteristic; frames are then written one per
 * callback with a 350 ms gap; and the link is held 700 ms after the last frame before close.
 * Failed openings, disconnects and timeouts close the link and reconnect after 1 s while frames
 * remain, up to four consecutive openings, after which the queue is dropped. Delays run on a
 * private handler thread, and shared fields are touched through synchronized methods.
 */
package com.fenvetro.notification;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Queue;
import java.util.UUID;

/** Short-lived BLE writer that sends queued notification frames to the watch. */
final class WatchBleWriter extends BluetoothGattCallback {
    private static final String TAG = "HN-NotificationListener";
    /**
     * The service and characteristic identifiers are looked up after discovery, and both must be
     * present before any frame is written.
     */
    private static final UUID SERVICE = UUID.fromString("F000EFE0-0451-4000-0000-00000000B000");
    private static final UUID WRITE = UUID.fromString("F000EFE1-0451-4000-0000-00000000B000");
    private final Context context;
    private final HandlerThread thread;
    private final Handler handler;
    private final Queue<byte[]> queue = new ArrayDeque<>();
    /**
     * Each send replaces this value. It is used only by the next opening, and a link that is
     * already open keeps writing to the device it was opened for.
     */
    private String address;
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic characteristic;
    /**
     * Reset when the write characteristic is found and on close, so it counts consecutive failed
     * openings.
     */
    private int connectAttempts;
    /**
     * Set while the link is held open after the last frame, when no write is pending.
     */
    private boolean holding;

    WatchBleWriter(Context context) {
        this.context = context.getApplicationContext();
        // A dedicated looper keeps write gaps, timeouts and retries off the main thread.
        thread = new HandlerThread("hn-watch-ble-writer");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    void shutdown() {
        // Closing runs on the writer thread itself, and close removes any pending delayed tasks
        // before the looper quits.
        handler.post(() -> {
            close();
            thread.quitSafely();
        });
    }

    synchronized void send(String address, ArrayList<byte[]> packets) {
        if (packets == null || packets.isEmpty()) {
            Log.w(TAG, "background BLE send ignored because packets are empty");
            return;
        }
        queue.addAll(packets);
        this.address = address;
        Log.i(TAG, "queued background BLE notification frames: address=" + address
                + ", count=" + packets.size() + ", pending=" + queue.size());
        // If a connection is already open or opening, the new frames are sent over it. A link held
        // open after its last frame stops waiting to close and writes them at once.
        if (gatt == null) {
            connect();
        } else if (holding) {
            holding = false;
            // Cancels the pending release, along with any other delayed task, so the held link is
            // not closed under the new frames.
            handler.removeCallbacksAndMessages(null);
            writeNext();
        }
    }

    private synchronized void connect() {
        if (gatt != null || queue.isEmpty() || address == null) return;
        // Openings 1–4 proceed. On the next call after four unsuccessful openings, close clears
        // the queue and resets the count.
        if (connectAttempts >= 4) {
            Log.w(TAG, "background BLE connection retry limit reached; address=" + address
                    + ", dropping queued packets");
            close();
            return;
        }
        connectAttempts++;
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            BluetoothDevice device = adapter.getRemoteDevice(address);
            Log.i(TAG, "opening background BLE connection: address=" + address
                    + ", packets=" + queue.size() + ", attempt=" + connectAttempts);
            // autoConnect false asks for a direct connection now, so a failure is reported through
            // the callback instead of waiting indefinitely.
            BluetoothGatt opening = device.connectGatt(context, false, this);
            gatt = opening;
            // Acts only if services of this opening were never discovered. close() also removes
            // this timeout.
            handler.postDelayed(() -> onTimeout(opening), 15000);
        } catch (Exception exception) {
            Log.w(TAG, "cannot open background BLE connection", exception);
            retry();
        }
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int state) {
        Log.i(TAG, "background BLE state: address=" + address + ", status=" + status
                + ", state=" + state);
        // A remote disconnect in the middle of a transfer also comes here. Frames still queued are
        // sent on the reopened link, while frames whose write already started are not resent.
        if (status != BluetoothGatt.GATT_SUCCESS || state == BluetoothProfile.STATE_DISCONNECTED) {
            retry();
            return;
        }
        if (state == BluetoothProfile.STATE_CONNECTED) {
            gatt.discoverServices();
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        BluetoothGattService service = gatt.getService(SERVICE);
        characteristic = service == null ? null : service.getCharacteristic(WRITE);
        if (status != BluetoothGatt.GATT_SUCCESS || characteristic == null) {
            Log.w(TAG, "background BLE write characteristic missing, status=" + status);
            retry();
            return;
        }
        Log.i(TAG, "background BLE write characteristic ready");
        // Only a successful discovery resets the counter, so connections that drop before
        // discovery still use up the retry limit.
        connectAttempts = 0;
        writeNext();
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic,
                                      int status) {
        if (status != BluetoothGatt.GATT_SUCCESS) {
            Log.w(TAG, "background BLE frame write failed: " + status);
        } else {
            Log.i(TAG, "background BLE frame write completed");
        }
        // The next write follows 350 ms after every callback, including failed ones, and a failed
        // frame is not requeued.
        handler.postDelayed(this::writeNext, 350);
    }

    private synchronized void writeNext() {
        if (gatt == null || characteristic == null) {
            Log.w(TAG, "background BLE write skipped because GATT is unavailable");
            return;
        }
        // The frame stays queued until its write starts, so a refused write retries this frame.
        byte[] packet = queue.peek();
        if (packet == null) {
            Log.i(TAG, "background BLE notification frames sent");
            holding = true;
            // Holding 700 ms lets frames that arrive shortly afterwards reuse the link instead of
            // opening a new one.
            handler.postDelayed(this::release, 700);
            return;
        }
        // A no-response write does not wait for the watch to acknowledge; the callback only paces
        // the queue.
        characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        characteristic.setValue(packet);
        if (!gatt.writeCharacteristic(characteristic)) {
            Log.w(TAG, "background BLE frame write could not start");
            // The frame stays at the head, so it is retried after 300 ms.
            handler.postDelayed(this::writeNext, 300);
        } else {
            queue.remove();
            Log.i(TAG, "background BLE frame write started, remaining=" + queue.size());
        }
    }

    private synchronized void onTimeout(BluetoothGatt opening) {
        // Comparing with the captured opening stops a timeout from an earlier, already replaced
        // connection from closing the current one.
        if (gatt != null && gatt == opening && characteristic == null) retry();
    }

    private synchronized void release() {
        // Frames sent during the hold clear it, so the link stays open for them.
        if (holding) close();
    }

    private synchronized void retry() {
        // Unlike close, a retry keeps the queue and the attempt count, which is what lets the
        // limit in connect take effect.
        closeGatt();
        if (!queue.isEmpty()) handler.postDelayed(this::connect, 1000);
    }

    private synchronized void closeGatt() {
        characteristic = null;
        holding = false;
        if (gatt != null) {
            // Disconnect is followed by close so that the GATT client is released, not just
            // disconnected.
            gatt.disconnect();
            gatt.close();
            gatt = null;
        }
    }

    private synchronized void close() {
        // Used for the end of a hold, for the retry limit and for shutdown. All pending delays are
        // cancelled and unsent frames are discarded.
        handler.removeCallbacksAndMessages(null);
        queue.clear();
        connectAttempts = 0;
        closeGatt();
    }
}
