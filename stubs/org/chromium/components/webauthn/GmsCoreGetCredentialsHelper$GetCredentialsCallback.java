// Stand-in for the browser engine's GmsCoreGetCredentialsHelper.GetCredentialsCallback (its native library is not available).
package org.chromium.components.webauthn;

public interface GmsCoreGetCredentialsHelper$GetCredentialsCallback {
    /** The credentials found, and the source they came from (0 for the cache). */
    void onCredentialFetchCompleted(java.util.List credentials, int source);
}
