package com.yandex.browser.ytp.ui;

/**
 * The popups' client wrapper (the wrapper role, kind 21, of the merged AbstractJsHandler): each
 * call goes on to the wrapped client. Subclasses report or hold back calls before passing them on.
 */
public abstract class YtpPopups$ClientWrapper implements DomainsListPopup$Client {
    public final YtpPopups$Client mClient;

    public YtpPopups$ClientWrapper(YtpPopups$Client client) {
        mClient = client;
    }

    @Override
    public void enableProtection() {
        mClient.enableProtection();
    }

    @Override
    public void blacklistTracker(String domain) {
        mClient.blacklistTracker(domain);
    }

    @Override
    public void whitelistTracker(String domain) {
        mClient.whitelistTracker(domain);
    }

    @Override
    public void blockTracker(String domain) {
        mClient.blockTracker(domain);
    }

    @Override
    public void showHelp() {
        mClient.showHelp();
    }

    @Override
    public void finish() {
        mClient.finish();
    }
}
