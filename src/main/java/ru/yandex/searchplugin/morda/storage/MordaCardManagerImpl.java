/*
 * Keeps the objects handed to its constructor in public final fields, along with two lock objects
 * created per instance. It also offers a static helper that turns a list of cards into a list of
 * their string forms.
 */
package ru.yandex.searchplugin.morda.storage;

import com.yandex.div.state.DivStateStorage;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$ProviderImpl;

import java.util.ArrayList;

import ru.rustore.sdk.pushclient.handler.PushHandler;
import ru.yandex.json.HomeLayoutElement;
import ru.yandex.searchplugin.update.AppVersionUpdatingDelegate$2$$ExternalSyntheticLambda0;

public final class MordaCardManagerImpl {

    public final PushHandler mStorage;
    public final AppVersionUpdatingDelegate$2$$ExternalSyntheticLambda0 mMordaTaskExecutor;
    public final Yatagan$FeedSdkComponent$ProviderImpl mMordaStorageOnPreferences;
    public final Object mCardsLock = new Object();
    public final boolean mAreOutdatedCardsOnStart;
    public final Object mMiscPropertiesLock = new Object();
    public final DivStateStorage mDivStateStorage;


    public MordaCardManagerImpl(PushHandler storage, AppVersionUpdatingDelegate$2$$ExternalSyntheticLambda0 mordaTaskExecutor, Yatagan$FeedSdkComponent$ProviderImpl prefBasedStorage, MiscKeysConfig miscKeysConfig, boolean areOutdatedCardsOnStart, DivStateStorage divStateStorage) {
        mStorage = storage;
        mMordaTaskExecutor = mordaTaskExecutor;
        mMordaStorageOnPreferences = prefBasedStorage;
        mAreOutdatedCardsOnStart = areOutdatedCardsOnStart;
        mDivStateStorage = divStateStorage;
    }

    /**
     * Returns a list with the same length and order as cards, holding each card's toString(). An
     * empty list gives an empty list, and a null list throws NullPointerException at cards.size().
     */
    public static ArrayList<String> toCardIds(ArrayList<HomeLayoutElement> cards) {
        // Sized to cards.size() up front, so the loop never makes the backing array grow.
        final ArrayList<String> cardIds = new ArrayList<>(cards.size());
        for (HomeLayoutElement card : cards) {
            cardIds.add(card.toString());
        }
        return cardIds;
    }
}
