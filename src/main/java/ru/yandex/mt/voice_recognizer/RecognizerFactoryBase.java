/*
 * Chooses which speech recognizer and language serve a request. Platform recognizer languages
 * arrive through onLanguageDetailsResult, which reduces each locale tag to a language key and
 * stores one Language per key. getLangConfig then looks up the request's language in that map and
 * in the SpeechKit map, and returns a RecognizerLangConfig carrying a numeric code for the chosen
 * path. The readyCallback and isReady flag report when platform languages have been loaded, so the
 * callback must be assigned before results arrive.
 */
package ru.yandex.mt.voice_recognizer;

import android.content.Context;
import android.os.Build;
import android.speech.SpeechRecognizer;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import ru.rustore.sdk.appupdate.SearchLibBridge;
import ru.rustore.sdk.appupdate.ServiceAdapterHub;
import ru.yandex.mt.collections.Maps;
import ru.yandex.se.scarab.api.common.RequestId;
import ru.yandex.speechkit.Language;
import ru.yandex.speechkit.OnlineModel;

public final class RecognizerFactoryBase {
    public static final OnlineModel MODEL_FREE_FORM = new OnlineModel("freeform");
    public static final OnlineModel MODEL_CHATS = new OnlineModel("chats");
    private static final OnlineModel MODEL_CHATS_GPU = new OnlineModel("chats-gpu");
    private static final OnlineModel MODEL_MESSENGER_GPU = new OnlineModel("messenger-gpu");
    private static final OnlineModel MODEL_TRANSLATE_MAIN = new OnlineModel("translate-main");
    private static final OnlineModel MODEL_TRANSLATE_DIALOG = new OnlineModel("translate-dialog");
    public static final Language LANGUAGE_SPANISH = new Language("es-ES");

    /**
     * Each SpeechKit online model is keyed by the same string it was built with, and the seven
     * entries match the initial capacity.
     */
    public static final ArrayMap models = new ArrayMap(7);

    static {
        models.put("freeform", MODEL_FREE_FORM);
        models.put("dialogeneral", new OnlineModel("dialogeneral"));
        models.put("chats", MODEL_CHATS);
        models.put("chats-gpu", MODEL_CHATS_GPU);
        models.put("messenger-gpu", MODEL_MESSENGER_GPU);
        models.put("translate-main", MODEL_TRANSLATE_MAIN);
        models.put("translate-dialog", MODEL_TRANSLATE_DIALOG);
    }

    public final ComponentNameProvider componentNameProvider;

    public final ArrayMap<String, Language> supportedPlatformLangs =
            new ArrayMap<String, Language>(0);

    public final ArrayMap<String, Language> supportedSpeechKitLangs =
            new ArrayMap<String, Language>(0);

    public final Context context;

    public Runnable readyCallback = null;

    public boolean isReady = false;

    public RecognizerFactoryBase(Context context) {
        // Holding only the application context avoids keeping an Activity alive; getLangConfig
        // later passes it to SpeechRecognizer.isRecognitionAvailable.
        this.context = context.getApplicationContext();
        // The adapter class depends on whether the device runs API level 33 or later.
        componentNameProvider = Build.VERSION.SDK_INT >= 33
                ? new ServiceAdapterHub(19)
                : new SearchLibBridge(19);
    }

    /**
     * Folds variant codes into the key used by supportedPlatformLangs, so cmn and yue both become
     * zh and compete for a single entry.
     */
    public static final Map<String, String> PREFERRED_LANG_MAP;

    static {
        ArrayMap<String, String> preferredLangs = new ArrayMap<String, String>(5);
        preferredLangs.put("ji", "yi");
        preferredLangs.put("in", "id");
        preferredLangs.put("iw", "he");
        preferredLangs.put("cmn", "zh");
        preferredLangs.put("yue", "zh");
        PREFERRED_LANG_MAP = Collections.unmodifiableMap(preferredLangs);
    }

    /**
     * Preferred country for each language key; a platform locale with this country replaces an
     * earlier locale stored under the same key.
     */
    public static final Map<String, String> PREFERRED_COUNTRY_MAP = Collections.unmodifiableMap(
            Maps.map(
                    "ar", "AE",
                    "de", "DE",
                    "en", "US",
                    "es", "ES",
                    "fr", "FR",
                    "it", "IT",
                    "ta", "IN"
            )
    );

    /**
     * Rebuilds the platform map from scratch on every call. For the list en_GB, en-US, the first
     * tag stores Language("en_GB") under en because the key is absent; en-US then replaces it
     * because US is the preferred country for en. A later en-AU would not displace it.
     */
    public final void onLanguageDetailsResult(List list) {
        SimpleArrayMap simpleArrayMap = supportedPlatformLangs;
        if (list == null) {
            simpleArrayMap.clear();
        } else {
            simpleArrayMap.clear();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                // Locale.forLanguageTag expects hyphenated BCP 47 tags, so underscores are swapped
                // for parsing only; the stored Language keeps the original string.
                Locale forLanguageTag = Locale.forLanguageTag(str.replace('_', '-'));
                String language = forLanguageTag.getLanguage();
                String str2 = (String) PREFERRED_LANG_MAP.get(language);
                if (str2 == null) {
                    str2 = language;
                }
                // Keep the first locale per language unless a later one matches the preferred country
                if (simpleArrayMap.get(str2) == null ||
                        forLanguageTag.getCountry().equals(PREFERRED_COUNTRY_MAP.get(str2))) {
                    simpleArrayMap.put(str2, new Language(str));
                }
            }
        }
        // The callback runs before isReady becomes true, and it runs even for a null list, which
        // leaves the map empty.
        Runnable readyCallback = this.readyCallback;
        readyCallback.run();
        this.isReady = true;
    }

    public static boolean checkTopic(String str) {
        if (!models.containsKey(null)) {
            return false;
        }
        if (str.equals("ru") || str.equals(Language.RUSSIAN.getValue())) {
            return "chats".equals(null) ||
                    "chats-gpu".equals(null) ||
                    "messenger-gpu".equals(null) ||
                    "translate-main".equals(null) ||
                    "translate-dialog".equals(null);
        }
        return "chats".equals(null) ||
                "messenger-gpu".equals(null) ||
                "translate-main".equals(null) ||
                "translate-dialog".equals(null);
    }

    /**
     * Tries the checkTopic path first, then a SpeechKit-only case for Russian, then the platform
     * recognizer, then SpeechKit, and finally an unknown language.
     */
    public final RecognizerLangConfig getLangConfig(RequestId requestId) {
        String str;
        str = requestId.value;
        if (checkTopic(str)) {
            return new RecognizerLangConfig(new Language(str), 2);
        }

        Language language = supportedPlatformLangs.get(str);
        Language language2 = supportedSpeechKitLangs.get(str);

        // Russian requests whose valid flag is false go to SpeechKit even when the platform also
        // lists Russian.
        if (Language.RUSSIAN.equals(language2) && !requestId.valid) {
            return new RecognizerLangConfig(language2, 2);
        }
        // A platform language is used only when a recognition service is available on the device;
        // otherwise control falls through to the SpeechKit lookup.
        if (language != null && SpeechRecognizer.isRecognitionAvailable(context)) {
            return new RecognizerLangConfig(language, 4);
        }
        if (language2 != null) {
            return new RecognizerLangConfig(language2, 2);
        }
        // Reached when neither map has the language, or when only the platform map has it but
        // recognition is unavailable.
        return new RecognizerLangConfig(new Language("unk"), 1);
    }
}
