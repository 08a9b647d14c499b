/*
 * Matches scanned barcode text against a list of configured barcode actions, turns each match into
 * a URI action, and reports which barcode types the list covers. The constructor takes that list
 * from the given object's mLock field, and both methods iterate it as an Iterable of
 * BarcodeAction, so it must hold that type.
 */
package com.yandex.imagesearch;

import android.net.Uri;

import androidx.camera.camera2.internal.ExposureStateImpl;
import androidx.camera.core.impl.Quirks;

import com.yandex.imagesearch.barcode.BarcodeAction;
import com.yandex.imagesearch.qr.ui.QrResultAdapter;
import com.yandex.imagesearch.qr.ui.UriQrAction;
import com.yandex.qrscanner.model.BarcodeType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class QrResultAdapterImpl implements QrResultAdapter {

    public final Object barcodeActions;

    public QrResultAdapterImpl(ExposureStateImpl exposureStateImpl) {
        barcodeActions = exposureStateImpl.mLock;
    }
    @Override
    public final Quirks getQrResult(BarcodeType barcodeType, String str) {
        Iterator<BarcodeAction> it = ((Iterable<BarcodeAction>) (this.barcodeActions)).iterator();
        ArrayList arrayList = new ArrayList();
        while (it.hasNext()) {
            Object next = it.next();

            UriQrAction uriQrAction = null;
            // An action applies only when its type equals the scanned type and its regex matches
            // somewhere in the text, not necessarily all of it.
            if (((BarcodeAction) next).getBarcodeType() == barcodeType && ((BarcodeAction) next).getRegex().containsMatchIn(str)) {
                // The template's {%encoded_string%} placeholder, matched ignoring case, is
                // replaced by the URI-encoded text, so "a b" becomes "a%20b".
                UriQrAction uriQrAction2 = new UriQrAction(((BarcodeAction) next).getServiceId(), ((BarcodeAction) next).getServiceName(), Uri.parse(((BarcodeAction) next).getServiceIconUrl()), Uri.parse(StringsKt.replace(((BarcodeAction) next).getActionUrlTemplate(), "{%encoded_string%}", Uri.encode(str), true)));
                uriQrAction = uriQrAction2;
            }
            if (uriQrAction != null) {
                arrayList.add(uriQrAction);
            }
        }
        // Returns null rather than an empty wrapper when nothing matched.
        if (arrayList.isEmpty()) {
            return null;
        }
        return new Quirks(arrayList);
    }

    @Override
    public final List supportedBarcodeTypes() {
        Iterable<BarcodeAction> barcodeActions = (Iterable) this.barcodeActions;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(barcodeActions, 10));

        for (BarcodeAction barcodeAction : barcodeActions) {
            arrayList.add(barcodeAction.getBarcodeType());
        }
        // Drops repeated types while keeping first-seen order.
        return CollectionsKt.distinct(arrayList);
    }
}
