package ru.yandex.searchplugin.push.data;

import java.util.List;

/**
 * Custom payload of a push as JSON; PushCustomDataMoshiJsonParser turns it into PushCustomData.
 * Moshi binds the fields by name; absent values stay null.
 */
public class PushCustomDataResponseJson {
    public String pushId;
    public String pushAction;
    public String uri;
    public String mordaCard;
    public String topicCard;
    public String topicPush;
    public Long ttlSeconds;
    public String tag;
    public FiltersResponseJson filters;
    public List<ButtonsResponseJson> buttons;
    public int iconId;
    public String pushViewType;
    public Integer systemButtonsColor;
    public Boolean saveShownTime;
    public String pushCardId;
    public String contentId;
    public String marketingContentId;

    /** Conditions for showing the push; a null value takes the parser's default. */
    public static class FiltersResponseJson {
        public List<String> languages;
        public String timezoneId;
        public String uid;
        public CoordinatesResponseJson coordinates;
        public Integer recency;
        public Integer accuracy;
        public Boolean isPassiveLocation;
        public String contentId;
        public Integer geo6;
        public Integer minAndroidOsLevel;
        public Integer maxAndroidOsLevel;
        public Integer maxPerDay;
        public Integer oneInPeriod;

        /** Points as coordinate pairs, in GeoPoint.valueOf order, and the radius around them. */
        public static class CoordinatesResponseJson {
            public double[][] points;
            public Integer radius;
        }
    }

    public static class ButtonsResponseJson {
        public String buttonId;
        public String title;
        public String actionUri;
        public String iconDrawable;
        public String iconUri;
    }
}
