/*
 * Supplies root certificates as byte arrays: the bundled ones from the superclass, followed by the
 * configured custom ones, each UTF-8 encoded.
 */
package com.yandex.browser.net;

import android.app.Application;

import com.yandex.browser.ssl.BundledCustomCertificatesProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;

public final class CustomRootCertsProvider extends BundledCustomCertificatesProvider {
    public final CustomRootCertsConfig customRootCertsConfig;

    public CustomRootCertsProvider(Application application, CustomRootCertsConfig customRootCertsConfig) {
        super(application);
        this.customRootCertsConfig = customRootCertsConfig;
    }

    @Override
    public final byte[][] provide() {
        byte[][] bArrProvide = super.provide();
        // Bundled entries come first in their own order. The custom strings are reread from
        // preferences on each call and appended after them with no deduplication.
        ArrayList arrayList = new ArrayList(Arrays.asList(bArrProvide));
        List customRootCerts = this.customRootCertsConfig.getCustomRootCerts();
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(customRootCerts, 10));
        for (String cert : (Iterable<String>) customRootCerts) {
            arrayList2.add(cert.getBytes(Charsets.UTF_8));
        }
        arrayList.addAll(arrayList2);
        return (byte[][]) arrayList.toArray(new byte[0][]);
    }
}
