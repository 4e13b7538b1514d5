package com.lorretra.sdk_mrd2019.ota;

/**
 * Hears a firmware update's steps and its progress in percent.
 */
public interface OTAListener {

    void onState(OTAEnum state);

    void onProgress(float progress);
}
