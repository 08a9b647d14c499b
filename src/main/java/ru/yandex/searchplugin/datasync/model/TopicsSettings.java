/*
 * Holds read-only lists of card, acard, push and push-group settings. The constructor also builds
 * a lookup from each card and acard topic to its default enabled value.
 */
package ru.yandex.searchplugin.datasync.model;

import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.List;

public final class TopicsSettings {

    public final List mCards;

    public final List mAcards;

    public final List mPushes;

    public final List mPushGroups;

    /**
     * Maps mTopicCard to mDefaultValue for cards and acards only. Push settings are not entered.
     */
    public final ArrayMap mIsTopicEnabledMap;

    public TopicsSettings(List cards, List pushes, List acards, List pushGroups) {
        mCards = Collections.unmodifiableList(cards);
        mPushes = Collections.unmodifiableList(pushes);
        mAcards = Collections.unmodifiableList(acards);
        mPushGroups = Collections.unmodifiableList(pushGroups);
        // The capacity is cards plus acards, the most entries the two loops below can add.
        mIsTopicEnabledMap = new ArrayMap<String, Boolean>(mCards.size() + mAcards.size());
        for (TopicsSettings$Setting setting : (List<TopicsSettings$Setting>) mCards) {
            mIsTopicEnabledMap.put(setting.mTopicCard, setting.mDefaultValue);
        }
        // Acards are added after cards, so when both define the same topic the acard default is
        // kept. A card set to true and an acard set to false for one topic leave false in the map.
        for (TopicsSettings$Setting setting : (List<TopicsSettings$Setting>) mAcards) {
            mIsTopicEnabledMap.put(setting.mTopicCard, setting.mDefaultValue);
        }
    }
}
