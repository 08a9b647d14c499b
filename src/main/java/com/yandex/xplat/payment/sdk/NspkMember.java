/*
 * Immutable description of one bank application: display name, logo link, launch schema, package
 * name, web client link and URL template, plus two flags.
 */
package com.yandex.xplat.payment.sdk;

public final class NspkMember {

    /**
     * Boxed Boolean, so this flag and sbpTokenBindingSupported can be null as well as true or
     * false.
     */
    public final Boolean isWebClientActive;
    public final String logoUrl;
    public final String name;
    public final String packageName;
    public final String schema;
    public final Boolean sbpTokenBindingSupported;
    public final String urlTemplate;
    public final String webClientUrl;

    /**
     * Parameter order differs from field declaration order; callers must follow this signature,
     * not the field list.
     */
    public NspkMember(String name, String logoUrl, String schema, String packageName, String webClientUrl, Boolean isWebClientActive, Boolean sbpTokenBindingSupported, String urlTemplate) {
        this.name = name;
        this.logoUrl = logoUrl;
        this.schema = schema;
        this.packageName = packageName;
        this.webClientUrl = webClientUrl;
        this.isWebClientActive = isWebClientActive;
        this.sbpTokenBindingSupported = sbpTokenBindingSupported;
        this.urlTemplate = urlTemplate;
    }
}
