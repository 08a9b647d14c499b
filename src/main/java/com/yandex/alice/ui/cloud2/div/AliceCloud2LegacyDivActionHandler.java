/*
 * Routes a URI tapped in a legacy div view to the inherited handler first and, only if that
 * returns false, to a fallback handler whose kind depends on classId.
 */
package com.yandex.alice.ui.cloud2.div;

import android.net.Uri;

import androidx.pdf.util.PreconditionsApp;

import com.yandex.alice.impl.TelUriHandler;
import com.yandex.alicekit.core.interfaces.UriHandler;
import com.yandex.browser.speech.alice.cloud.di.AliceCloudModule$Companion$$ExternalSyntheticLambda0;
import com.yandex.div.legacy.view.DivView;

public final class AliceCloud2LegacyDivActionHandler extends PreconditionsApp {
    /** Selects what kind of handler {@link #uriHandler} holds. */
    public final int classId;
    public final Object uriHandler;

    public AliceCloud2LegacyDivActionHandler(Object obj, int i) {
        this.classId = i;
        this.uriHandler = obj;
    }

    @Override
    public final boolean handleUri(Uri uri, DivView divView) {
        // When classId is 0, uriHandler is a lazy provider whose get() yields the UriHandler; any
        // other value means uriHandler is itself a TelUriHandler. Either fallback gets a null
        // second argument.
        switch (this.classId) {
            case 0:
                return super.handleUri(uri, divView) || ((UriHandler) ((AliceCloudModule$Companion$$ExternalSyntheticLambda0) this.uriHandler).get()).handleUri(uri, null);
            default:
                return super.handleUri(uri, divView) || ((TelUriHandler) this.uriHandler).handleUri(uri, null);
        }
    }
}
