/*
 * Adapter for the city list. Each row is inflated from city_settings_item and filled with the city
 * name and a subtitle line. Both values are read through the CityCursorWrapper column indexes from
 * its wrapped cursor. The adapter expects every cursor to be a CityCursorWrapper; any other cursor
 * fails with ClassCastException at the cast.
 */
package com.yandex.browser.preferences.fragments;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.yandex.app.lib.preferences.city.CityCursorWrapper;
import com.yandex.yazeka.R;

public final class CitiesCursorAdapter extends CursorAdapter {
    public CitiesCursorAdapter(Context context, Cursor cursor, int flags) {
        super(context, cursor, flags);
    }

    @Override // android.widget.CursorAdapter
    public final void bindView(View view, Context context, Cursor cursor) {
        CityCursorWrapper cityCursor = (CityCursorWrapper) cursor;
        // The column indexes come from the wrapper, and the values are read from the wrapped
        // cursor positioned on the current row.
        String cityName = cityCursor.getWrappedCursor().getString(cityCursor.columnNameIndex);
        String region = cityCursor.getWrappedCursor().getString(cityCursor.columnSubtitleIndex);
        TextView city = view.findViewById(R.id.city_settings_item_title);
        TextView region_view = view.findViewById(R.id.city_settings_item_subtitle);
        city.setText(cityName);
        region_view.setText(region);
    }

    @Override // android.widget.CursorAdapter
    public final CharSequence convertToString(Cursor cursor) {
        CityCursorWrapper cityCursor = (CityCursorWrapper) cursor;
        // Returns the city name alone, so the filter turns a row into the same text that the row
        // shows as its title.
        return cityCursor.getWrappedCursor().getString(cityCursor.columnNameIndex);
    }

    @Override // android.widget.CursorAdapter
    public final View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.city_settings_item, parent, false);
    }
}
