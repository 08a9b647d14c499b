/*
 * Finds the Google data import screen's views by id in the activity's layout. Each view sits
 * behind a Kotlin lazy, so findViewById runs on the first value read and its result is then kept.
 * Reads should therefore come after the activity's layout is set. Otherwise the first lookup finds
 * nothing, and that result stays.
 */
package com.yandex.browser.lib.dataimport.ui

import android.app.Activity
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.yandex.browser.tabs.search2bro.SearchAppOmniboxView
import com.yandex.yazeka.R

/**
 * The views of the Google data import screen, each looked up in the activity's layout on first
 * use.
 */
class ImportGoogleDataViewProvider(activity: Activity) {
    @JvmField val header: Lazy<SearchAppOmniboxView> = lazy { activity.findViewById(R.id.n21_header_root) }
    @JvmField val policyText: Lazy<TextView> = lazy { activity.findViewById(R.id.import_google_policy) }
    @JvmField val text: Lazy<TextView> = lazy { activity.findViewById(R.id.import_google_text) }
    @JvmField val scrollView: Lazy<NestedScrollView> = lazy { activity.findViewById(R.id.import_google_scroll_view) }
    @JvmField val importButton: Lazy<Button> = lazy { activity.findViewById(R.id.import_google_button) }
    /**
     * Each data type has two separate lookups: its checkbox and the row that holds it.
     * Autocomplete, bookmarks and history below follow the same pattern.
     */
    @JvmField val passwordsCheckBox: Lazy<CheckBox> = lazy { activity.findViewById(R.id.import_google_passwords_checkbox) }
    @JvmField val passwordsItem: Lazy<ViewGroup> = lazy { activity.findViewById(R.id.import_google_passwords_item) }
    @JvmField val autocompleteCheckBox: Lazy<CheckBox> = lazy { activity.findViewById(R.id.import_google_autocomplete_checkbox) }
    @JvmField val autocompleteItem: Lazy<ViewGroup> = lazy { activity.findViewById(R.id.import_google_autocomplete_item) }
    @JvmField val bookmarksCheckBox: Lazy<CheckBox> = lazy { activity.findViewById(R.id.import_google_bookmarks_checkbox) }
    @JvmField val bookmarksItem: Lazy<ViewGroup> = lazy { activity.findViewById(R.id.import_google_bookmarks_item) }
    @JvmField val historyCheckBox: Lazy<CheckBox> = lazy { activity.findViewById(R.id.import_google_history_checkbox) }
    @JvmField val historyItem: Lazy<ViewGroup> = lazy { activity.findViewById(R.id.import_google_history_item) }
}
