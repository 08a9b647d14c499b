/*
 * Declares an empty final class with no fields or methods.
 */
package com.yandex.iot.tuya.activation;

public final class TuyaActivator {

}
