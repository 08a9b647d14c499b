/*
 * Contract with one hook, interceptSessionness, that answers with a boolean.
 */
package com.yandex.browser.activator.sessionness;

public interface SessionnessInterceptor {
    boolean interceptSessionness();
}
