/*
 * Abstract holder of the six fields shared by both bank app variants, each set once in the
 * constructor and exposed as a public final field.
 */
package com.yandex.payment.sdk.core.data;

public abstract class BankAppInfo {
    public final String name;
    public final String scheme;
    public final String webClientUrl;
    public final boolean isWebClientActive;
    public final boolean sbpTokenBindingSupported;
    public final String urlTemplate;

    /**
     * No argument is checked, so null strings are stored as given.
     */
    public BankAppInfo(String name, String scheme, String webClientUrl, String urlTemplate, boolean isWebClientActive, boolean sbpTokenBindingSupported) {
        this.name = name;
        this.scheme = scheme;
        this.webClientUrl = webClientUrl;
        this.isWebClientActive = isWebClientActive;
        this.sbpTokenBindingSupported = sbpTokenBindingSupported;
        this.urlTemplate = urlTemplate;
    }
}
