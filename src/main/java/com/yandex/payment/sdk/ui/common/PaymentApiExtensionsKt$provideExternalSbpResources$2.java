/*
 * Rebuilds a list of payment-selection entries once bank server information arrives, then hands it
 * to a completion callback. A failure is passed straight through. On success, each SBP token entry
 * gets the icon of the first server record whose scheme contains the token's member id, and the
 * bank name only when the locale rule below allows it. Other entries are copied unchanged, so
 * order and count are kept.
 */
package com.yandex.payment.sdk.ui.common;

import com.yandex.payment.sdk.core.utils.Utils;

import com.yandex.payment.sdk.core.data.BankAppInfo$ServerInfo;
import com.yandex.payment.sdk.core.data.PaymentKitError;
import com.yandex.payment.sdk.core.data.PaymentMethod;
import com.yandex.payment.sdk.core.utils.Result;
import com.yandex.payment.sdk.ui.view.payment.SelectPaymentAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class PaymentApiExtensionsKt$provideExternalSbpResources$2 implements Result {
    /**
     * Entries to enrich; onSuccess builds a new list from them rather than editing this one in
     * place.
     */
    public final ArrayList data;
    /**
     * Receives exactly one call per outcome: the error, or the rebuilt list.
     */
    public final Result completion;

    public PaymentApiExtensionsKt$provideExternalSbpResources$2(ArrayList items, Result result) {
        this.data = items;
        this.completion = result;
    }

    @Override
    public final void onFailure(Object obj) {
        PaymentKitError paymentKitError = (PaymentKitError) obj;
        this.completion.onFailure(paymentKitError);
    }

    // Attaches the matching bank's icon (and, where needed, name) to each SBP token entry.
    @Override
    public final void onSuccess(Object obj) {
        List serverInfos = (List) obj;
        ArrayList items = this.data;
        // Presized to the entry count, since the result always holds one item per entry.
        ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
        int size = items.size();
        int i = 0;
        while (i < size) {
            Object element = items.get(i);
            i++;
            SelectPaymentAdapter.PaymentSdkData item = (SelectPaymentAdapter.PaymentSdkData) element;
            PaymentMethod paymentMethod = item.method;
            if (paymentMethod instanceof PaymentMethod.SbpToken) {
                // Linear search where the first match wins, using a case-sensitive substring test
                // (ignoreCase false).
                Iterator iterator = ((Iterable) serverInfos).iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        // With no matching record, element is null, so both icon and bank name end
                        // up null.
                        element = null;
                        break;
                    }
                    element = iterator.next();
                    if (StringsKt.contains(((BankAppInfo$ServerInfo) element).scheme, ((PaymentMethod.SbpToken) paymentMethod).getMemberId(), false)) {
                        break;
                    }
                }
                BankAppInfo$ServerInfo serverInfo = (BankAppInfo$ServerInfo) element;
                String bankName = serverInfo != null ? serverInfo.name : null;
                String memberNameRus = ((PaymentMethod.SbpToken) paymentMethod).getMemberNameRus();
                // The server name is only used for a Russian locale when the token has no Russian member name.
                if (!Utils.isRussianLocale() || (memberNameRus != null && memberNameRus.length() != 0)) {
                    bankName = null;
                }
                // needCvn and isUnbind carry over; the icon is the URI as a string, or null when
                // there is no record or no URI.
                item = new SelectPaymentAdapter.PaymentSdkData(paymentMethod, item.needCvn, item.isUnbind, serverInfo != null && serverInfo.iconUri != null ? serverInfo.iconUri.toString() : null, bankName);
            }
            result.add(item);
        }
        // Called once, only after every entry has been processed.
        this.completion.onSuccess(result);
    }
}
