/*
 * Keeps labels of launcher-pinned shortcuts in step with the device language. Adding a shortcut
 * goes through the base class, marks the id as added in the repository, and stores its
 * per-language titles as JSON in shortcut_localization. On a locale change, notifyLocaleChanged
 * reads ids from shortcut_added_info, keeps those still pinned, reloads each one's titles and
 * pushes new labels through ShortcutManager.updateShortcuts. Every database access locks on the
 * repository's shared helper, and each database is closed by use once its block ends.
 */
package ru.yandex.searchplugin.shortcuts.manager

import android.content.ContentValues
import android.content.Context
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.database.sqlite.SQLiteDatabase
import android.util.Size


import com.yandex.android.log.LogsProvider
import com.yandex.images.ImageManagerImpl
import com.yandex.images.ImagesLogger

import org.json.JSONObject

import ru.yandex.searchplugin.shortcuts.database.AppShortcutsInfoRepository
import ru.yandex.searchplugin.shortcuts.database.entity.AppShortcutAddedDbEntity
import ru.yandex.searchplugin.shortcuts.database.entity.AppShortcutLocalizationDbEntity
import ru.yandex.searchplugin.shortcuts.entity.AppShortcutInfo

class AppShortcutsManagerImpl(
    private val context: Context,
    imageManager: ImageManagerImpl,
    private val appShortcutLanguageProvider: AppShortcutLanguageProvider,
    logger: LogsProvider,
    private val appShortcutsInfoRepository: AppShortcutsInfoRepository
) : BaseAppShortcutsManagerImpl(
    context,
    imageManager,
    appShortcutLanguageProvider,
    logger
) {

    /**
     * Fetched from the system on first access, with no locking around that first fetch.
     */
    private val shortcutManager: ShortcutManager by lazy(LazyThreadSafetyMode.NONE) {
        context.getSystemService(Context.SHORTCUT_SERVICE) as ShortcutManager
    }

    override fun addShortcut(info: AppShortcutInfo) {
        // The base class runs first; only afterwards is the id marked added and its titles stored.
        super.addShortcut(info)
        appShortcutsInfoRepository.setAddedToLauncher(info.id)
        val helper = appShortcutsInfoRepository.helper
        synchronized(helper) {
            helper.writableDatabase.use { database ->
                val values = ContentValues(2)
                values.put("shortcut_id", info.id)
                values.put("titles_localization", JSONObject(info.titles).toString())
                // CONFLICT_REPLACE lets a re-added shortcut overwrite its older titles row instead
                // of failing on the duplicate id.
                database.insertWithOnConflict("shortcut_localization", null, values, SQLiteDatabase.CONFLICT_REPLACE)
            }
        }
    }

    override fun getIconMaxSizePx(): Size = Size(shortcutManager.iconMaxWidth, shortcutManager.iconMaxHeight)

    override fun isShortcutAdded(id: String): Boolean {
        // Reports a use of the shortcut as a side effect of the check.
        shortcutManager.reportShortcutUsed(id)
        val pinnedShortcuts = shortcutManager.pinnedShortcuts
        // True only if the launcher currently has a pinned shortcut with this id.
        return pinnedShortcuts.find { it.id == id } != null
    }

    override fun notifyLocaleChanged() {
        // Only the language part of the locale is compared against the stored title keys, e.g.
        // "ru" from a Russian locale.
        val currentLanguage = ImagesLogger.getCurrentDeviceLocale(appShortcutLanguageProvider.context).language
        val helper = appShortcutsInfoRepository.helper
        val addedShortcuts: List<AppShortcutAddedDbEntity> = synchronized(helper) {
            helper.readableDatabase.use { database ->
                database.query("shortcut_added_info", null, null, null, null, null, null).use { cursor ->
                    if (!cursor.moveToFirst()) {
                        emptyList()
                    } else {
                        val idColumn = cursor.getColumnIndex("shortcut_id")
                        val addedColumn = cursor.getColumnIndex("added_to_launcher")
                        // The rows are read a fixed count of times, starting from the row
                        // moveToFirst already placed the cursor on.
                        val count = cursor.count
                        val entities = ArrayList<AppShortcutAddedDbEntity>(count)
                        repeat(count) {
                            val entity = AppShortcutAddedDbEntity(
                                cursor.getString(idColumn),
                                cursor.getInt(addedColumn) != 0
                            )
                            // The cursor moves on after the current row is read, so the first row
                            // is not skipped.
                            cursor.moveToNext()
                            entities.add(entity)
                        }
                        entities
                    }
                }
            }
        }
        // The added_to_launcher flag is read but only the ids are used from here on.
        val addedShortcutIds = addedShortcuts.map { it.appShortcutId }
        // Ids that are recorded but no longer pinned drop out, so they are never relabelled.
        val pinnedShortcuts = shortcutManager.pinnedShortcuts.filter { addedShortcutIds.contains(it.id) }
        val updatedShortcuts = mutableListOf<ShortcutInfo>()
        pinnedShortcuts.forEach { pinnedShortcut ->
            val localizationHelper = appShortcutsInfoRepository.helper
            val localization: AppShortcutLocalizationDbEntity? = synchronized(localizationHelper) {
                localizationHelper.readableDatabase.use { database ->
                    database.query(
                        "shortcut_localization",
                        null,
                        "shortcut_id = ?",
                        arrayOf(pinnedShortcut.id),
                        null,
                        null,
                        null,
                        "1"
                    ).use { cursor ->
                        if (cursor.moveToFirst()) {
                            val idColumn = cursor.getColumnIndex("shortcut_id")
                            val titlesColumn = cursor.getColumnIndex("titles_localization")
                            val shortcutId = cursor.getString(idColumn)
                            val json = JSONObject(cursor.getString(titlesColumn))
                            val titles = json.keys().asSequence().map { key -> key to json.get(key) }.toMap()
                            AppShortcutLocalizationDbEntity(shortcutId, titles)
                        } else {
                            null
                        }
                    }
                }
            }
            // Each pinned, recorded shortcut needs a localization row; a missing one throws here
            // and stops the whole update.
            val localizations = localization!!.titles
            // With current language "de" and titles {"en","ru"}, "de" is absent so "en" is chosen.
            val mainLanguage = if (localizations.contains(currentLanguage)) {
                currentLanguage
            } else {
                "en"
            }
            // If neither the current language nor "en" has a title, the shortcut is left
            // unchanged. Titles must be strings, since the value is cast to CharSequence.
            val updatedShortcut = if (localizations.contains(mainLanguage)) {
                ShortcutInfo.Builder(context, pinnedShortcut.id)
                    .setShortLabel(localizations[mainLanguage] as CharSequence)
                    .setLongLabel(localizations[mainLanguage] as CharSequence)
                    .build()
            } else {
                null
            }
            updatedShortcut?.let { updatedShortcuts.add(updatedShortcut) }
        }
        // One call sends all new labels together, even when the list is empty.
        shortcutManager.updateShortcuts(updatedShortcuts)
    }

}
