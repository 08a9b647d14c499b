package com.yandex.browser.passman.unlock;

/**
 * The views of the fingerprint unlock dialog, looked up once by FingerprintDialogBodyController:
 * iotBaseUrl is the header, captiveUrl the description, host the fingerprint icon, quasarUrl the
 * icon's caption, quasarCloudUrl the cancel button and deepLinkScheme the enter-password button.
 * The field names are the ones its readers use.
 */
public final class FingerprintDialogViews {
    public Object iotBaseUrl;
    public Object captiveUrl;
    public Object host;
    public Object quasarUrl;
    public Object quasarCloudUrl;
    public Object deepLinkScheme;
}
