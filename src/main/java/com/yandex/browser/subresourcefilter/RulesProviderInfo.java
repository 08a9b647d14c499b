/*
 * Plain holder for a provider's label, package name and certificates.
 */
package com.yandex.browser.subresourcefilter;

public final class RulesProviderInfo {
    public String label;
    public String packageName;
    public String signingCertificates;
}
