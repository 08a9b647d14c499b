/*
 * Holds a single static SecureRandom shared by all callers.
 */
package com.yandex.iot.utils;

import java.security.SecureRandom;

public abstract class RequestIdGeneratorKt {

    public static final SecureRandom numberGenerator = new SecureRandom();
}
