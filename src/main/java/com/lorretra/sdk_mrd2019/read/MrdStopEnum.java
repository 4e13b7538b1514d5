package com.lorretra.sdk_mrd2019.read;

/**
 * Why a measurement stopped. MrdReadParse.hrTest names bit i of the stop byte by the i-th
 * constant, so the first eight stay in bit order. The tree names none of them but HRVStop (sent
 * in its own bytes); the eight bit names are chosen: the measurement kinds in the order hrTest's
 * start replies list them (heart rate, single heart rate, ECG, blood pressure, blood oxygen,
 * temperature, glucose, stress).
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
