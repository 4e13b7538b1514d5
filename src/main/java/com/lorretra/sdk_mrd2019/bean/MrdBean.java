package com.lorretra.sdk_mrd2019.bean;

import java.io.Serializable;

/**
 * Base of every bean. It declares no fields, because MrdReadParse turns each bean's declared
 * fields into JSON keys.
 */
public class MrdBean implements Serializable {
}
