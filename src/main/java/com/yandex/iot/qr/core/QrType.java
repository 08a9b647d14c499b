/*
 * Enum with two constants, MATTER at ordinal 0 and ALL at ordinal 1.
 */
package com.yandex.iot.qr.core;

public enum QrType {
    
    MATTER,
    
    ALL
}
