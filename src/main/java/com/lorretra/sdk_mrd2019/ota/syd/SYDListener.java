package com.lorretra.sdk_mrd2019.ota.syd;

/**
 * Hears the SYD connection states (SYDConfig.STATE_*), the push steps and the progress in percent.
 */
public interface SYDListener {

    void onStateChanged(int newState);

    void onSYDPushChanged(SYDPushType type);

    void onProgressChanged(float progress);
}
