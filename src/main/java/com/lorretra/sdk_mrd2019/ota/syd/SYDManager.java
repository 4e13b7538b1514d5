/*
 * Entry point for a SYD OTA update. It connects an OTAListener to the SYDPushManager instance for
 * this context and starts the push as soon as the connection reports STATE_PREPARED. Push events
 * and progress are mapped onto OTAEnum states and onProgress calls. start and startAssets load an
 * image from a file path or an asset and then connect, and onDestroy calls destroy on the push
 * manager.
 */
package com.lorretra.sdk_mrd2019.ota.syd;

import android.content.Context;

import com.lorretra.sdk_mrd2019.ota.OTAEnum;
import com.lorretra.sdk_mrd2019.ota.OTAListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class SYDManager {

    private Context context;
    private OTAListener otaListener;

    public SYDManager(final Context context, final OTAListener otaListener) {
        this.context = context;
        this.otaListener = otaListener;
        SYDPushManager.getInstance(context).initialize(new SYDListener() {
            @Override
            public void onStateChanged(int newState) {
                // Only STATE_PREPARED is acted on; every other connection state is ignored here.
                switch (newState){
                    case SYDConfig.STATE_PREPARED:
                        SYDPushManager.getInstance(context).startPush();
                        break;
                }
            }

            @Override
            public void onSYDPushChanged(SYDPushType type) {
                // Only these four push types are mapped; the switch ignores any other value.
                switch (type){
                    case ConnectDevice:
                        otaListener.onState(OTAEnum.DeviceConnecting);
                        break;
                    case Start:
                        otaListener.onState(OTAEnum.DfuProcessStarting);
                        break;
                    case Successful:
                        otaListener.onState(OTAEnum.OTAComplete);
                        break;
                    case Error:
                        otaListener.onState(OTAEnum.OTAError);
                        break;
                }
            }

            @Override
            public void onProgressChanged(float progress) {
                // The progress value is passed through unchanged.
                otaListener.onProgress(progress);
            }
        });
    }

    /**
     * Address and image are set before connecting, so the packets are queued by the time prepared
     * fires. An image that cannot be read reports OTAError and skips connecting.
     */
    public void start(String address,String dfuFilePath, long crc32){
        // The same address is used for both setAddress and connectDevice below.
        SYDPushManager.getInstance(context).setAddress(address);
        try {
            SYDPushManager.getInstance(context).setFile(new File(dfuFilePath),crc32);
            // Reached only when setFile succeeds. Exceptions other than IOException are not caught
            // and reach the caller.
            SYDPushManager.getInstance(context).connectDevice(address);
        } catch (IOException e) {
            otaListener.onState(OTAEnum.OTAError);
        }
    }

    public void startAssets(String address, String dfuFilePath, long crc32) {
        SYDPushManager.getInstance(context).setAddress(address);
        try {
            // An asset that cannot be opened or read reports OTAError and skips connecting.
            InputStream in = context.getAssets().open(dfuFilePath);
            SYDPushManager.getInstance(context).setFile(in,crc32);
            SYDPushManager.getInstance(context).connectDevice(address);
        } catch (IOException e) {
            otaListener.onState(OTAEnum.OTAError);
        }
    }

    public void onDestroy() {
        SYDPushManager.getInstance(context).destroy();
    }
}
