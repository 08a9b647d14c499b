package com.yandex.pay;

/**
 * Configuration of the SDK.
 */
public abstract class BroPayConfig {
    /**
     * Current SDK environment.
     */
    public static final BroPayConfig$YPayEnv env = BroPayConfig$YPayEnv.PROD;

}
