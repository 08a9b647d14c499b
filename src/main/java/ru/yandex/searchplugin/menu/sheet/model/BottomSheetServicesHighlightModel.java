/*
 * Holds shared state for highlighting bottom-sheet service buttons: a LiveData of a map that
 * starts empty, a map from sections to div views, a weak map from div views to buttons, one
 * scratch Rect, and a listener built with this model.
 */
package ru.yandex.searchplugin.menu.sheet.model;

import android.graphics.Rect;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import java.util.WeakHashMap;

import kotlin.collections.MapsKt;

import ru.yandex.searchplugin.popup.div.DivVisibilityChangeHandler;

public final class BottomSheetServicesHighlightModel {

    public final MutableLiveData highlightLiveData = new MutableLiveData(MapsKt.emptyMap());
    public final ArrayMap sectionToDivViews;

    public final Rect tmpRect;
    public final DivVisibilityChangeHandler listener;
    public final WeakHashMap divViewToButton;

    public BottomSheetServicesHighlightModel() {
        listener = new DivVisibilityChangeHandler(this, 1);
        divViewToButton = new WeakHashMap();
        sectionToDivViews = new ArrayMap(0);
        tmpRect = new Rect();
    }
}
