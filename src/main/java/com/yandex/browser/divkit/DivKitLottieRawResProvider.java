/*
 * Combines several Lottie raw-resource providers into one by asking each provider in list order
 * and returning the first non-null answer.
 */
package com.yandex.browser.divkit;

import com.yandex.div.lottie.DivLottieRawResProvider;

import java.util.ArrayList;

public final class DivKitLottieRawResProvider implements DivLottieRawResProvider {
    /**
     * List order sets priority: an earlier provider shadows any later one that knows the same
     * name.
     */
    public final ArrayList rawResProviders;

    public DivKitLottieRawResProvider(ArrayList arrayList) {
        this.rawResProviders = arrayList;
    }

    @Override // com.yandex.div.lottie.DivLottieRawResProvider
    public final String provideAssetFile(String str) {
        ArrayList providers = this.rawResProviders;
        int size = providers.size();
        for (int i = 0; i < size; i++) {
            DivLottieRawResProvider divLottieRawResProvider = (DivLottieRawResProvider) providers.get(i);
            String provideAssetFile = divLottieRawResProvider.provideAssetFile(str);
            if (provideAssetFile != null) {
                return provideAssetFile;
            }
        }
        return null;
    }

    @Override // com.yandex.div.lottie.DivLottieRawResProvider
    public final Integer provideRes(String str) {
        ArrayList providers = this.rawResProviders;
        int size = providers.size();
        for (int i = 0; i < size; i++) {
            DivLottieRawResProvider divLottieRawResProvider = (DivLottieRawResProvider) providers.get(i);
            Integer provideRes = divLottieRawResProvider.provideRes(str);
            if (provideRes != null) {
                return provideRes;
            }
        }
        return null;
    }
}
