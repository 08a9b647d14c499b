/*
 * Adapts the app's lazily supplied font provider to the suggest SDK's SuggestFontProvider
 * interface. A static table maps four SDK font types to app font types, and getFont looks each
 * request up there. getBoldFont and getNormalFont skip the table and ask for BOLD and REGULAR
 * directly. The lazy provider is resolved on each call, not at construction.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk;

import android.graphics.Typeface;

import com.yandex.android.utils.FontProvider$Type;
import com.yandex.android.utils.FontProviderImpl;
import com.yandex.yatagan.Lazy;
import com.yandex.suggest.SuggestFontProvider;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class SuggestSdkAppModule$1 implements SuggestFontProvider {
    /**
     * Read-only once the class is initialised; any type missing from it makes getFont return null.
     */
    public static final Map sFontTypes;
    public final Lazy val$fontProvider;

    static {
        HashMap fontTypes = new HashMap();
        fontTypes.put(SuggestFontProvider.Type.MEDIUM, FontProvider$Type.MEDIUM);
        fontTypes.put(SuggestFontProvider.Type.REGULAR, FontProvider$Type.REGULAR);
        fontTypes.put(SuggestFontProvider.Type.BOLD, FontProvider$Type.BOLD);
        fontTypes.put(SuggestFontProvider.Type.LIGHT, FontProvider$Type.LIGHT);
        sFontTypes = Collections.unmodifiableMap(fontTypes);
    }

    public SuggestSdkAppModule$1(Lazy fontProvider) {
        this.val$fontProvider = fontProvider;
    }

    @Override
    public final Typeface getBoldFont() {
        return ((FontProviderImpl) this.val$fontProvider.get()).getFont(FontProvider$Type.BOLD);
    }

    @Override
    public final Typeface getFont(SuggestFontProvider.Type type) {
        FontProvider$Type fontType = (FontProvider$Type) sFontTypes.get(type);
        // An unmapped type returns null without calling the lazy provider.
        if (fontType == null) {
            return null;
        }
        return ((FontProviderImpl) this.val$fontProvider.get()).getFont(fontType);
    }

    @Override
    public final Typeface getNormalFont() {
        return ((FontProviderImpl) this.val$fontProvider.get()).getFont(FontProvider$Type.REGULAR);
    }
}
