/*
 * Keeps the user's content-filtration level in step with the "family" value inside the "sp"
 * subcookie of the yp cookie held by a LocationResolver. updatePreference reads the level from the
 * cookie and, when it differs from the stored level, passes it to a task posted to the UI thread.
 * updateValue works the other way: it writes the stored level into the cookie, creating the "sp"
 * subcookie if it is missing and pushing out its expiry. Both methods treat a missing sp or family
 * entry as level 1.
 */
package ru.yandex.searchplugin.settings;

import com.yandex.android.websearch.net.LocationResolver;
import com.yandex.android.websearch.net.cookies.IntegerLazyParsable;
import com.yandex.android.websearch.net.cookies.SearchPreferencesParsable;
import com.yandex.android.websearch.net.cookies.YpCookie;
import com.yandex.android.websearch.net.cookies.YpCookie$SubCookie;
import com.yandex.pay.base.api.YPay;

import java.util.ArrayList;

import yads.xk$$ExternalSyntheticLambda0;

public final class ContentFiltrationSynchronizer implements CookieSyncManager$Synchronizer {
    public final UserPreferencesManagerImpl mUserPreferencesManager;

    public ContentFiltrationSynchronizer(UserPreferencesManagerImpl userPreferencesManagerImpl) {
        this.mUserPreferencesManager = userPreferencesManagerImpl;
    }

    /**
     * Returns false when the levels already match; otherwise returns true once the task is queued,
     * before that task has run.
     */
    @Override
    public final boolean updatePreference(LocationResolver locationResolver) {
        int filtrationLevel = this.mUserPreferencesManager.getFiltrationLevel();
        // The resolver's mAndroidProvider must hold a YpCookie, otherwise the cast throws
        // ClassCastException.
        YpCookie ypCookie = (YpCookie) locationResolver.mAndroidProvider;
        ypCookie.ensureParsed();
        SearchPreferencesParsable searchPreferencesParsable = ypCookie.mSp;
        // The family filter level is 1 when the cookie does not carry one
        int intValue = 1;
        if (searchPreferencesParsable != null) {
            searchPreferencesParsable.ensureParsed();
            IntegerLazyParsable familyParsable = searchPreferencesParsable.getFamilyParsable();
            if (familyParsable != null) {
                familyParsable.ensureParsed();
                if (familyParsable.mValue != null) {
                    familyParsable.ensureParsed();
                    intValue = familyParsable.mValue;
                }
            }
        }
        if (filtrationLevel == intValue) {
            return false;
        }
        // The third lambda argument is passed through as it stands.
        YPay.runOnUiThread(new xk$$ExternalSyntheticLambda0(this, intValue, 3));
        return true;
    }

    @Override
    public final void updateValue(LocationResolver locationResolver) {
        int filtrationLevel = this.mUserPreferencesManager.getFiltrationLevel();
        YpCookie ypCookie = (YpCookie) locationResolver.mAndroidProvider;
        ypCookie.ensureParsed();
        SearchPreferencesParsable searchPreferencesParsable = ypCookie.mSp;
        // The family filter level is 1 when the cookie does not carry one
        int intValue = 1;
        if (searchPreferencesParsable != null) {
            searchPreferencesParsable.ensureParsed();
            IntegerLazyParsable cookieFamilyParsable = searchPreferencesParsable.getFamilyParsable();
            if (cookieFamilyParsable != null) {
                cookieFamilyParsable.ensureParsed();
                if (cookieFamilyParsable.mValue != null) {
                    cookieFamilyParsable.ensureParsed();
                    intValue = cookieFamilyParsable.mValue;
                }
            }
        }
        if (filtrationLevel != intValue) {
            // Called before any change to the cookie's subcookie list or values.
            ypCookie.prepareForEdit();
            if (ypCookie.mSp != null) {
                ArrayList arrayList = ypCookie.mValues;
                int i = 0;
                int size = arrayList.size();
                while (true) {
                    if (i < size) {
                        YpCookie$SubCookie subCookie = (YpCookie$SubCookie) arrayList.get(i);
                        // The sp entry is found by reference identity, not by name; its expiry
                        // becomes the largest 32-bit signed integer, written as a string.
                        if (subCookie.value == ypCookie.mSp) {
                            subCookie.expire = "2147483647";
                            break;
                        }
                        i++;
                    } else {
                        break;
                    }
                }
            } else {
                // With no sp yet, an empty one is created and appended under the name "sp" with
                // the same expiry, so it reads as level 1 below.
                SearchPreferencesParsable searchPreferencesParsable1 = new SearchPreferencesParsable("");
                ypCookie.mSp = searchPreferencesParsable1;
                ypCookie.mValues.add(new YpCookie$SubCookie("2147483647", "sp", searchPreferencesParsable1));
            }
            SearchPreferencesParsable searchPreferencesParsable2 = ypCookie.mSp;
            Integer num = filtrationLevel;
            searchPreferencesParsable2.ensureParsed();
            IntegerLazyParsable currentFamilyParsable = searchPreferencesParsable2.getFamilyParsable();
            int currentLevel = 1;
            if (currentFamilyParsable != null) {
                currentFamilyParsable.ensureParsed();
                if (currentFamilyParsable.mValue != null) {
                    currentFamilyParsable.ensureParsed();
                    currentLevel = currentFamilyParsable.mValue;
                }
            }
            // Checks again against the sp that is now present, because a new or extended sp may
            // still hold the level already.
            if (!num.equals(currentLevel)) {
                searchPreferencesParsable2.prepareForEdit();
                // Level 1 is stored as the absence of a family entry: level 1 removes the entry
                // and resets mFamilyIndex to -1, while level 2 adds an entry if needed and sets it
                // to 2.
                Integer num2 = filtrationLevel == 1 ? null : filtrationLevel;
                if (num2 == null) {
                    if (searchPreferencesParsable2.getFamilyParsable() != null) {
                        searchPreferencesParsable2.mValues.remove(searchPreferencesParsable2.mFamilyIndex);
                        searchPreferencesParsable2.mFamilyIndex = -1;
                        return;
                    }
                    return;
                }
                if (searchPreferencesParsable2.getFamilyParsable() == null) {
                    // Adds an empty "family" entry so that getFamilyParsable returns an object to
                    // set.
                    searchPreferencesParsable2.addSubCookie("family", "");
                }
                IntegerLazyParsable familyParsable = searchPreferencesParsable2.getFamilyParsable();
                familyParsable.ensureParsed();
                // Skips the edit when the entry already holds the target value.
                if (num2.equals(familyParsable.mValue)) {
                    return;
                }
                familyParsable.prepareForEdit();
                familyParsable.mValue = num2;
            }
        }
    }
}
