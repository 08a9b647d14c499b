/*
 * Builds a list of keep rules, each a predicate that returns true for a file to keep. Four rules
 * are always added. The rest depend on the service ids passed in: 0 keeps two theme directories, 1
 * keeps tab-state preferences and a session database, and 2 keeps browser profile data,
 * preferences and books storage. Rules match in three ways: by shared-preferences file name, by
 * exact path equality, or by a regex over the absolute path. The constructor only fills mWhitelist
 * and never evaluates a rule.
 */
package com.yandex.browser.recovery.service;

import android.content.Context;
import android.os.Environment;

import com.galraro.slab.SlabHooks;
import com.yandex.browser.config.SuperAppFeatureHelperKt;

import flex.engine.event.tracker.Event;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Pattern;

public final class RecoveryWhitelist {

    /**
     * Every pattern here except BOOKS_FILE_PATTERN is applied with find(), so it may match any
     * part of the absolute path, and the greedy .* can span several directories. For example,
     * /data/x/app_chromium/Default/Bookmarks matches, and so does
     * /data/x/app_chromium/Default/Bookmarks-journal, because nothing anchors the end.
     */
    public static final Pattern PASSMAN_FILE_PATTERN = Pattern.compile("app_chromium/.*/Ya Passman Data");
    public static final Pattern AUTOFILL_FILE_PATTERN = Pattern.compile("app_chromium/.*/Ya Autofill Data");
    public static final Pattern CARDMAN_FILE_PATTERN = Pattern.compile("app_chromium/.*/Ya Credit Cards");
    public static final Pattern BOOKMARKS_FILE_PATTERN = Pattern.compile("app_chromium/.*/Bookmarks");
    public static final Pattern HISTORY_FILE_PATTERN = Pattern.compile("app_chromium/.*/History");
    /**
     * Used through getName().matches(pattern()), which needs the whole file name to equal
     * ebookreader, unlike the find() patterns.
     */
    public static final Pattern BOOKS_FILE_PATTERN = Pattern.compile("ebookreader");
    /**
     * With find(), any entry whose name begins with Extension under a subdirectory of app_chromium
     * matches, so Extensions and Extension State are both kept.
     */
    public static final Pattern EXTENSIONS_FILE_PATTERN = Pattern.compile("app_chromium/.*/Extension");
    public static final Pattern APP_PREFERENCES_FILE_PATTERN = Pattern.compile("app_chromium/.*/Preferences");

    /**
     * Holds the rules in the order the constructor adds them; the list is public and mutable.
     */
    public final ArrayList<WhitelistBasedFilesCleaner$WhitelistKeepRule> mWhitelist = new ArrayList<>();

    /**
     * A repeated id adds its rules again. Ids other than 0, 1 and 2 add nothing. A null element
     * throws NullPointerException when it is unboxed for the switch.
     */
    public RecoveryWhitelist(Context context, ArrayList<Integer> services) {
        // Shared-preferences rules like this one look up the directory on every call but only
        // check that it is non-null. The match uses the file name alone, so
        // recoveryservice_storage.xml is kept from whatever directory it is passed in.
        mWhitelist.add((file) -> {
            final File preferences = SlabHooks.getSharedPrefsDir(context);
            return preferences != null && file.getName().equals("recoveryservice_storage" + ".xml");
        });
        mWhitelist.add((file) -> {
            final File preferences = SlabHooks.getSharedPrefsDir(context);
            return preferences != null && file.getName().equals("persistent_prefs" + ".xml");
        });
        // Concatenating a File with a string uses its path, so this keeps only credentials.dat
        // directly inside the no-backup directory, compared as an exact absolute-path string.
        mWhitelist.add((file) -> file.getAbsolutePath().equals(context.getNoBackupFilesDir() + "/credentials.dat"));
        mWhitelist.add(file -> EXTENSIONS_FILE_PATTERN.matcher(file.getAbsolutePath()).find());

        for (int serviceId : services) {
            switch (serviceId) {
                case 0:
                    mWhitelist.add((file) -> {
                        // Keeps the theme directory under the external pictures directory itself,
                        // not the files inside it, because File.equals compares whole paths. The
                        // directory is created on each evaluation if it is missing. If the
                        // external directory is unavailable or creation fails, resultDir stays
                        // null and the rule matches nothing.
                        final File externalBookmarksDir = Event.getExternalFilesDirSafely(context, Environment.DIRECTORY_PICTURES);
                        File resultDir = null;
                        if (externalBookmarksDir != null) {
                            final File bookmarksDir = new File(externalBookmarksDir, "theme");
                            if (bookmarksDir.exists() || bookmarksDir.mkdirs()) {
                                resultDir = bookmarksDir;
                            } else {
                                bookmarksDir.getAbsolutePath();
                            }
                        }
                        return file.equals(resultDir);
                    });
                    mWhitelist.add((file) -> {
                        // Works like the rule above, but for a theme directory under the private
                        // directory named media, which getDir creates if it is absent.
                        final File bookmarksDir = context.getDir("media", Context.MODE_PRIVATE);
                        File resultDir = null;
                        if (bookmarksDir != null) {
                            final File themeDir = new File(bookmarksDir, "theme");
                            if (themeDir.exists() || themeDir.mkdirs()) {
                                resultDir = themeDir;
                            } else {
                                themeDir.getAbsolutePath();
                            }
                        }
                        return file.equals(resultDir);
                    });
                    break;
                case 1:
                    mWhitelist.add(file -> {
                        final File preferences = SlabHooks.getSharedPrefsDir(context);
                        return preferences != null && file.getName().equals("custo_header_tab_state" + ".xml");
                    });
                    mWhitelist.add((file) -> {
                        // Keeps the session database and its SQLite sidecars: for
                        // /d/databases/session, the files session-journal, session-shm and
                        // session-wal in the same directory match as well.
                        final File lastSessionFile = context.getDatabasePath("session");
                        final String absolutePath = file.getAbsolutePath();
                        return file.equals(lastSessionFile) ||
                                absolutePath.equals(lastSessionFile.getAbsolutePath() + "-journal" ) ||
                                absolutePath.equals(lastSessionFile.getAbsolutePath() + "-shm" ) ||
                                absolutePath.equals(lastSessionFile.getAbsolutePath() + "-wal" );
                    });
                    break;
                case 2:
                    // Built once and captured by the rules below; for package com.example.app the
                    // name compared is com.example.app_preferences.xml.
                    final String packageName = context.getApplicationInfo().packageName;
                    final String yandexAppPreferenceFilename = packageName + "_preferences";
                    mWhitelist.add((file) -> {
                        final File preferences = SlabHooks.getSharedPrefsDir(context);
                        return preferences != null && file.getName().equals(yandexAppPreferenceFilename + ".xml");
                    });
                    mWhitelist.add(file -> PASSMAN_FILE_PATTERN.matcher(file.getAbsolutePath()).find());
                    mWhitelist.add(file -> BOOKMARKS_FILE_PATTERN.matcher(file.getAbsolutePath()).find());
                    mWhitelist.add(file -> HISTORY_FILE_PATTERN.matcher(file.getAbsolutePath()).find());
                    mWhitelist.add((file) -> {
                        final File preferences = SlabHooks.getSharedPrefsDir(context);
                        return preferences != null && file.getName().equals("bro_geo_setting_manager" + ".xml");
                    });
                    mWhitelist.add(file -> APP_PREFERENCES_FILE_PATTERN.matcher(file.getAbsolutePath()).find());
                    mWhitelist.add((file) -> {
                        final File preferences = SlabHooks.getSharedPrefsDir(context);
                        return preferences != null && file.getName().equals("dashboard_prefs" + ".xml");
                    });
                    mWhitelist.add(file -> AUTOFILL_FILE_PATTERN.matcher(file.getAbsolutePath()).find());
                    mWhitelist.add(file -> CARDMAN_FILE_PATTERN.matcher(file.getAbsolutePath()).find());
                    mWhitelist.add(file -> file.getName().matches(BOOKS_FILE_PATTERN.pattern()));
                    mWhitelist.add((file) -> {
                        final File preferences = SlabHooks.getSharedPrefsDir(context);
                        return preferences != null && file.getName().equals("os_crypt_password" + ".xml");
                    });
                    // String.matches must cover the whole path, so unlike the find() patterns, a
                    // path ending in TopSites-journal or Favicons-journal is not kept.
                    mWhitelist.add(file -> file.getAbsolutePath().matches(".*app_chromium/TopSites$"));
                    mWhitelist.add(file -> file.getAbsolutePath().matches(".*app_chromium/shortcuts$"));
                    mWhitelist.add(file -> file.getAbsolutePath().matches(".*app_chromium/.*/Favicons$"));
                    mWhitelist.add((file) -> {
                        final File preferences = SlabHooks.getSharedPrefsDir(context);
                        return preferences != null && file.getName().equals("lib_books_preferences" + ".xml");
                    });
                    mWhitelist.add((file) -> {
                        // Same database rule as for service 1, applied to books.db and its
                        // -journal, -shm and -wal files.
                        final File lastSessionFile = context.getDatabasePath("books.db");
                        final String absolutePath = file.getAbsolutePath();
                        return file.equals(lastSessionFile) ||
                                absolutePath.equals(lastSessionFile.getAbsolutePath() + "-journal" ) ||
                                absolutePath.equals(lastSessionFile.getAbsolutePath() + "-shm" ) ||
                                absolutePath.equals(lastSessionFile.getAbsolutePath() + "-wal" );
                    });
                    mWhitelist.add(file -> file.getName().matches("favicon_cache.*"));
                    mWhitelist.add((file) -> {
                        final File preferences = SlabHooks.getSharedPrefsDir(context);
                        return preferences != null && file.getName().equals("locale_context_wrapper_preferences" + ".xml");
                    });
                    // These three preference files are kept only when the isBrowser flag is false.
                    if (!SuperAppFeatureHelperKt.isBrowser) {
                        mWhitelist.add((file) -> {
                            final File preferences = SlabHooks.getSharedPrefsDir(context);
                            return preferences != null && file.getName().equals("resizable_app_widgets" + ".xml");
                        });
                        // For package com.example.app this gives
                        // com.example.app.searchlib_bar_local_prefs.xml; the time variant below
                        // appends _time before .xml.
                        final String searchLibTopicsPrefs = packageName + ".searchlib_bar_local_prefs";
                        mWhitelist.add((file) -> {
                            final File preferences = SlabHooks.getSharedPrefsDir(context);
                            return preferences != null && file.getName().equals(searchLibTopicsPrefs + ".xml");
                        });
                        final String searchLibTimePrefs = packageName + ".searchlib_bar_local_prefs_time";
                        mWhitelist.add((file) -> {
                            final File preferences = SlabHooks.getSharedPrefsDir(context);
                            return preferences != null && file.getName().equals(searchLibTimePrefs + ".xml");
                        });
                    }
                    break;
            }
        }
    }
}
