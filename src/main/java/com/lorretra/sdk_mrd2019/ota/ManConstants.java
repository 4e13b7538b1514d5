package com.lorretra.sdk_mrd2019.ota;

import java.util.UUID;

/**
 * GATT identifiers of the watch's update channel. The service and the write characteristic are the
 * ones MrdPushCore and WatchBleWriter name. RX_CHAR_UUID is the write characteristic too, whose
 * notifications carry the replies. DESC is Bluetooth's client characteristic configuration
 * descriptor.
 */
public class ManConstants {
    public static final UUID SERVICE_UUID = UUID.fromString("F000EFE0-0451-4000-0000-00000000B000");
    public static final UUID RX_CHAR_UUID = UUID.fromString("F000EFE1-0451-4000-0000-00000000B000");
    public static final UUID TX_CHAR_UUID = UUID.fromString("F000EFE1-0451-4000-0000-00000000B000");
    public static final UUID DESC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
}
