/*
 * Carries the parsed custom data of one push: ids, action, URI, card and topic strings, TTL, tag,
 * filters, buttons, icon and view settings. PushCustomDataMoshiJsonParser builds it from JSON and
 * writes part of it back. The non-final fields can be reassigned after construction.
 */
package ru.yandex.searchplugin.push.data;

import java.util.List;

public final class PushCustomData {
    public String mPushId;
    public final String mPushAction;
    public String mUri;
    public final String mMordaCard;
    public final String mTopicCard;
    public String mTopicPush;
    /**
     * Boxed, so null means the payload had no TTL.
     */
    public final Long mTtlSeconds;
    public String mTag;
    public PushCustomData$Filters mFilters;
    /**
     * Raw list of PushCustomData$Button; the adapter yields an empty list when buttons are absent
     * or invalid, but empty() leaves it null.
     */
    public List mButtons;
    public int mIconId;
    public final String mPushViewType;
    public final Integer mSystemButtonsColor;
    public final Boolean mSaveShownTime;
    public final String mPushCardId;
    public final String mContentId;
    public final String mMarketingContentId;

    public PushCustomData(String pushId, String pushAction, String dataUri, String mordaCard, String topicCard, String topicPush, Long ttlSeconds, String tag, PushCustomData$Filters pushCustomDataFilters, List pushCustomDataButtons, int iconId, String pushViewType, Integer systemButtonsColor, Boolean saveShownTime, String pushCardId, String contentId, String marketingContentId) {
        this.mPushId = pushId;
        this.mPushAction = pushAction;
        this.mUri = dataUri;
        this.mMordaCard = mordaCard;
        this.mTopicCard = topicCard;
        this.mTopicPush = topicPush;
        this.mTtlSeconds = ttlSeconds;
        this.mTag = tag;
        this.mFilters = pushCustomDataFilters;
        this.mButtons = pushCustomDataButtons;
        this.mIconId = iconId;
        this.mPushViewType = pushViewType;
        this.mSystemButtonsColor = systemButtonsColor;
        this.mSaveShownTime = saveShownTime;
        this.mPushCardId = pushCardId;
        this.mContentId = contentId;
        this.mMarketingContentId = marketingContentId;
    }

    /**
     * Used for null input by both parsers; every reference field is null and the icon id is 0, so
     * callers must handle null filters and buttons.
     */
    public static PushCustomData empty() {
        return new PushCustomData(null, null, null, null, null, null, null, null, null, null, 0, null, null, null, null, null, null);
    }
}
