/*
 * Keeps per-app display state in SharedPreferences files whose names end in params.appKey, so each
 * app key gets its own data. onResponseReceived drops shown-screen flags for deleted ids, clears
 * closed-widget records and trims viewed records to a cap.
 */
package com.yandex.divpro.repository

import android.content.Context
import android.content.SharedPreferences
import com.yandex.divpro.DivProParams

public class ConditionsRepository(
    context: Context,
    public val params: DivProParams
) {
  @JvmField public val configPrefs: SharedPreferences =
      context.getSharedPreferences("shown_screens_prefs-" + params.appKey, Context.MODE_PRIVATE)

  public val shownScreensPrefs: SharedPreferences =
      context.getSharedPreferences("config_prefs-" + params.appKey, Context.MODE_PRIVATE)

  public val viewedPrefs: SharedPreferences =
      context.getSharedPreferences("viewed_widgets_prefs-" + params.appKey, Context.MODE_PRIVATE)

  public val closedWidgetsPrefs: SharedPreferences =
      context.getSharedPreferences("closed_widgets_prefs-" + params.appKey, Context.MODE_PRIVATE)

  public val viewedChangeListeners: ArrayList<() -> Unit> = ArrayList()

  public fun onResponseReceived(deletedScreenIds: List<String?>) {
    deletedScreenIds.forEach {
      // A null id yields the key "shown_screen_null".
      shownScreensPrefs.edit().remove("shown_screen_$it").apply()
    }

    // Closed-widget records are wiped on every response, whatever ids arrive.
    closedWidgetsPrefs.edit().clear().apply()

    val viewedCount = viewedPrefs.all.keys.size

    // Exactly 300 keys passes this check, but drop then removes nothing.
    if (viewedCount < VIEWED_INFO_MAX_COUNT) {
      return
    }

    // Values are cast to Long, so any other stored type throws; with 350 entries sorted ascending,
    // the 50 largest values are removed.
    val editor = viewedPrefs.edit()

    // Keep only the first VIEWED_INFO_MAX_COUNT entries in sorted order, drop the rest.
    viewedPrefs.all.asSequence()
        .filterIsInstance<Map.Entry<String, Any>>()
        .sortedBy { it.value as Long }
        .drop(VIEWED_INFO_MAX_COUNT)
        .mapTo(mutableListOf()) { it.key }
        .forEach {
          editor.remove(it)
        }

    editor.apply()
  }

  private companion object {
    const val VIEWED_INFO_MAX_COUNT = 300
  }
}
