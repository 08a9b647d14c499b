/*
 * Picks a bundled drawable for a suggest from its type and server source, and wraps it in a
 * static, tinted image request. Both canLoad and with ask getDrawableResId, where -1 means no
 * icon; with then returns the ERROR request. Tint comes from one TintProviderFactory built in the
 * constructor, except for "Traffic_circle" suggests, whose tint is parsed from the fact meta color
 * and falls back to the default.
 */
package com.yandex.suggest.image.ssdk.resource;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;

import com.yandex.suggest.helpers.Provider;
import com.yandex.suggest.image.SuggestImageLoader;
import com.yandex.suggest.image.SuggestImageLoaderRequest;
import com.yandex.suggest.model.BaseSuggest;
import com.yandex.suggest.model.FactSuggest;
import com.yandex.suggest.model.fact.FactSuggestMeta;
import com.yandex.yazeka.R;

/**
 * Реализация {@link SuggestImageLoader} которая выдает {@link SuggestImageLoaderStaticRequest} в зависимости от
 * типа саджеста ({@link BaseSuggest#getType()})
 *
 * @see SuggestImageLoaderStaticRequest
 */
public class SuggestImageLoaderStatic implements SuggestImageLoader {

    public final Context mContext;
    public final TintProviderFactory mTintProviderFactory;

    public SuggestImageLoaderStatic(@NonNull Context context, @NonNull Provider<Integer> customStyleProvider) {
        mContext = context;
        mTintProviderFactory = new TintProviderFactory(context, customStyleProvider);
    }

    @Override
    public final boolean canLoad(BaseSuggest baseSuggest) {
        return getDrawableResId(baseSuggest) != -1;
    }

    @NonNull
    @Override
    public final SuggestImageLoaderRequest with(@NonNull BaseSuggest baseSuggest) {
        final int drawableId = getDrawableResId(baseSuggest);
        if (drawableId == -1) {
            return SuggestImageLoaderRequest.ERROR;
        }

        final TintProviderFactory tintProviderFactory = mTintProviderFactory;
        final TintProvider tintProvider;
        // The suggest must be a FactSuggest whenever its server source is "Traffic_circle",
        // because the next line casts it.
        if ("Traffic_circle".equals(baseSuggest.mServerSrc)) {
            // Для пробочного саджеста цвет берется из меты факта
            final FactSuggestMeta meta = ((FactSuggest) baseSuggest).mMeta;
            final String color = meta != null ? meta.mColor : null;
            // The color string is parsed on each tint request, not here. For example, "#FF0000"
            // gives opaque red, while a malformed value such as "#GG" throws and falls through to
            // the default tint.
            tintProvider = () -> {
                if (color != null) {
                    try {
                        return Color.parseColor(color);
                    } catch (IllegalArgumentException ignored) {
                        // невалидный цвет, используем цвет по умолчанию
                    }
                }
                // A null meta, a null color or an unparsable color all end here, with the default
                // provider looked up at call time.
                return tintProviderFactory.getDefaultTintProvider().getTintColor();
            };
        } else {
            tintProvider = tintProviderFactory.getDefaultTintProvider();
        }
        return new SuggestImageLoaderStaticRequest(mContext, tintProvider, drawableId);
    }

    /**
     * Returns -1 for any unlisted type. Type 3 gives the history icon for the three personal
     * sources, the trend icon for "Trend" and the search icon for any other non-null source.
     */
    public int getDrawableResId(BaseSuggest suggest) {
        // Значения соответствуют BaseSuggest#getType()
        switch (suggest.getType()) {
            case 2:
                if ("Traffic_circle".equals(suggest.mServerSrc)) {
                    return R.drawable.suggest_richview_traffic_icon_background;
                } else {
                    return R.drawable.suggest_richview_ic_fact;
                }
            case 3:
                final String serverSrc = suggest.mServerSrc;
                if (serverSrc == null) {
                    break;
                }

                switch (serverSrc) {
                    case "Pers_local":
                    case "Pers":
                    case "Pers_cache":
                        return R.drawable.suggest_richview_ic_history;

                    case "Trend":
                        return R.drawable.suggest_richview_ic_trend;
                }

                return R.drawable.suggest_richview_ic_search;
            case 1:
            case 4:
                return R.drawable.suggest_richview_ic_navigation;
            case 8:
            case 9:
                // Types 8 and 9 go through an overridable method, so a subclass can swap the
                // clipboard icon.
                return getIcClipBoardTextIdRes();
            default:
                return -1;
        }

        // Reached only when a type 3 suggest has a null server source.
        return -1;
    }

    public int getIcClipBoardTextIdRes() {
        return R.drawable.suggest_richview_ic_clipboard;
    }
}
