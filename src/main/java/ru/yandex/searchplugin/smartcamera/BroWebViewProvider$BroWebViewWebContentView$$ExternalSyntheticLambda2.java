package ru.yandex.searchplugin.smartcamera;

// Scroll callback bound to the content view that owns the scroll listeners.
public final class BroWebViewProvider$BroWebViewWebContentView$$ExternalSyntheticLambda2 {
    /**
     * The callback holds a reference to its content view, so that view stays reachable while the
     * callback is held.
     */
    public final BroWebViewProvider$BroWebViewWebContentView f$0;

    public BroWebViewProvider$BroWebViewWebContentView$$ExternalSyntheticLambda2(BroWebViewProvider$BroWebViewWebContentView contentView) {
        this.f$0 = contentView;
    }
}
