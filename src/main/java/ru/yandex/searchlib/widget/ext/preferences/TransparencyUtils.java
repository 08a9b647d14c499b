/*
 * Holds two drawable resource tables for widget backgrounds and reads the stored region from
 * shared preferences. Each table has 11 entries, named with transparency 0 through 100 in steps of
 * 10, so the index for a level L is L / 10. getRegion reads the "searchlib_region_preferences"
 * file and builds a RegionImpl only when both an id and a title are stored.
 */
package ru.yandex.searchlib.widget.ext.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.yandex.yazeka.R;

import ru.yandex.searchlib.region.RegionImpl;

public abstract class TransparencyUtils {

    /**
     * Index 0..10 maps to 0..100 percent; a 30 percent level uses index 3, and indexes outside
     * 0..10 throw ArrayIndexOutOfBoundsException.
     */
    public static final int[] TRANSPARENCY_BACKGROUNDS = {
        R.drawable.searchlib_widget_informer_line_background_transparency_0,
        R.drawable.searchlib_widget_informer_line_background_transparency_10,
        R.drawable.searchlib_widget_informer_line_background_transparency_20,
        R.drawable.searchlib_widget_informer_line_background_transparency_30,
        R.drawable.searchlib_widget_informer_line_background_transparency_40,
        R.drawable.searchlib_widget_informer_line_background_transparency_50,
        R.drawable.searchlib_widget_informer_line_background_transparency_60,
        R.drawable.searchlib_widget_informer_line_background_transparency_70,
        R.drawable.searchlib_widget_informer_line_background_transparency_80,
        R.drawable.searchlib_widget_informer_line_background_transparency_90,
        R.drawable.searchlib_widget_informer_line_background_transparency_100
    };

    /**
     * Same order and length as TRANSPARENCY_BACKGROUNDS, so one index selects the matching
     * drawable in either design.
     */
    public static final int[] TRANSPARENCY_BACKGROUNDS_rounded_corners_design = {
        R.drawable.searchlib_widget_rounded_corners_design_background_transparency_0,
        R.drawable.searchlib_widget_rounded_corners_design_background_transparency_10,
        R.drawable.searchlib_widget_rounded_corners_design_background_transparency_20,
        R.drawable.searchlib_widget_rounded_corners_design_background_transparency_30,
        R.drawable.searchlib_widget_rounded_corners_design_background_transparency_40,
        R.drawable.searchlib_widget_rounded_corners_design_background_transparency_50,
        R.drawable.searchlib_widget_rounded_corners_design_background_transparency_60,
        R.drawable.searchlib_widget_rounded_corners_design_background_transparency_70,
        R.drawable.searchlib_widget_rounded_corners_design_background_transparency_80,
        R.drawable.searchlib_widget_rounded_corners_design_background_transparency_90,
        R.drawable.searchlib_widget_rounded_corners_design_background_transparency_100
    };

    public static RegionImpl getRegion(final Context context) {
        final SharedPreferences preferences = context.getSharedPreferences("searchlib_region_preferences", Context.MODE_PRIVATE);

        // -1 marks a missing id, so a stored id of -1 also reads as no region.
        int id = preferences.getInt("region_id", -1);
        if (id  == -1)
            return null;

        String title = preferences.getString("region_title", null);
        // A region without a title is treated as absent.
        if (title == null)
            return null;

        // The subtitle is optional and may be null in the returned region.
        String subtitle = preferences.getString("region_subtitle", null);
        return new RegionImpl(id, title, subtitle);
    }
}
