package com.yandex.xplat.payment.sdk;

/**
 * The card data returned by tokenization ("pmd" and "psd"), passed on unchanged to the supply and
 * verification requests.
 */
public final class TokenizeResult {
    public final String pmd;
    public final String psd;

    public TokenizeResult(String pmd, String psd) {
        this.pmd = pmd;
        this.psd = psd;
    }
}
