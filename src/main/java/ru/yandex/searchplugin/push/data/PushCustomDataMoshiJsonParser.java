/*
 * Moshi adapter that converts between the wire object PushCustomDataResponseJson and
 * PushCustomData. Reading fills defaults for missing filter values and validates points and
 * buttons as whole lists. Writing copies back only the scalar fields. PushCustomDataParser
 * registers it on its shared Moshi instance.
 */
package ru.yandex.searchplugin.push.data;

import android.net.Uri;
import android.text.TextUtils;

import com.syrilor.commons.geo.GeoPoint;
import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.yandex.mt.image_recognizer.ImageRecognizerResult;

public class PushCustomDataMoshiJsonParser {
    @FromJson
    public PushCustomData fromJson(PushCustomDataResponseJson json) {
        PushCustomData$Filters pushCustomDataFilters;
        // A null wire object yields the all-null value rather than null.
        if (json == null) {
            return PushCustomData.empty();
        }
        String pushId = json.pushId;
        String pushAction = json.pushAction;
        String uri = json.uri;
        String mordaCard = json.mordaCard;
        String topicCard = json.topicCard;
        String topicPush = json.topicPush;
        Long ttlSeconds = json.ttlSeconds;
        String tag = json.tag;
        PushCustomDataResponseJson.FiltersResponseJson filtersResponseJson = json.filters;
        if (filtersResponseJson == null) {
            pushCustomDataFilters = null;
        } else {
            boolean isPassiveLocation;
            List points;
            ImageRecognizerResult.Color coordinates;
            List<String> languages = filtersResponseJson.languages;
            String timezoneId = filtersResponseJson.timezoneId;
            String uid = filtersResponseJson.uid;
            PushCustomDataResponseJson.FiltersResponseJson.CoordinatesResponseJson coordinatesResponseJson = filtersResponseJson.coordinates;
            if (coordinatesResponseJson == null) {
                coordinates = null;
            } else {
                // Each point needs at least two values, read as the two GeoPoint coordinates.
                // Example: [[55.7, 37.6], [1.0]] fails on the second entry, so points becomes
                // empty, yet coordinates are still built with the radius.
                double[][] rawPoints = coordinatesResponseJson.points;
                if (rawPoints != null) {
                    points = new ArrayList(rawPoints.length);
                    for (double[] point : rawPoints) {
                        // A single malformed point discards all points
                        if (point == null || point.length < 2) {
                            points = Collections.emptyList();
                            break;
                        }
                        points.add(GeoPoint.valueOf(point[0], point[1]));
                    }
                } else {
                    points = Collections.emptyList();
                }
                Integer radius = coordinatesResponseJson.radius;
                int radiusValue = radius == null ? 2000 : radius.intValue();
                coordinates = new ImageRecognizerResult.Color(points, radiusValue);
            }
            Integer recency = filtersResponseJson.recency;
            // Missing recency becomes 86400 seconds; the Filters constructor turns it into
            // milliseconds.
            long recencySeconds = (long) (recency == null ? 86400 : recency.intValue());
            Integer accuracy = filtersResponseJson.accuracy;
            int accuracyValue = accuracy == null ? 500 : accuracy.intValue();
            Boolean passiveLocation = filtersResponseJson.isPassiveLocation;
            // A missing flag counts as passive location allowed.
            if (passiveLocation == null) {
                isPassiveLocation = true;
            } else {
                isPassiveLocation = passiveLocation.booleanValue();
            }
            String contentId = filtersResponseJson.contentId;
            Integer geo6 = filtersResponseJson.geo6;
            Integer minAndroidOsLevel = filtersResponseJson.minAndroidOsLevel;
            Integer maxAndroidOsLevel = filtersResponseJson.maxAndroidOsLevel;
            Integer maxPerDay = filtersResponseJson.maxPerDay;
            // The wire field oneInPeriod is passed as the onePerPeriodMinutes argument.
            PushCustomData$Filters filters = new PushCustomData$Filters(languages, timezoneId, uid, coordinates, recencySeconds, accuracyValue, isPassiveLocation, contentId, geo6, minAndroidOsLevel, maxAndroidOsLevel, maxPerDay, filtersResponseJson.oneInPeriod);
            pushCustomDataFilters = filters;
        }
        List<PushCustomDataResponseJson.ButtonsResponseJson> buttons = json.buttons;
        String pushViewType = json.pushViewType;
        List buttonList;
        // Missing buttons give an empty list, not null.
        if (buttons != null) {
            List pushCustomDataButtons = new ArrayList(buttons.size());
            for (PushCustomDataResponseJson.ButtonsResponseJson buttonsResponseJson : buttons) {
                // Any invalid button drops all buttons
                if (TextUtils.isEmpty(buttonsResponseJson.buttonId) || ("system_buttons".equals(pushViewType) && TextUtils.isEmpty(buttonsResponseJson.title))) {
                    pushCustomDataButtons = new ArrayList(0);
                    break;
                }
                Uri actionUri;
                Uri iconUri;
                String title;
                // Empty or missing URI strings become null instead of being parsed.
                if (TextUtils.isEmpty(buttonsResponseJson.actionUri)) {
                    actionUri = null;
                } else {
                    actionUri = Uri.parse(buttonsResponseJson.actionUri);
                }
                if (TextUtils.isEmpty(buttonsResponseJson.iconUri)) {
                    iconUri = null;
                } else {
                    iconUri = Uri.parse(buttonsResponseJson.iconUri);
                }
                if (TextUtils.isEmpty(buttonsResponseJson.title)) {
                    title = "";
                } else {
                    title = buttonsResponseJson.title;
                }
                pushCustomDataButtons.add(new PushCustomData$Button(buttonsResponseJson.buttonId, title, actionUri, buttonsResponseJson.iconDrawable, iconUri));
            }
            buttonList = pushCustomDataButtons;
        } else {
            buttonList = Collections.emptyList();
        }
        // The view type and remaining scalar fields are copied unchanged from the wire object.
        return new PushCustomData(pushId, pushAction, uri, mordaCard, topicCard, topicPush, ttlSeconds, tag, pushCustomDataFilters, buttonList, json.iconId, json.pushViewType, json.systemButtonsColor, json.saveShownTime, json.pushCardId, json.contentId, json.marketingContentId);
    }

    @ToJson
    public PushCustomDataResponseJson toJson(PushCustomData pushCustomData) {
        PushCustomDataResponseJson pushCustomDataJson = new PushCustomDataResponseJson();
        if (pushCustomData == null) {
            return pushCustomDataJson;
        }
        pushCustomDataJson.pushId = pushCustomData.mPushId;
        pushCustomDataJson.pushAction = pushCustomData.mPushAction;
        pushCustomDataJson.uri = pushCustomData.mUri;
        pushCustomDataJson.mordaCard = pushCustomData.mMordaCard;
        pushCustomDataJson.topicCard = pushCustomData.mTopicCard;
        pushCustomDataJson.topicPush = pushCustomData.mTopicPush;
        pushCustomDataJson.ttlSeconds = pushCustomData.mTtlSeconds;
        pushCustomDataJson.tag = pushCustomData.mTag;
        pushCustomDataJson.iconId = pushCustomData.mIconId;
        pushCustomDataJson.pushViewType = pushCustomData.mPushViewType;
        pushCustomDataJson.systemButtonsColor = pushCustomData.mSystemButtonsColor;
        pushCustomDataJson.saveShownTime = pushCustomData.mSaveShownTime;
        pushCustomDataJson.contentId = pushCustomData.mContentId;
        return pushCustomDataJson;
    }
}
