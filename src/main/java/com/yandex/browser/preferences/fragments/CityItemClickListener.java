package com.yandex.browser.preferences.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.yandex.app.lib.preferences.city.CityCursorWrapper;

/** A tap on a city row hands its region id and name to the fragment, which then closes. */
public final class CityItemClickListener implements AdapterView.OnItemClickListener {
    public final AbstractCitySelectionFragment fragment;

    public CityItemClickListener(AbstractCitySelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // CursorAdapter.getItem moves its cursor to the row.
        CityCursorWrapper city = (CityCursorWrapper) parent.getItemAtPosition(position);
        fragment.onSetNewCity(city.getWrappedCursor().getInt(city.columnRegionIndex),
                city.getWrappedCursor().getString(city.columnNameIndex));
        fragment.closeFragment();
    }
}
