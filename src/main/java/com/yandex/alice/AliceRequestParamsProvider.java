/*
 * A request parameter provider in which every getter has a default: Russian language, country RU,
 * filtration level 1 and the core feature set. The other getters return null or an empty value, so
 * implementers override only what differs.
 */
package com.yandex.alice;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import ru.yandex.speechkit.Language;

public interface AliceRequestParamsProvider {
    /**
     * An immutable single-language set shared by all implementations.
     */
    public static final Set<Language> defaultSupportedLanguages = Collections.singleton(Language.RUSSIAN);

    default String getCookies() {
        return null;
    }

    default String getCountry() {
        return "RU";
    }

    default int getFiltrationLevel() {
        return 1;
    }

    default Map<String, String> getHeaders() {
        return Collections.emptyMap();
    }

    default String getIcookie() {
        return null;
    }

    default Language getLanguage() {
        return Language.RUSSIAN;
    }

    /**
     * Boxed so that the default can be null.
     */
    default Integer getRegionId() {
        return null;
    }

    default Set<String> getSupportedFeatures() {
        // Returns the shared core set itself, not a copy.
        return AliceFeature.DEFAULT_ALICE_CORE_FEATURES;
    }

    default Set<Language> getSupportedLanguages() {
        return defaultSupportedLanguages;
    }

    default Set<String> getUnsupportedFeatures() {
        return Collections.emptySet();
    }

    default String getUserAgent() {
        return "";
    }
}
