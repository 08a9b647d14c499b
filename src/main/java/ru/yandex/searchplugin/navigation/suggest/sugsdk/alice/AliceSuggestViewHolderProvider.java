/*
 * Builds suggest view holders for a few suggest type codes, with one class serving two variants
 * chosen by classId. getHolderType answers 1 for a code the variant handles and 0 otherwise, and
 * provideHolder then creates the matching holder or returns null. Variant 0 handles 1011 and 1012,
 * reaching a theme controller through the stored objects; any other variant handles 1003 and
 * passes both objects, as Lazy values, to DivDataSuggestViewHolder.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.alice;

import com.yandex.alice.model.DivContent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SuggestViewComponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SuggestViewComponentImpl$AliceAwytSuggestViewHolderFactoryImpl;
import com.yandex.yatagan.Lazy;
import com.yandex.suggest.adapter.BaseSuggestViewHolder;
import com.yandex.suggest.adapter.SuggestViewHolderProvider;

import ru.yandex.searchplugin.navigation.suggest.sugsdk.divdata.DivDataSuggestViewHolder;

public final class AliceSuggestViewHolderProvider implements SuggestViewHolderProvider {
    /**
     * Runtime type depends on classId: variant 0 casts it to the factory implementation, any other
     * variant to Lazy.
     */
    public final Object awytFactory;
    // Selects which provider variant this instance acts as.
    public final int classId;
    public final Object historyFactory;

    @Override
    public int getHolderType(int i) {
        switch (this.classId) {
            case 0:
                // For example, variant 0 maps 1011 to 1 and 1005 to 0.
                return i == 1011 || i == 1012 ? 1 : 0;
            default:
                return i == 1003 ? 1 : 0;
        }
    }

    @Override
    public BaseSuggestViewHolder provideHolder(int i) {
        switch (this.classId) {
            case 0:
                if (i == 1011) {
                    return new AliceAwytSuggestViewHolder(((Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SuggestViewComponentImpl$AliceAwytSuggestViewHolderFactoryImpl) this.awytFactory).suggestViewComponent.mYazekaBrowserMainActivityComponent.cacheSwitchThemeController());
                } else if (i != 1012) {
                    // Codes other than 1011 and 1012 get null, so callers must handle a missing
                    // holder.
                    return null;
                } else {
                    return new AliceHistorySuggestViewHolder(((Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SuggestViewComponentImpl) ((DivContent) this.historyFactory).mDivData).mYazekaBrowserMainActivityComponent.cacheSwitchThemeController());
                }
            default:
                if (i == 1003) {
                    Lazy pilotService = (Lazy) this.awytFactory;
                    Lazy pilotConfig = (Lazy) this.historyFactory;
                    return new DivDataSuggestViewHolder(pilotService, pilotConfig);
                }
                return null;
        }
    }

    /**
     * The objects are stored as given; their types must match what provideHolder casts for this
     * classId, or creating a holder throws ClassCastException.
     */
    public AliceSuggestViewHolderProvider(int i, Object obj, Object obj2) {
        this.classId = i;
        this.awytFactory = obj;
        this.historyFactory = obj2;
    }
}
