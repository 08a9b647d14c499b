/*
 * Describes a scanned URI for a result view, in two variants chosen by $r8$classId. Variant 0 is
 * titled as a site, and any other value as another kind of URI. addAction fills the given
 * MtUiFontHelper with the URI as primary text, an open action and a copy action. The superclass
 * holds the Uri and Context, which the methods read back from the fields name and defaultValue.
 */
package com.yandex.imagesearch.qr.backend;

import android.content.Context;
import android.net.Uri;

import com.yandex.imagesearch.qr.ui.QrAction;
import com.yandex.imagesearch.qr.ui.QrActionPerformer$UriPerformer;
import com.yandex.imagesearch.qr.ui.QrResultResourceImage;
import com.yandex.imagesearch.qr.ui.QrResultText;
import com.yandex.xplat.xflags.Flag;
import com.yandex.yazeka.R;

import java.util.ArrayList;

import ru.yandex.mt.fonts.MtUiFontHelper;

public final class QrUriDataParser$HttpData extends Flag {
    public final int $r8$classId;

    /**
     * The Uri and Context go to the superclass in this order, and both methods below cast name
     * back to Uri and defaultValue back to Context, so swapping them fails with
     * ClassCastException.
     */
    public QrUriDataParser$HttpData(int i, Context context, Uri uri) {
        super(16, uri, context);
        this.$r8$classId = i;
    }

    @Override
    public final void addAction(MtUiFontHelper mtUiFontHelper) {
        // Variant 0 builds an open action logged as type 4 (OPEN_SITE), and other values one
        // logged as type 5 (OPEN_URL); both variants end with a copy action for the same URI text.
        switch (this.$r8$classId) {
            case 0:
                Context context = (Context) this.defaultValue;
                String string = context.getString(R.string.qr_action_open_site);
                final Uri uri = (Uri) this.name;
                // The action is built here rather than through uriAction so that the same instance
                // can be attached to the primary text and also appended to the action list;
                // performer id 0 first offers the URI to the UriHandler and otherwise sends a VIEW
                // intent.
                QrAction qrAction = new QrAction(string, new QrResultResourceImage(R.drawable.imagesearch_qr_action_link), 4, new QrActionPerformer$UriPerformer(uri, 0));
                mtUiFontHelper.regularTypeface$delegate = new QrResultText(uri.toString(), qrAction);
                ((ArrayList) mtUiFontHelper.transcriptionTypeface$delegate).add(qrAction);
                String string2 = context.getString(R.string.qr_action_copy);
                String uri2 = uri.toString();
                mtUiFontHelper.copyTextAction$1(string2, uri2);
                return;
            default:
                final Uri uri3 = (Uri) this.name;
                mtUiFontHelper.primaryText(uri3.toString());
                Context context2 = (Context) this.defaultValue;
                final String string3 = context2.getString(R.string.qr_action_open_url);
                // uriAction receives the caption, link icon, logging type 5 and the Uri, and
                // builds the open action itself.
                mtUiFontHelper.uriAction(string3, R.drawable.imagesearch_qr_action_link, 5, uri3);
                String string4 = context2.getString(R.string.qr_action_copy);
                String uri4 = uri3.toString();
                mtUiFontHelper.copyTextAction$1(string4, uri4);
                return;
        }
    }

    @Override
    public final String getTitle_2() {
        switch (this.$r8$classId) {
            case 0:
                return ((Context) this.defaultValue).getString(R.string.qr_site);
            default:
                return ((Context) this.defaultValue).getString(R.string.qr_another_uri);
        }
    }
}
