/*
 * Predicate an implementer answers per hostname string: fallback needed or not.
 */
package com.yandex.dnsoverride;

public interface DnsWithFallbackDelegate {
    boolean needToFallbackHostname(String str);
}
