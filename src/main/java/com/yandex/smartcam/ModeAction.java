/*
 * Empty marker interface with no methods, usable only as a type.
 */
package com.yandex.smartcam;

public interface ModeAction {}
