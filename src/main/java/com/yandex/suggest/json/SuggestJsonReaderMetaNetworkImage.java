/*
 * Parses an image description object into a SuggestImageNetwork. readSuggestImage reads the keys
 * into a JsonImageContainer preset with defaults, maps the size and aspect words and the cover and
 * contain flags to integer codes, then requires the URL and builds the image with an optional
 * badge. A value that is not an object is skipped and yields null.
 */
package com.yandex.suggest.json;

import android.net.Uri;
import android.util.JsonReader;
import android.util.JsonToken;

import com.yandex.suggest.helpers.UrlHelper;
import com.yandex.suggest.image.SuggestImageNetwork;

import java.io.IOException;
import java.util.Locale;
import java.util.Objects;

abstract class SuggestJsonReaderMetaNetworkImage {

    public static SuggestImageNetwork readSuggestImage(final JsonReader reader) throws IOException {
        // Skipping keeps the reader aligned for the caller, which then receives no image.
        if (reader.peek() != JsonToken.BEGIN_OBJECT) {
            reader.skipValue();
            return null;
        }

        // The presets equal the default branches of the switches below, so a missing key and an
        // unrecognized word give the same codes.
        final JsonImageContainer container = new JsonImageContainer();
        container.uri = null;
        container.backgroundColor = null;
        container.badgeTitle = null;
        container.badgeBackground = null;
        container.aspect = 2;
        container.sizeCode = 2;
        container.scaleType = 0;

        reader.beginObject();

        while (reader.hasNext() && reader.peek() == JsonToken.NAME) {
            final String name = reader.nextName();
            switch (name) {
                case "url":
                    // The URL is stored in parsed form; the text itself is not kept.
                    container.uri = UrlHelper.convertStrToUri(reader.nextString());
                    break;
                case "badge":
                    container.badgeTitle = reader.nextString();
                    break;
                case "badgeColor":
                    container.badgeBackground = reader.nextString();
                    break;
                case "color":
                    container.backgroundColor = reader.nextString();
                    break;
                case "size": {
                    // unknown sizes fall back to the default code 2
                    switch (reader.nextString().toLowerCase(Locale.US)) {
                        // The word is lowercased with Locale.US, so "XS" and "xs" both give code 0
                        // and "L" gives 3.
                        case "xxs":
                            container.sizeCode = -1;
                            break;
                        case "xs":
                            container.sizeCode = 0;
                            break;
                        case "s":
                            container.sizeCode = 1;
                            break;
                        case "l":
                            container.sizeCode = 3;
                            break;
                        case "xl":
                            container.sizeCode = 4;
                            break;
                        default:
                            container.sizeCode = 2;
                            break;
                    }
                    break;
                }
                case "aspect": {
                    // Aspect is matched case-sensitively, so "Portrait" falls through to code 2.
                    switch (reader.nextString()) {
                        case "portrait":
                            container.aspect = 1;
                            break;
                        case "landscape":
                            container.aspect = 0;
                            break;
                        default:
                            container.aspect = 2;
                            break;
                    }
                    break;
                }
                case "cover":
                    // Cover and contain write the same field, so the later key wins, and a false
                    // value resets it to 0. For example, {"cover": true, "contain": false} ends at
                    // 0.
                    container.scaleType = reader.nextBoolean() ? 1 : 0;
                    break;
                case "contain":
                    container.scaleType = reader.nextBoolean() ? 2 : 0;
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }

        reader.endObject();

        // The URL is mandatory. An object without one throws NullPointerException after the object
        // has already been consumed.
        final Uri uri = Objects.requireNonNull(container.uri);
        final String backgroundColor = container.backgroundColor;
        final String badgeTitle = container.badgeTitle;
        final String badgeBackground = container.badgeBackground;
        final SuggestImageNetwork.Badge badge;
        // A badge exists when either its title or its background is given; the other part may
        // remain null.
        if (badgeTitle == null && badgeBackground == null) {
            badge = null;
        } else {
            badge = new SuggestImageNetwork.Badge(badgeTitle, badgeBackground);
        }
        final int aspect = container.aspect;
        final int sizeCode = container.sizeCode;
        final int scaleType = container.scaleType;

        return new SuggestImageNetwork(uri, backgroundColor, badge,
                aspect, sizeCode, scaleType);
    }

    /**
     * Mutable scratch fields that hold the parsed values until the image is built.
     */
    public static class JsonImageContainer {
        public Uri uri;
        public String backgroundColor;
        public String badgeTitle;
        public String badgeBackground;
        public int aspect;
        public int sizeCode;
        public int scaleType;
    }
}
