/*
 * Launch step that opens one of three search screens through a SearchUi, chosen by the search
 * type. It passes the screen extras that always include the initiator. The return value is a fixed
 * label naming the screen that was opened.
 */
package ru.yandex.searchlib.deeplinking;

import android.content.Context;
import android.os.Bundle;

import ru.yandex.common.clid.AppEntryPoint;
import ru.yandex.searchlib.search.SearchUi;

public class LaunchStrategies$LaunchSearchUiStep implements LaunchStrategy$Step {

    public final String mInitiator;
    public final AppEntryPoint mAppEntryPoint;
    public final int mSearchType;
    public final SearchUi mSearchUi;
    /**
     * The caller's bundle, which getExtras changes in place when it is not null.
     */
    public final Bundle mExtras;

    public LaunchStrategies$LaunchSearchUiStep(SearchUi searchUi,
                                               AppEntryPoint appEntryPoint,
                                               String query,
                                               int searchType,
                                               String initiator,
                                               Bundle extras) {
        mSearchUi = searchUi;
        mAppEntryPoint = appEntryPoint;
        mSearchType = searchType;
        mInitiator = initiator;
        mExtras = extras;
    }

    public Bundle getExtras() {
        // Reuses the caller's bundle when there is one, so the initiator and any subclass extras
        // are written into that bundle, and repeated calls overwrite the same keys.
        Bundle extras = mExtras == null ? new Bundle() : mExtras;
        extras.putString("initiator", mInitiator);
        return extras;
    }

    @Override
    public final String launch(Context context) {
        // 1: voice, 2: image, anything else: text
        switch (mSearchType) {
            default: {
                Bundle extras = getExtras();
                mSearchUi.openTextSearchUi(context, mAppEntryPoint, extras);
                // Returns a fixed label rather than a package name, unlike the intent-based steps.
                return "TextSearchUi";
            }
            case 1: {
                mSearchUi.openVoiceSearchUi(context, mAppEntryPoint, getExtras());
                return "VoiceSearchUi";
            }
            case 2: {
                mSearchUi.openImageSearchUi(context, mAppEntryPoint, getExtras());
                return "ImageSearchUi";
            }
        }
    }
}
