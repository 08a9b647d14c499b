// Stand-in for the browser engine's GmsCoreGetCredentialsHelper.GetCredentialsCallback (its native library is not available).
package org.chromium.components.webauthn;

public class GmsCoreGetCredentialsHelper$GetCredentialsCallback {
}
