package com.yandex.browser.preferences.fragments;

/**
 * Keeps the enable-keyguard dialog and its shown state across EncryptionFragment instances (one per
 * activity component). Field names are the ones its readers use: entry the dialog, closed whether
 * it was showing, written its title, this$0 its description.
 */
public final class EnableKeyguardDialogRestorer {
    public Object entry;
    public boolean closed;
    public String written;
    public String this$0;
}
