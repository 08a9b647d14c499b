/*
 * Presents a feature described by a FeatureInfo as a navigation suggest: its deeplink serves as
 * both the URL string and the parsed Uri, the text fields are empty, and it is logged as a "local"
 * entry. The lower-cased source plus "_" plus the feature id forms the suggest identity, the meta
 * type and the log key. The image loader reads the kept featureInfo to find the icon.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.featuresuggest;

import android.net.Uri;

import com.yandex.suggest.model.BaseSuggest;
import com.yandex.suggest.model.DataForLog;
import com.yandex.suggest.model.NavigationSuggest;
import com.yandex.suggest.model.nav.NavigationSuggestMeta;

import java.util.Locale;
import java.util.Map;

import ru.yandex.featuresuggest.dto.FeatureInfo;

public final class FeatureSuggest extends NavigationSuggest {

    public final FeatureInfo featureInfo;

    public final String src;

    public FeatureSuggest(FeatureInfo featureInfo, String src, double weight) {
        super("", "", weight, featureInfo.getDeeplink(), Uri.parse(featureInfo.getDeeplink()),
                null, null, src, src.toLowerCase(Locale.ROOT) + "_" + featureInfo.getFeatureId(),
                new DataForLog(src.toLowerCase(Locale.ROOT), featureInfo.getFeatureId(), "local"),
                buildMeta(featureInfo, src), -1, BaseSuggest.STR_UNIQUE_ID_UNKNOWN, false, false);
        this.featureInfo = featureInfo;
        this.src = src;
    }

    private static NavigationSuggestMeta buildMeta(FeatureInfo info, String src) {
        NavigationSuggestMeta.Builder builder = new NavigationSuggestMeta.Builder();
        builder.mSuggestion = info.getTitle();
        // This matches the identity built in the constructor; for example, src "Apps" with feature
        // id "settings" gives "apps_settings".
        builder.mType = src.toLowerCase(Locale.ROOT) + "_" + info.getFeatureId();
        return builder.build();
    }

    @Override
    public final int getType() {
        // The fixed type code 1002 is the same for every feature suggest, whatever its source or
        // feature.
        return 1002;
    }

    @Override
    public final NavigationSuggest copyWithUrlChange(Uri deepLinkUri, String text, Map additionalInfo) {
        // The new uri, text and extra info are ignored, so the copy is rebuilt from the same
        // feature, source and weight and keeps the original deeplink.
        return new FeatureSuggest(featureInfo, src, mWeight);
    }
}
