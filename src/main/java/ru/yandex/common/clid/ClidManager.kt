/*
 * Keeps clid records for this app and the applications it knows about, and hands out a clid for
 * each launcher, widget, bar or label entry point. A registration job must run
 * registerLocalClidsSync and then updateSync while holding mRegistrationLock, and then open
 * mRegistrationLatch. Most public methods and getters call awaitRegistration first, which blocks
 * other threads until that happens. Four maps guarded by mClidMapsLock hold the local, active and
 * store clids and the chosen application for each "identity_type" key. Database reads go through
 * mClidProvider between lockDatabase and unlockDatabase. updateSync reconciles the maps with the
 * database, and once readyState is 1 it refreshes entry points and notifies the ready-state
 * listeners.
 */
package ru.yandex.common.clid

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Resources
import android.database.sqlite.SQLiteException
import android.os.SystemClock
import android.text.TextUtils
import androidx.collection.ArrayMap
import com.yandex.alice.DialogSession
import ru.rustore.sdk.pushclient.handler.PushHandler
import ru.rustore.sdk.pushclient.delivery.l
import ru.yandex.searchlib.ChooseHolderStrategy
import ru.yandex.searchlib.notification.DeviceBan
import ru.yandex.searchlib.notification.NotificationPreferences
import ru.yandex.searchlib.preferences.LocalPreferencesHelper
import ru.yandex.searchlib.util.ApplicationUtils
import ru.yandex.searchlib.util.Utils
import splitties.init.AppCtxKt
import yads.`bl0$$ExternalSyntheticLambda0`
import yads.`mx$$ExternalSyntheticLambda0`
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.locks.ReentrantLock

/**
 * The application is kept as mContext and also builds mClidProvider, so all package, resource and
 * database lookups use the application context.
 */
class ClidManager(
    application: Application,
    @JvmField val mSerialExecutor: Executor,
    @JvmField val mBarClidStorage: NotificationPreferences,
    @JvmField val mLocalPreferencesHelper: LocalPreferencesHelper,
    @JvmField val mClidManagerBehavior: SearchappClidManagerBehavior,
    @JvmField val mChooseHolderStrategy: ChooseHolderStrategy
) {
    /**
     * Called at the end of updateSync, on the thread running it, each time readyState is 1 at that
     * point.
     */
    interface OnReadyStateListener {
        fun onReadyState()
    }

    /**
     * Called from updateSync once for each clid key whose chosen application is stored anew, with
     * that key's identity, type and package.
     */
    interface OnMaxVersionApplicationChangedListener {
        fun onMaxVersionApplicationChanged(banner: String, type: String, application: String)
    }

    /**
     * Held by the registration task for the whole registration; awaitRegistration returns at once
     * on the thread that holds it, so registration can call methods that would otherwise wait on
     * mRegistrationLatch.
     */
    @JvmField
    val mRegistrationLock = ReentrantLock()

    /**
     * Count of one, opened in the registration task's finally block whether registration succeeded
     * or threw; after that, awaitRegistration never blocks again.
     */
    @JvmField
    val mRegistrationLatch = CountDownLatch(1)

    /**
     * Written by the registration task before it opens the latch, so threads released by the latch
     * see the failure.
     */
    @JvmField
    var mRegistrationError: Throwable? = null

    /**
     * Split on ':' into package names whose "<name>.clid" meta-data entry is read; this value has
     * no colon, so the split yields exactly one name.
     */
    @JvmField
    val mIdentities: String = "ru.yandex.searchplugin"

    @JvmField
    val mContext: Context = application

    @JvmField
    val mClidProvider = ClidProvider(application)

    /**
     * Identity used for every key built by getLocalClidItem, getActiveClidItem and
     * activeBarApplication, and as the suffix of the bar clid preference keys.
     */
    @JvmField
    val mFirstIdentity: String = "ru.yandex.searchplugin"

    /**
     * Guards mLocalClids, mActiveClids, mMaxVersionApps and mStoreClids; database calls are kept
     * outside it.
     */
    @JvmField
    val mClidMapsLock = Any()

    /**
     * Keyed by getKey(identity, type); filled only by registerLocalClidsSync from manifest
     * meta-data or string-resource data.
     */
    @JvmField
    val mLocalClids = ArrayMap<String, ClidItem>(5)

    /**
     * Same keys as mLocalClids; seeded from the local clid when absent, then replaced in
     * updateSync by the matching database entry or by the local clid of that type.
     */
    @JvmField
    val mActiveClids = ArrayMap<String, ClidItem>(5)

    /**
     * Key to the package chosen by updateSync; activeBarApplication falls back to this app's
     * package until a value is stored.
     */
    @JvmField
    val mMaxVersionApps = ArrayMap<String, String>(5)

    /**
     * Keyed by clid type alone, so a later item of the same type overwrites an earlier one
     * whatever its identity; overrideClidsSync also writes here.
     */
    @JvmField
    val mStoreClids = ArrayMap<String, ClidItem>(5)

    /**
     * Copy-on-write lists let listeners be added or removed while updateSync iterates over them.
     */
    @JvmField
    val mMaxVersionApplicationChangedListeners =
        CopyOnWriteArrayList<OnMaxVersionApplicationChangedListener>()

    @JvmField
    val mReadyStateListeners = CopyOnWriteArrayList<OnReadyStateListener>()

    @JvmField
    var mAppEntryPoint: AppEntryPoint = AppEntryPoint.DEFAULT

    /**
     * Makes updateEntryPoints do its work only once; overrideClidsSync and removeApplication reset
     * it so that the next call recomputes entry points.
     */
    @JvmField
    var mEntryPointsUpdated = false

    @JvmField
    val mSearchLibTypeDetector = l(application, this)

    /**
     * Sets application untrusted with it's package name
     *
     * @param application Package name
     */
    fun setApplicationUntrusted(application: String) {
        // An interrupt while waiting for registration is caught here rather than propagated; the
        // state is then not written.
        try {
            awaitRegistration()
            mClidProvider.setApplicationState(application, "untrusted")
        } catch (e: InterruptedException) {
            `mx$$ExternalSyntheticLambda0`.m("Will fail to escape infinite loop", e)
        }
    }

    /**
     * Steps run in order: store clids are overwritten by type, and stale entry-point clids are
     * dropped before updateEntryPoints runs. Otherwise getOrCreateClid would find the old
     * registered clid and return it. The bar preference is rewritten only when the bar is enabled.
     * Finally each item is written to the database and updateSync rebuilds the active maps.
     */
    fun overrideClidsSync(clidMap: ArrayMap<String, ClidItem>) {
        awaitRegistration()
        val clids: Collection<ClidItem> = clidMap.values
        awaitRegistration()
        synchronized(mClidMapsLock) {
            for (clid in clids) {
                mStoreClids[clid.type] = clid
            }
        }
        val barClidStorage = mBarClidStorage
        val clidProvider = mClidProvider
        val entryPoints = HashSet<AppEntryPoint>()
        for (application in clidMap.keys) {
            entryPoints.addAll(clidProvider.getAppEntryPoints(application))
        }
        // Entry points recorded under these three names are cleared as well, besides those of
        // every package key in clidMap.
        entryPoints.addAll(clidProvider.getAppEntryPoints("widget"))
        entryPoints.addAll(clidProvider.getAppEntryPoints("bar"))
        entryPoints.addAll(clidProvider.getAppEntryPoints("launcher"))
        clidProvider.removeClidForEntryPoints(entryPoints)
        val barClid = clidMap["bar"]
        if (barClid != null && barClidStorage.isBarEnabled) {
            val transaction = barClidStorage.edit()
            transaction.setBarClid(barClid)
            transaction.apply()
        }
        // Resetting the flag forces updateEntryPoints to register new clids even if it already ran
        // in this process.
        mEntryPointsUpdated = false
        updateEntryPoints()
        for (clidItem in clidMap.values) {
            /*
             * Write clid to database
             */mClidProvider.insertOrUpdateClid(clidItem, 2, null)
        }
        updateSync()
    }

    /**
     * Only non-null items of type "bar" are written; every other item is ignored, and a list
     * without a bar item writes nothing.
     */
    fun insertOrUpdateExternalClids(clids: List<ClidItem?>) {
        for (clidItem in clids) {
            if (clidItem != null && "bar" == clidItem.type) {
                val barClids: Iterable<ClidItem> = Collections.singletonList(clidItem)
                awaitRegistration()
                val handler = PushHandler(11)
                for (barClid in barClids) {
                    mClidProvider.insertOrUpdateClid(barClid, 0, handler)
                }
            }
        }
    }

    /**
     * True only when the stored state for the package is exactly "active"; an unknown package
     * gives false. The finally block releases the database lock even if the read throws.
     */
    @Throws(InterruptedException::class)
    fun isApplicationTrusted(application: String): Boolean {
        awaitRegistration()
        val clidProvider = mClidProvider
        clidProvider.lockDatabase()
        val trusted: Boolean
        try {
            trusted = "active" == clidProvider.appStatesLocked[application]
        } finally {
            clidProvider.unlockDatabase()
        }
        return trusted
    }

    /**
     * Fulfill ClidManager state with local data
     */
    fun registerLocalClidsSync(handler: PushHandler) {
        // Parses the clid string of each package; the same parser serves the meta-data path and
        // the string-resource fallback.
        val parser = DialogSession(mContext, handler, mLocalPreferencesHelper)
        // dropLastWhile removes trailing empty pieces, so "a:b:" yields [a, b].
        val packageNames = mIdentities.split(":".toRegex()).dropLastWhile { it.isEmpty() }
        val packageNameSet: MutableSet<String> =
            HashSet(packageNames.size + 1)
        Collections.addAll(packageNameSet, *packageNames.toTypedArray())
        // This app's own package is always searched as well; the set collapses it if it equals a
        // name from mIdentities.
        packageNameSet.add(mContext.packageName)
        var localVersions: MutableList<ClidItem>? = null
        try {
            val appInfo =
                mContext.packageManager.getApplicationInfo(mContext.packageName, PackageManager.GET_META_DATA)
            if (appInfo == null) {
                localVersions = Collections.emptyList<ClidItem>()
            } else {
                for (packageName in packageNameSet) {
                    // The meta-data key is the package plus ".clid", for example "x.y" reads
                    // "x.y.clid".
                    val clidData: String? = appInfo.metaData.getString(packageName + ".clid")
                    val localClidsArray = parser.parseString(packageName, clidData)
                    // The list is created only when a package yields items, so it stays null, and
                    // then empty, when no package has meta-data clids.
                    if (!localClidsArray.isEmpty()) {
                        if (localVersions == null) {
                            localVersions = ArrayList(localClidsArray.size)
                        }
                        localVersions.addAll(localClidsArray)
                    }
                }
                if (localVersions == null) {
                    localVersions = Collections.emptyList()
                }
            }
        } catch (e1: PackageManager.NameNotFoundException) {
            localVersions = Collections.emptyList()
        }

        // String resources are consulted only when the meta-data produced no clids at all.
        if (localVersions!!.isEmpty()) {
            //read 'fallback' values from string resources
            var fallbackVersions: MutableList<ClidItem>? = null
            for (packageName in packageNameSet) {
                try {
                    val resourceName = packageName + ".clid"
                    // Dots become underscores to form a resource name, for example "x.y.clid"
                    // becomes "x_y_clid". A missing resource gives id 0, getString then throws
                    // NotFoundException, and that package is skipped.
                    val resourceKey = resourceName.replace(".", "_")
                    val resourceId = mContext.resources.getIdentifier(
                        resourceKey,
                        "string",
                        mContext.packageName
                    )
                    val clidData: String = mContext.getString(resourceId)
                    val localClids: List<ClidItem> = parser.parseString(packageName, clidData)
                    // Unlike the meta-data path, this list is created even when the parse returns
                    // no items.
                    if (fallbackVersions == null) {
                        fallbackVersions = ArrayList(localClids.size)
                    }
                    fallbackVersions.addAll(localClids)
                } catch (e: Resources.NotFoundException) {
                }
            }
            localVersions = fallbackVersions ?: Collections.emptyList()
        }
        val versionsCopy: MutableList<ClidItem> = ArrayList(localVersions)
        for (clidItem in versionsCopy) {
            // synchronous database write
            val registered = mClidProvider.insertOrUpdateClid(clidItem, 1, handler)
            synchronized(mClidMapsLock) {
                val key = getKey(registered.identity, registered.type)
                mLocalClids.put(key, registered)
                mStoreClids.put(registered.type, registered)
                // An existing active entry is kept, so registering local data never replaces an
                // active clid that is already set.
                if (!mActiveClids.containsKey(key)) {
                    mActiveClids.put(key, registered)
                }
            }
        }
        // If any available type lacks a store clid, the method returns before marking this package
        // "active", so isApplicationTrusted stays false for it.
        for (type in SearchappClidManagerBehavior.AVAILABLE_CLID_TYPES) {
            if (mStoreClids[type] == null) {
                `mx$$ExternalSyntheticLambda0`.`m$2`("No store clid for type $type")
                return
            }
        }
        mClidProvider.setApplicationState(mContext.packageName, "active")
    }

    @Throws(InterruptedException::class)
    fun awaitRegistration() {
        // The registration thread holds the lock while it runs, so it returns here instead of
        // waiting on a latch that only it can open.
        if (mRegistrationLock.isHeldByCurrentThread) {
            return
        }
        // Await local clids initialisation
        SystemClock.elapsedRealtime()
        mRegistrationLatch.await()
        val registrationError = mRegistrationError
        if (registrationError != null) {
            `bl0$$ExternalSyntheticLambda0`.m("Registration failed", registrationError)
        }
    }

    /**
     * Remove clid information about application from ClidManager.<br></br>
     * Clear all clid information about `application`
     */
    fun removeApplication(application: String, onUninstall: Boolean) {
        awaitRegistration()
        val barClidStorage = mBarClidStorage
        val barClidInfo = barClidStorage.commonPreferences.getBarClid(mFirstIdentity)
        // The bar clid preference is dropped only when it names the removed application and the
        // removal is an uninstall; its five keys carry the mFirstIdentity suffix.
        if (barClidInfo != null && application == barClidInfo.application) {
            // Drop bar clid if it belongs to the removed application and that application was uninstalled
            if (onUninstall) {
                val transaction = barClidStorage.edit()
                val editor = transaction.getEditor()
                editor.remove("key_bar_clid_app" + mFirstIdentity)
                editor.remove("key_bar_clid_type" + mFirstIdentity)
                editor.remove("key_bar_clid_version" + mFirstIdentity)
                editor.remove("key_bar_clid_time" + mFirstIdentity)
                editor.remove("key_bar_clid" + mFirstIdentity)
                transaction.apply()
            }
        }

        // Write changes to database
        val clidProvider = mClidProvider
        clidProvider.lockDatabase()
        try {
            // The caches are cleared so that the next reads reload from the database rather than
            // returning rows of the removed application.
            clidProvider.mCachedAppClids = null
            clidProvider.mCachedClids = null
            clidProvider.mCachedEntryPointClids = null
            val appStates = clidProvider.mAppStates
            appStates?.remove(application)
            val database = clidProvider.databaseSafe
            // When the database cannot be opened or a transaction cannot start, the apps table is
            // flagged invalid, and readyState then returns -1.
            if (database == null || !ClidProvider.dbBeginTransactionSafe(database)) {
                clidProvider.mAppsTableIsInvalid = true
            } else {
                try {
                    try {
                        // Rows are deleted from the apps, clids and entry_points tables in one
                        // transaction; endTransaction commits only if setTransactionSuccessful was
                        // reached, and an SQLiteException flags the table invalid.
                        val whereArgs = arrayOf(application)
                        database.delete("apps", "application=?", whereArgs)
                        database.delete("clids", "application=?", whereArgs)
                        database.delete("entry_points", "application=?", whereArgs)
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                } catch (e: SQLiteException) {
                    clidProvider.mAppsTableIsInvalid = true
                }
            }
        } finally {
            clidProvider.unlockDatabase()
        }

        // Drop metrica clids stored for this application
        val preferences = mLocalPreferencesHelper.openPreferences().debugger as SharedPreferences
        val editor = preferences.edit()
        // Every key with the "metrica_clid_" prefix is removed, whatever application it came from;
        // updateSync writes the values again for the current local clids.
        for (key in preferences.all.keys) {
            if (key.startsWith("metrica_clid_")) {
                editor.remove(key)
            }
        }
        editor.apply()
        mEntryPointsUpdated = false
        // Drop searchlib types
        synchronized(mSearchLibTypeDetector) {
            (mSearchLibTypeDetector.c as HashMap<*, *>).clear()
        }
    }

    /**
     * Updates clid map according to persistent information
     */
    fun updateSync() {
        /*
         * Detect if there were incompatible apps on device
         */
        mContext.packageName
        // Compares the flag saved by the previous run with the current device check; the new value
        // is saved after the loop.
        val hadIncompatibleApps = (mLocalPreferencesHelper.openPreferences().debugger as SharedPreferences)
            .getBoolean("has_incompatible_apps", false)
        val hasIncompatibleApps: Boolean =
            DeviceBan.hasIncompatibleClidableApps(mContext)

        /*
         * Detect searchlib types
         */
        mSearchLibTypeDetector.collect()
        // Read once before the loop; a value of 0 skips application selection and listener calls
        // for every clid. It is read again after the loop.
        val readyState = this.readyState

        /*
         * Update active clids
         */
        awaitRegistration()
        // A copy is taken under the lock so that the database work below runs without holding
        // mClidMapsLock.
        val localClidsCopy = synchronized(mClidMapsLock) {
            ArrayList(mLocalClids.values)
        }
        for (localClid in localClidsCopy) {
            val identity = localClid.identity
            val type = localClid.type
            // Select from registered clids
            var registeredClid: ClidItem? = null
            mClidProvider.lockDatabase()
            try {
                // Takes the first registered entry with the same identity and type; a null entry
                // list leaves registeredClid null.
                val clidEntries = mClidProvider.clidEntriesLocked
                if (clidEntries != null) {
                    for (clidEntry in clidEntries as List<ClidItem>) {
                        if (identity == clidEntry.identity && type == clidEntry.type) {
                            registeredClid = clidEntry
                            break
                        }
                    }
                }
            } finally {
                mClidProvider.unlockDatabase()
            }
            // No registered clids, use local
            val activeClid = registeredClid ?: getLocalClidItem(type)
            val key = getKey(identity, type)
            synchronized(mClidMapsLock) {
                if (activeClid != mActiveClids[key]) {
                    mActiveClids[key] = activeClid
                }
            }

            /*
             * Update metrica specific info
             */
            val storedClid = getActiveOrStoreClidItem(type)
            (mLocalPreferencesHelper.openPreferences().debugger as SharedPreferences).edit()
                .putString("metrica_clid_${identity}_$type", storedClid.clid)
                .apply()
            // The preference written just above uses the key "metrica_clid_<identity>_<type>", for
            // example identity "p" with type "bar" gives "metrica_clid_p_bar". The flag here is
            // true only when the previous run saw incompatible apps and this run does not, and it
            // forces the choice to be stored and announced.
            val updateMainSearchapp = hadIncompatibleApps && !hasIncompatibleApps

            /*
             * Detect application with max version
             */
            if (readyState == 0) {
                // In this state the loop moves on after updating the active clid and its
                // preference.
                continue
            }
            var application: String? = null
            val clidProvider = mClidProvider
            clidProvider.lockDatabase()
            try {
                // The join of apps and clids, ordered by clids.timestamp, is loaded once and
                // reused until a caller clears mCachedAppClids, as removeApplication does.
                if (clidProvider.mCachedAppClids == null) {
                    val database = clidProvider.databaseSafe
                    if (database != null) {
                        val cursor = ClidProvider.dbQuerySafe(
                            database,
                            "apps LEFT OUTER JOIN clids ON ( apps.application == clids.application )",
                            ClidProvider.APPLICATION_CLIDS_COLUMNS, null, null, "clids.timestamp", null
                        )
                        if (cursor != null) {
                            try {
                                var appClids: ArrayList<`ClidProvider$AppClidJoinEntry`>?
                                try {
                                    appClids = ArrayList(cursor.count)
                                    if (cursor.moveToFirst()) {
                                        do {
                                            appClids.add(
                                                `ClidProvider$AppClidJoinEntry`(
                                                    cursor.getString(0),
                                                    cursor.getString(1),
                                                    cursor.getString(2),
                                                    cursor.getString(3),
                                                    cursor.getInt(4)
                                                )
                                            )
                                        } while (cursor.moveToNext())
                                    }
                                } catch (e: SQLiteException) {
                                    // A read error discards the partial list, so the cache stays
                                    // null and application stays null on this pass.
                                    appClids = null
                                }
                                clidProvider.mCachedAppClids = appClids
                            } finally {
                                Utils.closeSilently(cursor)
                            }
                        }
                    }
                }
                val cachedAppClids = clidProvider.mCachedAppClids
                if (cachedAppClids != null) {
                    var maxEntry: `ClidProvider$AppClidJoinEntry`? = null
                    // Keeps the active entry with the highest Version for this identity and type;
                    // a strict comparison keeps the earliest row on ties, so versions 3, 5, 5
                    // select the first 5.
                    for (entry in cachedAppClids as List<`ClidProvider$AppClidJoinEntry`>) {
                        if (identity == entry.Identity && type == entry.Type && "active" == entry.State &&
                            (maxEntry == null || entry.Version > maxEntry.Version)
                        ) {
                            maxEntry = entry
                        }
                    }
                    // With no matching active entry, this app's own package is taken.
                    application = if (maxEntry != null) maxEntry.Application else clidProvider.mContext.packageName
                }
            } finally {
                clidProvider.unlockDatabase()
            }
            mContext.packageName

            /*
             * Detect best applications
             */
            var maxApplication: String = mContext.packageName
            // Only the bar type changes the default, so every other type always stores this app's
            // own package. For bar, the earliest installed package from SEARCHAPP_PACKAGES wins.
            // Failing that, the earliest installed package from the AbsSearchapps list is used,
            // but only when the version-based choice is itself in that list.
            if ("bar" == type) {
                try {
                    val timings =
                        applicationInstallTimes
                    val installedSearchapp = ApplicationUtils.getEarliestInstalledPackage(
                        timings,
                        ApplicationUtils.SEARCHAPP_PACKAGES
                    )
                    if (installedSearchapp != null) {
                        maxApplication = installedSearchapp
                    } else {
                        val absPackageNames =
                            AbsSearchapps.getAbsSearchapps(this, timings.keys)
                        // An interrupt while reading install times leaves maxApplication at this
                        // app's package.
                        if (absPackageNames.contains(application)) {
                            val absSearchapp = ApplicationUtils.getEarliestInstalledPackage(
                                timings,
                                absPackageNames
                            )
                            if (absSearchapp != null) {
                                maxApplication = absSearchapp
                            }
                        }
                    }
                } catch (e: InterruptedException) {
                }
            }
            val clidKey = getKey(identity, type)
            // The compare and the write happen under one lock; an unchanged package is stored
            // again only when updateMainSearchapp is set.
            val changed = synchronized(mClidMapsLock) {
                if (maxApplication == mMaxVersionApps[clidKey] && !updateMainSearchapp) {
                    false
                } else {
                    mMaxVersionApps[clidKey] = maxApplication
                    true
                }
            }
            if (!changed) {
                // No changes in application with max version
                continue
            }
            mContext.packageName
            /*
             * Notify about changes
             */
            for (listener in mMaxVersionApplicationChangedListeners) {
                listener.onMaxVersionApplicationChanged(identity, type, maxApplication)
            }
        }
        (mLocalPreferencesHelper.openPreferences().debugger as SharedPreferences).edit()
            .putBoolean("has_incompatible_apps", hasIncompatibleApps).apply()
        /*
         * Notify ready state if needed
         */
        if (this.readyState != 1) {
            return
        }
        // Entry points get their clids before the ready-state listeners run, so listeners observe
        // registered entry-point clids.
        updateEntryPoints()
        mContext.packageName
        for (listener in mReadyStateListeners) {
            listener.onReadyState()
        }
    }

    /**
     * Returns clid can be used for export to external applications
     *
     * @return Clid item to export
     */
    @Throws(InterruptedException::class)
    fun getLocalClidsForExport(): List<ClidItem?> {
        // Always a one-element list holding the local bar clid of mFirstIdentity; the element is
        // null when no such local clid was registered.
        awaitRegistration()
        synchronized(mClidMapsLock) {
            val localBarClid = mLocalClids[getKey(
                mFirstIdentity,
                "bar"
            )]
            return java.util.Collections.singletonList(localBarClid)
        }
    }

    /**
     * Retrieves applications names with trusted clids
     *
     * @return Applications names collection
     */
    fun getTrustedApplications(): Set<String> {
        // Builds a new set of the packages whose state is "active"; when no states are stored an
        // empty set is returned.
        awaitRegistration()
        val applications: MutableSet<String> = HashSet()
        mClidProvider.lockDatabase()
        try {
            val appStates = mClidProvider.appStatesLocked
            if (appStates.isEmpty()) {
                return emptySet()
            }
            for ((key, value) in appStates) {
                if ("active" != value) {
                    continue
                }
                applications.add(key)
            }
        } finally {
            mClidProvider.unlockDatabase()
        }
        return applications
    }

    /**
     * Returns listed applications install timings in milliseconds
     */
    val applicationInstallTimes: HashMap<String, Long>
        get() {
            // Asks for the install time of every application known to the provider, passing no
            // handler.
            awaitRegistration()
            val applications = mClidProvider.applications
            val result = HashMap<String, Long>(applications.size)
            for (application in applications) {
                result[application] = AppCtxKt.getInstallationTime(mContext.packageManager, application, null)
            }
            return result
        }

    /**
     * Returns the application which should be in use as active
     *
     * @return package name
     */
    val activeBarApplication: String
        @Throws(InterruptedException::class)
        get() {
            // Returns the bar package chosen by updateSync, or this app's package when none has
            // been stored yet.
            awaitRegistration()
            awaitRegistration()
            val clidKey = getKey(
                mFirstIdentity,
                "bar"
            )
            return synchronized(mClidMapsLock) {
                mMaxVersionApps[clidKey] ?: mContext.packageName
            }
        }

    @Throws(InterruptedException::class)
    fun getClidForEntryPoint(entryPoint: AppEntryPoint, searchPolicy: Int): String {
        // Launcher entry points use the "application" clid type, widgets "widget", labels "label",
        // and any other type is used as its own clid type. For bar, a stored bar clid preference
        // is reused. Otherwise the active-or-store bar clid is used and saved only when the bar is
        // enabled, and searchPolicy is ignored.
        awaitRegistration()
        when (entryPoint.type) {
            "launcher" -> return getOrCreateClid(entryPoint, "application", searchPolicy)
            "widget" -> return getOrCreateClid(entryPoint, "widget", searchPolicy)
            "bar" -> {
                val banner = mFirstIdentity
                val storage = mBarClidStorage
                var barClid = storage.commonPreferences.getBarClid(banner)
                if (barClid == null) {
                    barClid = getActiveOrStoreClidItem("bar")
                    if (storage.isBarEnabled) {
                        val transaction = storage.edit()
                        transaction.setBarClid(barClid)
                        transaction.apply()
                    }
                }
                return barClid!!.clid
            }
            "label" -> return getOrCreateClid(entryPoint, "label", searchPolicy)
        }
        return getOrCreateClid(entryPoint, entryPoint.type, searchPolicy)
    }

    fun getOrCreateClid(
        entryPoint: AppEntryPoint,
        clidTypeIdentifier: String,
        policy: Int
    ): String {
        // A clid already registered for this entry point is returned unchanged. Otherwise policy 0
        // picks the local clid, 1 the active-or-store clid and any other value the store clid.
        var clid: String?
        mClidProvider.lockDatabase()
        try {
            val entryPointClids = mClidProvider.registeredEntryClidsLocked
            clid = entryPointClids?.get(entryPoint)
        } finally {
            mClidProvider.unlockDatabase()
        }
        // An empty string counts as no registered clid.
        if (!TextUtils.isEmpty(clid)) {
            return clid!!
        }
        val clidItem = when (policy) {
            0 -> getLocalClidItem(clidTypeIdentifier)
            1 -> getActiveOrStoreClidItem(clidTypeIdentifier)
            else -> getStoreClidItem(clidTypeIdentifier)
        }
        mClidProvider.lockDatabase()
        try {
            mClidProvider.mCachedEntryPointClids = null
            val database = mClidProvider.databaseSafe
            // The old row is deleted and a new one is inserted in one transaction. If the database
            // is unavailable or fails, the clid is still returned but not saved, so the next call
            // chooses again.
            if (database != null && ClidProvider.dbBeginTransactionSafe(database)) {
                try {
                    try {
                        database.delete(
                            "entry_points", "entry_point_type=? AND entry_point_id=?",
                            arrayOf(entryPoint.type, entryPoint.id)
                        )
                        val values = ContentValues()
                        values.put("application", clidItem.application)
                        values.put("entry_point_type", entryPoint.type)
                        values.put("entry_point_id", entryPoint.id)
                        values.put("clid", clidItem.clid)
                        database.insert("entry_points", null, values)
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                } catch (e: SQLiteException) {
                }
            }
        } finally {
            mClidProvider.unlockDatabase()
        }
        return clidItem.clid
    }

    fun updateEntryPoints() {
        if (mEntryPointsUpdated) {
            return
        }
        // The flag is set before any work, so an exception partway through still leaves it set
        // until something resets it.
        mEntryPointsUpdated = true
        getClidForEntryPoint(AppEntryPoint.LAUNCHER, 1)
        if (mBarClidStorage.isBarEnabled) {
            getClidForEntryPoint(AppEntryPoint.BAR, 1)
        }
        // Starts from every widget entry point stored before; each widget id that still exists is
        // removed from this set, and clids are dropped only for the ones left over.
        val oldWidgetEntryPoints =
            mClidProvider.getAppEntryPoints("widget")
        val widgetManager =
            AppWidgetManager.getInstance(mContext)
        for (widget in widgetManager.getInstalledProvidersForPackage(mContext.packageName, null)) {
            val widgetIds = widgetManager.getAppWidgetIds(widget.provider)
            for (widgetId in widgetIds) {
                val entryPoint: AppEntryPoint =
                    AppEntryPoint.widget(widget.provider.className, widgetId)
                getClidForEntryPoint(entryPoint, 1)
                // Each live widget is keyed by its provider class name and widget id, and the clid
                // obtained just above keeps it out of the removal set.
                oldWidgetEntryPoints.remove(entryPoint)
            }
        }
        mClidProvider.removeClidForEntryPoints(oldWidgetEntryPoints)
    }

    fun getLocalClidItem(clidType: String): ClidItem {
        // Does not wait for registration itself; an AssertionError is thrown when no local clid of
        // this type exists under mFirstIdentity.
        val key = getKey(mFirstIdentity, clidType)
        val clidItem = synchronized(mClidMapsLock) {
            mLocalClids[key]
                ?: throw AssertionError("Error: Clid information not found! " +
                              "Make sure you have added meta-data with clid information in AndroidManifest.xml")
        }
        return clidItem
    }

    fun getActiveOrStoreClidItem(clidType: String): ClidItem {
        // An active clid with version 400 or more is replaced by the store clid of the same type;
        // for example 420 gives the store item and 399 gives the active one.
        val activeClidItem = getActiveClidItem(clidType)
        if (activeClidItem.version >= 400) {
            return getStoreClidItem(clidType)
        }
        return activeClidItem
    }

    fun getStoreClidItem(clidType: String): ClidItem {
        // Looked up by type alone; an AssertionError is thrown when no store clid of this type
        // exists.
        awaitRegistration()
        val storeClidItem = synchronized(mClidMapsLock) {
            mStoreClids[clidType]
                ?: throw AssertionError("Error: Clid information not found for $clidType! " +
                              "Make sure you have added meta-data with clid information in AndroidManifest.xml")
        }
        return storeClidItem
    }

    fun getActiveClidItem(clidType: String): ClidItem {
        val banner = mFirstIdentity
        awaitRegistration()
        // The key pairs mFirstIdentity with the type, for example "<identity>_bar".
        val clidKey = getKey(
            banner,
            clidType
        )
        val activeClidItem = synchronized(mClidMapsLock) {
            mActiveClids[clidKey]
                ?: throw AssertionError("Error: Clid information not found for $banner! " +
                              "Make sure you have added meta-data with clid information in AndroidManifest.xml")
        }
        return activeClidItem
    }

    val applications: Set<String>
        get() {
            awaitRegistration()
            return mClidProvider.applications
        }

    val readyState: Int
        get() {
            awaitRegistration()
            val clidProvider = mClidProvider
            clidProvider.lockDatabase()
            try {
                val appStates = clidProvider.appStatesLocked
                try {
                    // A flag set by failed removals in removeApplication makes the state -1 until
                    // something clears it.
                    if (clidProvider.mAppsTableIsInvalid) {
                        /*
                         * Application table is invalid
                         */
                        return -1
                    }
                    val actualVersions = appStates.size
                    val context = clidProvider.mContext
                    val knownApplications = AppCtxKt.getClidablePackages(context)
                    knownApplications.addAll(AppCtxKt.getOldClidablePackagesUnsafe(context))
                    // Only counts are compared, not names: for example, 3 stored app states
                    // against 3 known clidable packages gives 1, while 2 against 3 gives 0.
                    return if (actualVersions == knownApplications.size) {
                        1
                    } else {
                        0
                    }
                } catch (e: IncompatibleAppException) {
                    return -1
                }
            } finally {
                clidProvider.unlockDatabase()
            }
        }

    companion object {
        /**
         * Maps the letters 'A' through 'E' to the clid type names.
         */
        @JvmField
        val CLID_TYPE_MAP: ArrayMap<Char, String> = ArrayMap(5)

        init {
            CLID_TYPE_MAP.put('A', "startup")
            CLID_TYPE_MAP.put('B', "bar")
            CLID_TYPE_MAP.put('C', "widget")
            CLID_TYPE_MAP.put('D', "label")
            CLID_TYPE_MAP.put('E', "application")
        }

        @JvmStatic
        fun getKey(banner: String, type: String): String {
            return "${banner}_$type"
        }
    }
}
