package com.yandex.quark.alice.internal;

/**
 * Hears the directive sequencer of the native core: each directive comes as its encoded payload
 * when it is handled, left unhandled, started or completed.
 */
public interface DirectiveSequencerListener {

    void onHandledDirective(byte[] payload);

    void onUnhandledDirective(byte[] payload);

    void onStartedDirective(byte[] payload);

    void onCompletedDirective(byte[] payload);
}
