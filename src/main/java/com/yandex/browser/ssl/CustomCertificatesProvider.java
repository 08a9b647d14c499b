package com.yandex.browser.ssl;

/**
 * Supplies extra root certificates, each as the bytes of one encoded certificate, or null when
 * none could be read.
 */
public interface CustomCertificatesProvider {
    byte[][] provide();
}
