/*
 * Supplies suggest icons: Alice suggests of types 1011, 1012 and 1013 get one of four bundled
 * Alice drawables, and every other type falls back to the subclass's getDrawable, tinted with
 * mCurrentTint. provideIcon casts itself to SsdkBroSuggestIconProvider to read mIsFacelift2025 and
 * to resolve resource ids through getIcon, so every concrete subclass must be of that type. While
 * no tint is set, provideIcon returns null for every suggest that does not get an Alice icon.
 */
package com.yandex.suggest.richview.adapters.holders;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;

import com.yandex.browser.config.Alice;
import com.yandex.browser.config.AliceInBroSuggestFeature;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.suggest.SsdkBroSuggestIconProvider;
import com.yandex.suggest.adapter.SuggestThemeIconProvider;
import com.yandex.suggest.alice.AliceSuggest;
import com.yandex.suggest.model.BaseSuggest;
import com.yandex.yazeka.R;

@Deprecated
public abstract class TintSuggestIconProvider implements SuggestThemeIconProvider {
    /**
     * Holds the application context rather than the context passed in, so the provider does not
     * keep the caller's Activity or view context.
     */
    public final Context mContext;

    public int mCurrentCustomStyle = -1;
    /**
     * -1 means no tint is set; while it stays -1, a drawable from getDrawable is discarded and
     * provideIcon returns null.
     */
    public int mCurrentTint = -1;

    public ContextThemeWrapper mCurrentThemedContext;

    public TintSuggestIconProvider(Context context) {
        mContext = context.getApplicationContext();
    }

    public abstract Drawable getDrawable(BaseSuggest suggest);

    public final Drawable provideIcon(BaseSuggest suggest) {
        final SsdkBroSuggestIconProvider provider = (SsdkBroSuggestIconProvider) this;
        Drawable icon;
        switch (suggest.getType()) {
            case 1011:
            case 1012:
            case 1013: {
                final Alice alice = Features.ALICE_IN_BRO_SUGGEST;
                // The appearance is read from the ALICE_IN_BRO_SUGGEST feature parameter, with
                // DEFAULT as the fallback value.
                final AliceInBroSuggestFeature.AliceSuggestAppearance appearance =
                        (AliceInBroSuggestFeature.AliceSuggestAppearance) ConfigCore.getEnumFromStringEnumParam_eHnfSfg(
                                alice,
                                "alice_suggest_appearance",
                                AliceInBroSuggestFeature.AliceSuggestAppearance.DEFAULT,
                                AliceInBroSuggestFeature.AliceSuggestAppearance.values());
                final boolean isFacelift2025 = provider.mIsFacelift2025;
                // Серая иконка для минимального вида, для типа 1012 и для подсказок из истории
                final boolean grayIcon = appearance == AliceInBroSuggestFeature.AliceSuggestAppearance.MINIMAL
                        || suggest.getType() == 1012
                        || (suggest instanceof AliceSuggest
                                && ((AliceSuggest) suggest).subtype == AliceSuggest.Subtype.HISTORY);
                // The two flags pick one of four drawables; for example, type 1011 with DEFAULT
                // appearance, a non-history subtype and facelift on yields
                // suggest_richview_ic_alice_facelift_2025.
                final int iconRes;
                if (grayIcon) {
                    iconRes = isFacelift2025 ? R.drawable.suggest_richview_ic_alice_gray_facelift_2025
                            : R.drawable.suggest_richview_ic_alice_gray;
                } else {
                    iconRes = isFacelift2025 ? R.drawable.suggest_richview_ic_alice_facelift_2025
                            : R.drawable.suggest_richview_ic_alice;
                }
                icon = provider.getIcon(iconRes);
                break;
            }
            default:
                icon = null;
                break;
        }
        // A null from getIcon for an Alice type does not end the call: control falls through to
        // getDrawable like any other type.
        if (icon != null) {
            return icon;
        }
        final Drawable drawable = getDrawable(suggest);
        if (drawable != null && mCurrentTint != -1) {
            drawable.setTint(mCurrentTint);
            return drawable;
        }
        return null;
    }
}
