/*
 * Two-valued switch for showing SBP tokens whose toString returns the stored string value rather
 * than the constant name.
 */
package com.yandex.xplat.payment.sdk;

public enum ShowSbpTokensFlag {
    enabled("sbpTokensEnabled"),
    disabled("sbpTokensDisabled");
    
    public final String value;

    private ShowSbpTokensFlag(String value) {
        this.value = value;
    }

    @Override // java.lang.Enum
    public String toString() {
        return this.value;
    }
}
