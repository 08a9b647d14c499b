/*
 * Implements ContactSyncController with empty methods, so callers may invoke sync or destroy in
 * any order without effect.
 */
package com.yandex.alice.contacts;

public final class NoOpContactSyncController implements ContactSyncController {
    @Override // com.yandex.alice.contacts.ContactSyncController
    public final void destroy() {
    }

    @Override // com.yandex.alice.contacts.ContactSyncController
    public final void synchronizeIfNeeded() {
    }

    @Override // com.yandex.alice.contacts.ContactSyncController
    public final void synchronizeInitiallyIfNeeded() {
    }
}
