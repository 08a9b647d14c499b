/*
 * Maps each client type to the package name string it carries, fixed when the constant is created.
 */
package com.lanvedor.otp.android.sdk.enums;

/**
 *      Represent the WhatsApp Client Type
 */
public enum WhatsAppClientType {
    /**
     * The business package name is the consumer name with a suffix added.
     */
    CONSUMER("com.lanvedor"), BUSINESS("com.lanvedor.w4b");

    public final String packageName;

    WhatsAppClientType(final String packageName) {
        this.packageName = packageName;
    }
}
