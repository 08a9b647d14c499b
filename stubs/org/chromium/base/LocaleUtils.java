// Stand-in for the browser engine's LocaleUtils (its native library is not available).
package org.chromium.base;

import java.util.Locale;

public class LocaleUtils {
    /** The default locale as a BCP 47 tag, with the language code updated as below. */
    public static String getDefaultLocaleString() {
        Locale locale = Locale.getDefault();
        String language = getUpdatedLanguageForChromium(locale.getLanguage());
        String country = locale.getCountry();
        return country.isEmpty() ? language : language + "-" + country;
    }

    /** Java's legacy ISO 639 codes become their current ones (iw -> he, ji -> yi, in -> id). */
    public static String getUpdatedLanguageForChromium(String language) {
        if (language == null) return null;
        switch (language) {
            case "iw": return "he";
            case "ji": return "yi";
            case "in": return "id";
            default: return language;
        }
    }

    /** The language part of a tag such as "en-US" or "en_US". */
    public static String toBaseLanguage(String tag) {
        if (tag == null) return null;
        int cut = tag.indexOf('-');
        if (cut < 0) cut = tag.indexOf('_');
        return cut < 0 ? tag : tag.substring(0, cut);
    }
}
