/*
 * Maps suggest type 1004 to holder type 1 and creates IncognitoHintSuggestViewHolder for it. Every
 * other type gets holder type 0 and a null holder.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.incognito;

import com.yandex.browser.config.Features;
import com.yandex.suggest.adapter.BaseSuggestViewHolder;
import com.yandex.suggest.adapter.SuggestViewHolderProvider;

public final class IncognitoHintSuggestViewHolderProvider implements SuggestViewHolderProvider {

    /**
     * The flag is read once per provider instance, so every holder this instance creates gets the
     * same icon choice.
     */
    public final boolean newIncognitoIcon = Features.COMPLEX_QUERIES.isEnabled();

    @Override
    public int getHolderType(int type) {
        return type == 1004 ? 1 : 0;
    }

    @Override
    public BaseSuggestViewHolder provideHolder(int type) {
        if (type != 1004) {
            return null;
        }
        return new IncognitoHintSuggestViewHolder(newIncognitoIcon);
    }

}
