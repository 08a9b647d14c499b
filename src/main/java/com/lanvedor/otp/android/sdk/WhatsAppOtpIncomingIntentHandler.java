/*
 * A public shared array of both client types, consumer first and business second.
 */
package com.lanvedor.otp.android.sdk;

import com.lanvedor.otp.android.sdk.enums.WhatsAppClientType;

public abstract class WhatsAppOtpIncomingIntentHandler {
    public static final WhatsAppClientType[] WA_PACKAGES = new WhatsAppClientType[] {WhatsAppClientType.CONSUMER, WhatsAppClientType.BUSINESS};
}
