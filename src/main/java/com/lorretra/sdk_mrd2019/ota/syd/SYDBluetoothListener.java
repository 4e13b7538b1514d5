package com.lorretra.sdk_mrd2019.ota.syd;

/**
 * Hears the bytes the watch notifies and the bytes of each completed write.
 */
public interface SYDBluetoothListener {

    void onCharacteristicChanged(byte[] data);

    void onCharacteristicWrite(byte[] data);
}
