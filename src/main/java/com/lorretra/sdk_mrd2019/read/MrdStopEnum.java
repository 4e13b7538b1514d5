package com.lorretra.sdk_mrd2019.read;

/**
 * Why a measurement stopped. MrdReadParse.hrTest names bit i of the stop byte by the i-th
 * constant, so the first eight stay in bit order: the measurement kinds in the order hrTest's
 * start replies list them (heart rate, single heart rate, ECG, blood pressure, blood oxygen,
 * temperature, glucose, stress). HRVStop is sent in its own bytes.
 */
public enum MrdStopEnum {
    HRStop,
    HRSingleStop,
    ECGStop,
    BPStop,
    BOStop,
    TEMPStop,
    GLUStop,
    StressStop,
    HRVStop
}
