/*
 * Opens clicked links by parsing them into a Uri for the TelUriHandler, passing null as the second
 * argument, unless mustBeSkipped was set beforehand.
 */
package ru.yandex.searchplugin.dialog.markwon;

import android.net.Uri;
import android.view.View;

import com.yandex.alice.impl.TelUriHandler;

import io.noties.markwon.LinkResolver;

public final class SkippableLinkResolver implements LinkResolver {

    public final TelUriHandler uriHandler;
    public boolean mustBeSkipped;

    public SkippableLinkResolver(final TelUriHandler uriHandler) {
        this.uriHandler = uriHandler;
    }

    @Override
    public void resolve(final View view, final String link) {
        if (mustBeSkipped) {
            // Clearing the flag here means that setting it once swallows exactly one click.
            mustBeSkipped = false;
            return;
        }

        final Uri uri = Uri.parse(link);
        uriHandler.handleUri(uri, null);
    }

}
