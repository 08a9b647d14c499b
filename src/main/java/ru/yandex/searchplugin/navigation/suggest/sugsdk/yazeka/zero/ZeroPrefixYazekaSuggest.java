/*
 * A navigation suggest for the zero-prefix list, built from a subtype, an optional timestamp, a
 * log id, text, a URL and an optional image URL. The constructor turns these into
 * NavigationSuggest arguments, and every source slot gets the server source derived from the
 * subtype through b$EnumUnboxingLocalUtility.getServerSrc. An image meta is attached only when an
 * image URL is given. The subtype is kept and later decides getType, while lastUpdateTime is only
 * stored for the view holder to read.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.yazeka.zero;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.suggest.image.SuggestImageNetwork;
import com.yandex.suggest.model.BaseSuggest;
import com.yandex.suggest.model.DataForLog;
import com.yandex.suggest.model.NavigationSuggest;
import com.yandex.suggest.model.base.Rating;
import com.yandex.suggest.model.nav.NavigationSuggestMeta;

import java.util.Set;

import ru.rustore.sdk.pushclient.b.b$EnumUnboxingLocalUtility;

public final class ZeroPrefixYazekaSuggest extends NavigationSuggest {

    public final Long lastUpdateTime;
    public final int subtype;

    public ZeroPrefixYazekaSuggest(final int subtype,
                                   @Nullable final Long lastUpdateTime,
                                   @NonNull final String logId,
                                   @Nullable final String text,
                                   @NonNull final String url,
                                   @Nullable final String imageUrl) {

        // A null text becomes the empty string for both text arguments; the URL string is parsed
        // with Uri.parse without checks, and the third argument is fixed at 1f.
        super(logId,
                text == null ? "" : text,
                1f,
                text == null ? "" : text,
                Uri.parse(url),
                null,
                null,
                b$EnumUnboxingLocalUtility.getServerSrc(subtype),
                b$EnumUnboxingLocalUtility.getServerSrc(subtype),
                new DataForLog(b$EnumUnboxingLocalUtility.getServerSrc(subtype), b$EnumUnboxingLocalUtility.getServerSrc(subtype), "external"),
                buildMeta(subtype, imageUrl),
                -1,
                BaseSuggest.STR_UNIQUE_ID_UNKNOWN,
                false,
                false);
        this.subtype = subtype;
        this.lastUpdateTime = lastUpdateTime;
    }

    private static Meta buildMeta(final int subtype,
                                  @Nullable final String imageUrlStr) {
        // Without an image URL, no meta is built and null goes to the superclass.
        if (imageUrlStr == null) {
            return null;
        }
        final Uri imageUrl = Uri.parse(imageUrlStr);
        final SuggestImageNetwork network = new SuggestImageNetwork(imageUrl,
                null, null, 2, 3, 2);
        // The meta carries only the image network and a DataForLog with the same subtype-derived
        // source and "external" as the suggest; every other field is null, 0 or false.
        return new Meta(
                null,
                network,
                null,
                null,
                0,
                false,
                null,
                null,
                null,
                null,
                null,
                new DataForLog(b$EnumUnboxingLocalUtility.getServerSrc(subtype), b$EnumUnboxingLocalUtility.getServerSrc(subtype), "external")
        );
    }

    @Override
    public int getType() {
        // Only subtypes 1 and 2 map to types, 20001 and 20002. The constructor accepts any
        // subtype, so another value fails only here, with NullPointerException.
        switch (subtype) {
            case 1:
                return 20001;
            case 2:
                return 20002;
            default:
                throw new NullPointerException();
        }
    }

    /**
     * Passes all twelve arguments straight to NavigationSuggestMeta.
     */
    public static final class Meta extends NavigationSuggestMeta {

        public Meta(final String text,
                    final SuggestImageNetwork imageNetwork,
                    final String secondText,
                    final String thirdText,
                    final int number,
                    final boolean flag,
                    final Uri uri,
                    final Set set,
                    final Rating rating,
                    final String fourthText,
                    final String fifthText,
                    final DataForLog dataForLog) {
            super(text,
                    imageNetwork,
                    secondText,
                    thirdText,
                    number,
                    flag,
                    uri,
                    set,
                    rating,
                    fourthText,
                    fifthText,
                    dataForLog);
        }
    }
}
