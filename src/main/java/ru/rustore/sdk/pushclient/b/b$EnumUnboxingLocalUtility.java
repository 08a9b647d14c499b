package ru.rustore.sdk.pushclient.b;

import android.content.Context;

import androidx.collection.ArrayMap;

import java.util.ArrayList;

import ru.yandex.mt.logger.UnifiedLogger;
import ru.yandex.searchplugin.LegacyCardsVisitor;
import ru.yandex.searchplugin.widgets.big.preferences.BigWidgetPreferences;

public abstract class b$EnumUnboxingLocalUtility {
    public static ArrayMap m(UnifiedLogger unifiedLogger, int i) {
        // Calling getClass makes a null logger fail at once with NullPointerException.
        unifiedLogger.getClass();
        return new ArrayMap(i);
    }

    /**
     * Checks card slots 0 to 2 in order and calls visitFound on the first match. visitNotFound is
     * called only if no slot matches.
     */
    public static Object _visitLegacyCards(Context context, LegacyCardsVisitor companion) {
        BigWidgetPreferences instance = BigWidgetPreferences.getInstance(context);
        int[] cardIds = {0, 1, 2};
        for (int i = 0; i < 3; i++) {
            int cardId = cardIds[i];
            instance.getClass();
            // Keys look like "bar-card-info-2". A missing entry gives null and that slot is
            // skipped.
            String string = instance.mPreferences.getString("bar-card-info-" + cardId, null);
            // The match ignores case, so "Focus" and "AFISHA" both count.
            if (string != null && ("focus".equalsIgnoreCase(string) || "afisha".equalsIgnoreCase(string))) {
                return companion.visitFound();
            }
        }
        return companion.visitNotFound();
    }

    public static String getDisplayName(int i) {
        if (i == 1) {
            return "Light";
        }
        if (i != 2) {
            // Valid codes start at 1, so 0 and anything above 2 throw NullPointerException.
            throw null;
        }
        return "Heavy";
    }

    public static boolean getFullSpan(int i) {
        // Codes 1, 2 and 6 give true, and 3 to 5 give false. Any other code throws.
        if (i != 1 && i != 2) {
            if (i != 3 && i != 4 && i != 5) {
                if (i != 6) {
                    throw null;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public static String getRawValue$1(int i) {
        switch (i) {
            case 1:
                return "CLEAR";
            case 2:
                return "CLOUDY";
            case 3:
                return "HAIL";
            case 4:
                return "HEAVY_RAIN";
            case 5:
                return "LIGHT_RAIN";
            case 6:
                return "LIGHT_SNOW";
            case 7:
                return "OVERCAST";
            case 8:
                return "PARTLY_CLOUDY";
            case 9:
                return "RAIN";
            case 10:
                return "SHOWERS";
            case 11:
                return "SLEET";
            case 12:
                return "SNOW";
            case 13:
                return "SNOWFALL";
            case 14:
                return "THUNDERSTORM";
            case 15:
                return "THUNDERSTORM_WITH_HAIL";
            case 16:
                return "THUNDERSTORM_WITH_RAIN";
            // Only codes 1 to 16 are mapped. Any other code throws NullPointerException.
            default:
                throw null;
        }
    }

    public static String getServerSrc(int i) {
        if (i == 1) {
            return "ai_for_dummies";
        }
        if (i != 2) {
            throw null;
        }
        return "Pers_cache";
    }

    public static void appendFormatted(String str, double d, ArrayList arrayList) {
        // No separator is added, so ("w", 2.0) appends "w2.0".
        arrayList.add(new StringBuilder(str).append(d).toString());
    }

    public static String name$2(int i) {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    throw null;
                }
                return "Edit";
            }
            return "Button";
        }
        return "Menu";
    }

    public static String stringValueOf$2(int i) {
        switch (i) {
            case 1:
                return "ALICE";
            case 2:
                return "HOME";
            case 3:
                return "MENU";
            case 4:
                return "NAVIGATION_BACK";
            case 5:
                return "PROFILE";
            case 6:
                return "SEARCH";
            case 7:
                return "TAB_SWITCHER";
            // Unlike the other lookups, an unknown code returns the text "null" instead of
            // throwing.
            default:
                return "null";
        }
    }

    public static String stringValueOf$4(int i) {
        // 1 gives "LIGHT" and 2 gives "HEAVY". Anything else gives the text "null", not a null
        // reference.
        return i != 1 ? i != 2 ? "null" : "HEAVY" : "LIGHT";
    }
}
