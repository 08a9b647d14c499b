// Stand-in for the browser engine's CredManRequestDecorator (its native library is not available).
package org.chromium.components.webauthn.cred_man;

/**
 * Every default method leaves its builder or bundle unchanged, and the two getters return null.
 */
public interface CredManRequestDecorator {
    public default org.chromium.mojo.bindings.Interface createImpl() {
        return null;
    }

    public default org.slf4j.Logger getLogger(String p0) {
        return null;
    }

    public default void onComplete(Throwable p0) {
    }

    public default void updateGetCredentialRequestBuilder(android.credentials.GetCredentialRequest.Builder p0, ru.yandex.searchplugin.dialog.performance.AliceStartupMonitor p1) {
    }

    public default void updateGetCredentialRequestBundle(android.os.Bundle p0, ru.yandex.searchplugin.dialog.performance.AliceStartupMonitor p1) {
    }

    public default void updatePasswordCredentialOptionBuilder(android.credentials.CredentialOption.Builder p0) {
    }

    public default void updatePasswordCredentialOptionBundle(android.os.Bundle p0, ru.yandex.searchplugin.dialog.performance.AliceStartupMonitor p1) {
    }

    public default void updatePublicKeyCredentialOptionBundle(android.os.Bundle p0, ru.yandex.searchplugin.dialog.performance.AliceStartupMonitor p1) {
    }
}
