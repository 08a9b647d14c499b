/*
 * Contract for contact sync: initial and repeat sync checks, plus destroy for teardown.
 */
package com.yandex.alice.contacts;

public interface ContactSyncController {
    void destroy();

    void synchronizeIfNeeded();

    void synchronizeInitiallyIfNeeded();
}
