/*
 * Supplies the pages of the settings pager from a list of screen factories. Each factory becomes
 * one page, and its classId picks both the page title and the fragment type. Titles are resolved
 * once in the constructor, while fragments are built fresh in getItem. Titles and fragments are
 * both indexed by position in the same factory list, and the titles array is sized once, so the
 * list must keep its size after construction. The pager reports the page in front through
 * setPrimaryItem, which stores it in mCurrentScreen.
 */
package ru.yandex.searchlib.widget.ext.preferences.informerlines;

import android.content.res.Resources;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.yandex.yazeka.R;

import java.util.List;

public final class PreferencesViewPagerAdapter extends FragmentStatePagerAdapter {

    @NonNull
    public final String[] mScreenTitles;
    @NonNull
    public final List<CommonPreferencesScreen$Factory> mPreferencesScreenFactories;
    /**
     * Fragment last passed to setPrimaryItem, which is the page in front; it is null until the
     * pager first calls that method.
     */
    public Fragment mCurrentScreen;

    public PreferencesViewPagerAdapter(@NonNull final FragmentManager fm,
                                       @NonNull final Resources resources,
                                       @NonNull final List<CommonPreferencesScreen$Factory> preferencesScreenFactories) {
        super(fm);
        mPreferencesScreenFactories = preferencesScreenFactories;
        // Sized from the list at construction, so getPageTitle is only valid for positions that
        // existed then.
        mScreenTitles = new String[preferencesScreenFactories.size()];
        for (int i = 0; i < preferencesScreenFactories.size(); i++) {
            final int titleResId;
            // A classId of 0 gives the common settings title, and any other value gives the
            // informers title. This must match the switch in getItem.
            switch (preferencesScreenFactories.get(i).classId) {
                case 0:
                    titleResId = R.string.searchlib_widget_preferences_screen_common_settings;
                    break;
                default:
                    titleResId = R.string.searchlib_widget_preferences_screen_informers;
                    break;
            }
            // For example, factories with classIds 1 and 0 give the titles [informers, common
            // settings].
            mScreenTitles[i] = resources.getString(titleResId);
        }
    }

    @Override
    public final int getCount() {
        return mPreferencesScreenFactories.size();
    }

    @NonNull
    @Override
    public final Fragment getItem(int position) {
        // Returns a new fragment on each call. Any classId other than 0 gives an
        // InformerLinesPreferencesScreen.
        switch (mPreferencesScreenFactories.get(position).classId) {
            case 0:
                return new CommonPreferencesScreen();
            default:
                return new InformerLinesPreferencesScreen();
        }
    }

    @Override
    public final CharSequence getPageTitle(final int position) {
        return mScreenTitles[position];
    }

    @Override
    public final void setPrimaryItem(@NonNull final ViewGroup container,
                                     final int position,
                                     @NonNull final Object object) {
        super.setPrimaryItem(container, position, object);
        // FragmentStatePagerAdapter passes the object it returned from instantiateItem, which is a
        // Fragment, so the cast holds.
        mCurrentScreen = (Fragment) object;
    }

    @Override
    public final void finishUpdate(@NonNull final ViewGroup container) {
        super.finishUpdate(container);
        // Asks the container for a new measure and layout pass after each batch of page additions
        // or removals.
        container.requestLayout();
    }
}
