/*
 * Supplies the Uniproxy URI as a string.
 */
package com.yandex.alice;

public interface UniproxyUrlProvider {
    String getUniproxyUri();
}
