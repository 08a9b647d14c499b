/*
 * Creates Alice snackbars attached to the activity's content view. Each make call wraps the
 * content and duration in a new SnackbarModel. It then passes that model, the root view and the
 * stored offsetProvider to a new AliceV2Snackbar.
 */
package com.yandex.alice.contextmenu.snackbar;

import android.view.ViewGroup;

import com.yandex.browser.speech.alice.BroAliceActivity;

import flex.parser.DecoderError;

public final class AliceV2SnackbarFactory {
    public final BroAliceActivity activity;
    public final DecoderError offsetProvider;

    public AliceV2SnackbarFactory(final BroAliceActivity activity, final DecoderError offsetProvider) {
        this.activity = activity;
        this.offsetProvider = offsetProvider;
    }

    public AliceV2Snackbar make(final SnackbarContent snackbarContent, final int duration) {
        final BroAliceActivity aliceActivity = this.activity;
        // Looked up again on every call, so the activity's content view must exist by the time
        // make runs.
        final ViewGroup rootView = aliceActivity.findViewById(android.R.id.content);

        final SnackbarModel snackbarModel = new SnackbarModel(snackbarContent, duration);

        return new AliceV2Snackbar(rootView, snackbarModel, this.offsetProvider);
    }
}
