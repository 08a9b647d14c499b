/*
 * Shares one set of untyped fields among four construction modes, and each method casts them back
 * to the types its mode stored. Built over a DivStorageImpl, it loads template references once
 * through loadIfNeeded. getEnvironment then builds and caches a parsing environment per div id,
 * reading from storage only template hashes missing from a shared cache and timing that read.
 * Built over a SmallMusicView, it parses the player path strings and sets both buttons' drawables
 * and content descriptions. Built over a portal account, it supplies sync widget title,
 * description and icon from lazy strings, while initialize and setSettingsVisibility hold pending
 * values until the views arrive.
 */
package com.yandex.music.view

import android.content.Context
import android.database.SQLException
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.SystemClock
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.yandex.quark.oknyx.createNodesFromPathData
import com.google.common.math.LongMath
import com.yandex.alicekit.core.artist.MorphablePathArtistDrawable
import com.yandex.alicekit.core.lazy.`LazyProvider$1`
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.YazekaAppMainApplicationComponent
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController
import com.yandex.browser.omnibar.menu.widgets.synchronization.SyncWidgetResourcesProvider
import com.yandex.browser.passman.UiPasswordStorageProvider
import com.yandex.browser.passman.passwordlist.`PasswordListViewController$1`
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl
import com.yandex.browser.utils.LazyString
import com.yandex.contacts.task.Result
import com.yandex.div.data.DivParsingEnvironment
import com.yandex.div.histogram.DivParsingHistogramReporter
import com.yandex.div.histogram.HistogramFilter
import com.yandex.div.json.ParsingErrorLogger
import com.yandex.div.json.TemplateParsingEnvironment
import com.yandex.div.storage.DivStorage
import com.yandex.div.storage.DivStorageErrorException
import com.yandex.div.storage.DivStorageImpl
import com.yandex.div.storage.`DivStorageImpl$collectsRawJsons$1`
import com.yandex.div.storage.`DivStorageImpl$readTemplateReferences$readState$1`
import com.yandex.div.storage.templates.DivParsingHistogramProxy
import com.yandex.div.storage.templates.`DivParsingHistogramProxy$createDivData$1`
import com.yandex.div.storage.templates.RawTemplateData
import com.yandex.div.storage.templates.TemplateHashIds
import com.yandex.div.storage.templates.TemplateReferenceResolver
import com.yandex.div.storage.util.LazyProvider
import com.yandex.div2.DivTemplate
import com.yandex.divpro.core.`ScreenController$1`
import com.yandex.imagesearch.qr.QrStreamController
import com.yandex.yazeka.R
import java.util.Collections
import java.util.Random
import java.util.concurrent.ConcurrentHashMap
import org.apache.commons.io.`IOUtils$$ExternalSyntheticLambda0`
import org.json.JSONException
import org.json.JSONObject
import ru.yandex.searchlib.InstallManager
import ru.yandex.searchplugin.datasync.ui.`SyncSettingsFragment$$ExternalSyntheticLambda2`
import ru.yandex.searchplugin.histogram.DivHistogramNameProvider

/**
 * Each method assumes the fields hold what one particular constructor stored there; a non-null
 * field of another mode's type fails the cast with a ClassCastException.
 */
open class ButtonAnimationController : SyncWidgetResourcesProvider {
    /**
     * Storage, player view, portal account or activity, depending on the constructor; the only
     * field every constructor sets.
     */
    @JvmField
    val view: Any
    /**
     * Error logger in storage mode, player control set in player mode, password storage provider
     * in sync mode; initialize later replaces it with the main view.
     */
    @JvmField
    var availablePlayerControls: Any? = null
    /**
     * Histogram reporter, content descriptions, or theme controller; initialize replaces it with
     * the settings button view that setSettingsVisibility toggles.
     */
    @JvmField
    var playerContentDescription: Any? = null
    /**
     * Histogram proxy provider, the player's Context read by artistDrawable, or the lazy generic
     * widget title; initialize stores a portal account here.
     */
    @JvmField
    var context: Any? = null
    /**
     * Histogram name provider, parsed play path nodes, or the lazy passwords title.
     */
    @JvmField
    var playPath: Any? = null
    /**
     * Component name passed to parsing histograms, parsed pause nodes, or the lazy logged-in
     * title.
     */
    @JvmField
    var pausePath: Any? = null
    /**
     * InstallManager carrying template storage, cache and reporters in storage mode;
     * getDescription reads it as the logged-in description.
     */
    @JvmField
    var nextPath: Any? = null
    /**
     * Map from group id to TemplateReferenceResolver in storage mode, filled by loadIfNeeded; in
     * sync mode the icon used with a dark-foreground theme; initialize may read a pending Boolean
     * visibility from it.
     */
    @JvmField
    var closePath: Any? = null
    /**
     * Per div id cache of built environments in storage mode, button 1 drawable in player mode,
     * the other sync icon, and the pending settings visibility stored by setSettingsVisibility.
     */
    @JvmField
    var button1Drawable: Any? = null
    /**
     * Lazy value in storage and sync modes (getTitle draws a Random from it), second button
     * drawable in player mode, and a pending sync listener read by initialize.
     */
    @JvmField
    var button2Drawable: Any? = null
    /**
     * Doubles as a once-only flag: loadIfNeeded and initialize each set it on their first run and
     * skip their work afterwards.
     */
    @JvmField
    var isPlaying: Boolean = false

    /**
     * Storage mode: packs storage, component name, reporter and proxy provider into an
     * InstallManager so getEnvironment reaches them all through one field.
     */
    constructor(
        storage: DivStorageImpl,
        errorLogger: ParsingErrorLogger,
        histogramReporter: QrStreamController,
        histogramProxyProvider: LazyProvider,
        histogramNameProvider: DivHistogramNameProvider?
    ) {
        view = storage
        availablePlayerControls = errorLogger
        playerContentDescription = histogramReporter
        context = histogramProxyProvider
        playPath = histogramNameProvider
        // The component name exists only when a histogram name provider is given; getEnvironment
        // passes it to measureTemplatesParsing.
        val componentName: String? = if (histogramNameProvider != null) "Morda" else null
        pausePath = componentName
        val manager = InstallManager()
        manager.mAppContext = storage
        manager.mNotificationPreferences = componentName
        manager.mClidManager = histogramReporter
        manager.mExecutor = histogramProxyProvider
        // Hash to parsed DivTemplate cache shared by all div ids, so a template read for one div
        // is not read again for another.
        manager.mBarSplashConfig = ConcurrentHashMap<Any, Any>()
        // Empty environment whose logger receives template read and parse errors during
        // getEnvironment.
        manager.mSplashLauncher = Result.createEmptyEnv(errorLogger)
        nextPath = manager
        // Both maps start empty: loadIfNeeded fills the resolver map, getEnvironment the
        // environment cache.
        closePath = LinkedHashMap<Any, Any>()
        button1Drawable = LinkedHashMap<Any, Any>()
        button2Drawable = lazy(`ScreenController$1`(this, 10))
    }

    /**
     * Player mode: takes the Context from the player view, parses the four path strings into
     * nodes, and builds the button drawables from the same path resources through artistDrawable.
     */
    constructor(
        mPlayer: SmallMusicView,
        mSyncOption: AvailablePlayerControls,
        mOptionContentDescription: PlayerContentDescription
    ) {
        val options = mSyncOption.controls
        view = mPlayer
        availablePlayerControls = mSyncOption
        playerContentDescription = mOptionContentDescription
        val context1 = mPlayer.context
        context = context1
        val data: Data = DataKt.emptyData
        isPlaying = false
        playPath = createNodesFromPathData(context1.getString(R.string.path_music_play))
        pausePath = createNodesFromPathData(context1.getString(R.string.path_music_pause))
        nextPath = createNodesFromPathData(context1.getString(R.string.path_music_next))
        closePath = createNodesFromPathData(context1.getString(R.string.path_music_close))

        val button1Description: String
        val button2Description: String
        if (this.isPlaying) {
            this.button1Drawable = this.artistDrawable(R.string.path_music_pause)
            button1Description = mOptionContentDescription.pause
            if (options.contains(PlayerControl.NEXT)) {
                button2Description = mOptionContentDescription.next
                this.button2Drawable = this.artistDrawable(R.string.path_music_next)
            } else {
                options.contains(PlayerControl.CLOSE)
                button2Description = mOptionContentDescription.close
                this.button2Drawable = this.artistDrawable(R.string.path_music_close)
            }
        } else {
            // Button 1 starts as play and button 2 as close, with matching descriptions.
            this.button1Drawable = this.artistDrawable(R.string.path_music_play)
            this.button2Drawable = this.artistDrawable(R.string.path_music_close)
            button1Description = mOptionContentDescription.play
            button2Description = mOptionContentDescription.close
        }
        // Drawables and descriptions are applied only after both branches have settled both
        // values.
        mPlayer.button1.setImageDrawable(this.button1Drawable as MorphablePathArtistDrawable?)
        mPlayer.button2.setImageDrawable(this.button2Drawable as MorphablePathArtistDrawable?)
        mPlayer.button1.contentDescription = button1Description
        mPlayer.button2.contentDescription = button2Description
    }

    /**
     * Sync widget mode: nothing is resolved eagerly; each title, description and icon is a
     * LazyString read on demand by getTitle, getDescription and getIcon.
     */
    constructor(
        mContext: YandexBrowserMainActivity,
        mPortalAccount: PortalAccountFacadeImpl,
        mPasswordStorageProvider: UiPasswordStorageProvider,
        mThemeManager: SwitchThemeController
    ) {
        button2Drawable = LongMath.lazy(`IOUtils$$ExternalSyntheticLambda0`(10))
        view = mPortalAccount
        availablePlayerControls = mPasswordStorageProvider
        playerContentDescription = mThemeManager
        context =
            LazyString(mContext, R.string.bro_common_menu_sync_widget_title, 0)
        playPath = LazyString(
            mContext,
            R.string.bro_common_menu_sync_widget_title_passwords,
            0
        )
        pausePath =
            LazyString(
                mContext,
                R.string.bro_common_menu_sync_widget_title_with_login,
                0
            )
        nextPath = LazyString(
            mContext,
            R.string.bro_common_menu_sync_widget_description_with_login,
            0
        )
        // Icons use the same wrapper as the strings with a different last argument; getIcon casts
        // their value to Drawable.
        closePath = LazyString(
            mContext,
            R.drawable.bro_sync_widget_icon,
            2
        )
        button1Drawable = LazyString(
            mContext,
            R.drawable.bro_sync_widget_icon_dark,
            2
        )
        // Registers a listener wrapper around this controller as an observer of the password
        // storage.
        mPasswordStorageProvider.mPasswordStorage.addObserver(
            `PasswordListViewController$1`(
                this,
                1
            )
        )
    }

    /**
     * Minimal mode: only view is set, and every other field keeps its default of null or false.
     */
    constructor(activity: AppCompatActivity) {
        view = activity
    }

    /**
     * Requires context to hold a Context, which only the player constructor stores. The path
     * string is read from the resource and scaled from a 32 by 32 viewport.
     */
    fun artistDrawable(resourceId: Int): MorphablePathArtistDrawable {
        val morphablePathArtistDrawable = MorphablePathArtistDrawable(
            (this.context as Context).getString(
                resourceId
            )
        )
        morphablePathArtistDrawable.overrideViewPort(32f, 32f)
        return morphablePathArtistDrawable
    }

    /**
     * Returns an empty string when account is true or nobody is logged in; only a logged-in
     * account with account false gets the with-login description.
     */
    override fun getDescription(account: Boolean): String {
        return if (account || !(this.view as PortalAccountFacadeImpl).isAccountLoggedIn()) {
            ""
        } else {
            (this.nextPath as LazyString).get() as String
        }
    }

    /**
     * Builds the environment for a div id once and then returns the cached instance, even if
     * storage later changes. Example: the resolver lists hashes h1 and h2 and the shared cache
     * already holds h1, so only h2 is read; if h1 maps to ids a and b and h2 to id c, the result
     * holds templates a, b and c.
     */
    fun getEnvironment(divId: String): DivParsingEnvironment {
        // References must be loaded before the resolver lookup below.
        this.loadIfNeeded()
        val map = this.button1Drawable as MutableMap<String, DivParsingEnvironment>
        return map.getOrPut(divId) {
            val availablePlayerControls = this.availablePlayerControls as ParsingErrorLogger
            // Already loaded by the call above, so the flag makes this return at once.
            this.loadIfNeeded()
            val resolver = (this.closePath as MutableMap<String, TemplateReferenceResolver>)[divId]
            // Without a resolver there are no template hashes, and the empty environment below is
            // cached like any other.
            if (resolver != null) {
                val resolverLogger = resolver.logger
                val templateProvider = this.nextPath as InstallManager

                val permanentTemplateHashes = resolver.templateHashes
                // Copied so that removing cached hashes leaves the resolver's own set intact for
                // the filter further down.
                val set = permanentTemplateHashes.toMutableSet()
                val barSplashConfig = templateProvider.mBarSplashConfig as MutableMap<String, DivTemplate>
                set.removeAll(barSplashConfig.keys)
                // Storage is queried only when some referenced hash is not cached yet.
                if (!set.isEmpty()) {
                    val environment = templateProvider.mSplashLauncher as DivParsingEnvironment
                    // Timestamps are taken in microseconds.
                    val startNanos =
                        if (Build.VERSION.SDK_INT < 35) System.nanoTime() else SystemClock.uptimeNanos()
                    val startTime = startNanos / 1000L
                    val storage = templateProvider.mAppContext as DivStorageImpl
                    val tag = "Read templates with hashes: $set"
                    val exceptions = ArrayList<DivStorageErrorException>()
                    // A SQLException or IllegalStateException becomes an empty template list plus
                    // a recorded error, so the build continues with whatever is already cached.
                    val data: List<RawTemplateData> = try {
                        storage.readStateFor(`DivStorageImpl$collectsRawJsons$1`(set, 1)).use {
                            DivStorageImpl.getTemplates(it.cursor)
                        }
                    } catch (e: SQLException) {
                        exceptions.add(storage.toStorageException(e, tag))
                        emptyList()
                    } catch (e: IllegalStateException) {
                        exceptions.add(storage.toStorageException(e, tag))
                        emptyList()
                    }
                    val histogramReporter = templateProvider.mClidManager as QrStreamController

                    val currentTime =
                        (if (Build.VERSION.SDK_INT < 35) System.nanoTime() else SystemClock.uptimeNanos()) / 1000L
                    val durationMillis = currentTime - startTime
                    // The difference of the two readings is reported only when the reporter's
                    // mQrRecognizerFactory is set.
                    if (histogramReporter.mQrRecognizerFactory != null) {
                        histogramReporter.reportDuration(
                            "Morda.Div.Load.Templates",
                            durationMillis,
                            HistogramFilter.ON
                        )
                    }

                    // Gathers every loaded template under each of its template ids, the shape
                    // measureTemplatesParsing parses.
                    val jsonObject = JSONObject()
                    for (templateData in data) {
                        val hash = templateData.hash
                        // A body that does not parse as JSON is logged together with its hash.
                        val templateJsonObject: Any = try {
                            JSONObject(String(templateData.data, Charsets.UTF_8))
                        } catch (e: JSONException) {
                            environment.logger.logError(
                                IllegalStateException(
                                    "Template deserialization failed (hash: $hash)!",
                                    e
                                )
                            )
                            Unit
                        }
                        // One hash may serve several template ids, so the same JSON goes under
                        // each id; a hash with no id is logged to the resolver's logger instead.
                        val hashIds = resolver.templateIdRefs[hash]
                        if (hashIds is TemplateHashIds.Collection) {
                            for (templateId in hashIds.ids) {
                                try {
                                    jsonObject.put(templateId, templateJsonObject)
                                } catch (e2: JSONException) {
                                    environment.logger.logError(
                                        IllegalStateException(
                                            "Template '$templateId' adding to json failed!",
                                            e2
                                        )
                                    )
                                }
                            }
                        } else if (hashIds is TemplateHashIds.Single) {
                            val divId2 = hashIds.id
                            try {
                                jsonObject.put(divId2, templateJsonObject)
                            } catch (e3: JSONException) {
                                environment.logger.logError(
                                    IllegalStateException(
                                        "Template '$divId2' adding to json failed!",
                                        e3
                                    )
                                )
                            }
                        } else if (hashIds == null) {
                            resolverLogger.logError(
                                IllegalStateException(
                                    "No template id was found for hash!"
                                )
                            )
                        }
                    }
                    // Storage errors are logged only after the loaded rows are processed.
                    for (exception in exceptions) {
                        environment.logger.logError(exception)
                    }

                    // Parsing is measured through the lazily provided histogram proxy, tagged with
                    // the component name, which may be null.
                    val histogramProxy = (templateProvider.mExecutor as LazyProvider).value as DivParsingHistogramProxy
                    val componentName = templateProvider.mNotificationPreferences as String?
                    val parsingHistogramReporter = histogramProxy.reporter as DivParsingHistogramReporter
                    val dataVersion = `DivParsingHistogramProxy$createDivData$1`(
                        environment,
                        jsonObject,
                        1
                    )
                    val parsedTemplates =
                        (parsingHistogramReporter.measureTemplatesParsing(
                            jsonObject,
                            componentName,
                            dataVersion
                        ) as TemplateParsingEnvironment.TemplateParsingResult<*>).parsedTemplates

                    // Parsed results come back keyed by template id, so each is mapped back to its
                    // hash before entering the shared cache; ids without a known hash are logged
                    // and dropped.
                    for (entry in parsedTemplates.entries) {
                        val key2 = entry.key as String
                        val value = entry.value as DivTemplate
                        val s = resolver.templateHashRefs[key2] as String?
                        if (s == null) {
                            environment.logger.logError(IllegalStateException("Failed to resolve template hash for id: $key2"))
                        } else {
                            barSplashConfig[s] = value
                        }
                    }
                }

                // The shared cache holds templates of every div, so only hashes this resolver
                // references are kept.
                val validTemplates = LinkedHashMap<String, DivTemplate>()
                for ((hash, value2) in barSplashConfig) {
                    if (permanentTemplateHashes.contains(hash)) {
                        validTemplates[hash] = value2
                    }
                }

                // A fresh environment per div id, built with the controller's error logger rather
                // than the loading environment's.
                val environment2 = Result.createEmptyEnv(availablePlayerControls)
                val hashedTemplates = HashMap<String, DivTemplate>(validTemplates.size)
                // Expands each hash back to its template ids, the keys under which the
                // environment's templates are looked up.
                for ((key4, template) in validTemplates) {
                    val hashIds = resolver.templateIdRefs[key4]
                    if (hashIds is TemplateHashIds.Collection) {
                        for (key3 in hashIds.ids) {
                            hashedTemplates[key3 as String] = template
                        }
                    } else if (hashIds is TemplateHashIds.Single) {
                        hashedTemplates[hashIds.id] = template
                    } else if (hashIds == null) {
                        resolverLogger.logError(IllegalStateException("No template id was found for hash!"))
                    }
                }
                environment2.templates.putAll(hashedTemplates)
                environment2
            } else {
                Result.createEmptyEnv(availablePlayerControls)
            }
        }
    }

    /**
     * Picks between the two lazy icons by whether the current theme has a dark foreground.
     */
    override fun getIcon(): Drawable {
        return if ((this.playerContentDescription as SwitchThemeController).mCurrentTheme.mDarkForeground) {
            (this.closePath as LazyString).get() as Drawable
        } else {
            (this.button1Drawable as LazyString).get() as Drawable
        }
    }

    /**
     * A logged-in account always gets the with-login title; otherwise the generic title, or the
     * passwords title when isPlaying is set and the lazily created Random returns true.
     */
    override fun getTitle(): String {
        return if ((this.view as PortalAccountFacadeImpl).isAccountLoggedIn()) {
            (this.pausePath as LazyString).get() as String
        } else if (this.isPlaying && ((this.button2Drawable as `LazyProvider$1`).get() as Random)
                .nextBoolean()
        ) {
            (this.playPath as LazyString).get() as String
        } else {
            (this.context as LazyString).get() as String
        }
    }

    /**
     * Runs once, guarded by isPlaying: stores the views plus the portal account, font provider and
     * login launcher from the component, then replays values saved before initialization. Example:
     * an earlier setSettingsVisibility(false) left false in button1Drawable, so it is applied here
     * to the settings view and cleared.
     */
    fun initialize(
        view: View?,
        clickCloseButtonView: View?,
        dependenciesWrapper: YazekaAppMainApplicationComponent?
    ) {
        if (!this.isPlaying) {
            availablePlayerControls = view
            playerContentDescription = clickCloseButtonView
            // A null or different component implementation fails this cast.
            val component = dependenciesWrapper as `Yatagan$YazekaAppMainApplicationComponent`
            context = component.cachePortalAccountFacadeImpl()
            pausePath = component.cacheFontProviderImpl()
            nextPath = component.accessPortalLoginFlowActivityLauncherImpl()
            // Set before replaying pending values so the checks below take the initialized path.
            isPlaying = true

            val bool = closePath as Boolean?
            if (bool != null) {
                // 0 and 8 are View.VISIBLE and View.GONE.
                val visibility =
                    if (bool) 0 else 8

                val dependency = availablePlayerControls as View?
                if (isPlaying && dependency != null) {
                    dependency.visibility = visibility
                } else {
                    closePath = bool
                }
                // The pending visibility is cleared once handled.
                closePath = null
            }

            val bool2 = button1Drawable as Boolean?
            if (bool2 != null) {
                setSettingsVisibility(bool2)
                button1Drawable = null
            }

            val syncWidgetListener = button2Drawable as `SyncSettingsFragment$$ExternalSyntheticLambda2`?
            if (syncWidgetListener != null) {
                val portalAccount = context as PortalAccountFacadeImpl?
                if (isPlaying && portalAccount != null) {
                    // A pending sync listener receives the account's logged-in state, then is
                    // dropped.
                    syncWidgetListener.result(portalAccount.isAccountLoggedIn())
                } else {
                    button2Drawable = syncWidgetListener
                }
                button2Drawable = null
            }
        }
    }

    /**
     * Reads all template references once per controller; the flag is set before the read, so a
     * failed read is not retried and leaves the resolvers empty.
     */
    fun loadIfNeeded() {
        val errorLogger = this.availablePlayerControls as ParsingErrorLogger

        if (!this.isPlaying) {
            this.isPlaying = true
            val storage = this.view as DivStorageImpl

            // Both failure types become a result with no references and a single error labelled
            // Template references.
            val referencesResult = try {
                val templateReferences =
                    storage.readStateFor(`DivStorageImpl$readTemplateReferences$readState$1`.INSTANCE).use {
                        DivStorageImpl.getTemplateReferences(it.cursor)
                    }
                DivStorage.LoadDataResult(templateReferences, emptyList())
            } catch (e: SQLException) {
                DivStorage.LoadDataResult(
                    emptyList<DivStorage.TemplateReference>(),
                    Collections.singletonList(
                        storage.toStorageException(
                            e,
                            "Template references"
                        )
                    )
                )
            } catch (e: IllegalStateException) {
                DivStorage.LoadDataResult(
                    emptyList<DivStorage.TemplateReference>(),
                    Collections.singletonList(
                        storage.toStorageException(
                            e,
                            "Template references"
                        )
                    )
                )
            }

            val errors = referencesResult.errors as List<DivStorageErrorException>

            for (error in errors) {
                errorLogger.logError(error)
            }

            val refs = referencesResult.restoredData as List<DivStorage.TemplateReference>

            // References are grouped by group id, which getEnvironment later looks up by div id.
            // Example: refs (g, t1, h1) and (g, t2, h1) give one resolver where t1 and t2 both map
            // to h1 and the hash set holds just h1.
            for (ref in refs) {
                val sources = this.closePath as MutableMap<String, TemplateReferenceResolver>

                val groupId = ref.groupId

                var resolver = sources[groupId]
                if (resolver == null) {
                    resolver = TemplateReferenceResolver(errorLogger)
                    sources[groupId] = resolver
                }

                val templateHashRefs = resolver.templateHashRefs as MutableMap<String, String>
                val templateId = ref.templateId
                val templateHash = ref.templateHash
                // A later reference for the same template id overwrites its hash, while the
                // earlier hash stays in the hash set.
                templateHashRefs[templateId] = templateHash

                val permanentTemplateHashes = resolver._templateHashes as MutableSet<String>
                permanentTemplateHashes.add(templateHash)
            }
        }
    }

    // CameraX's in-memory capture processing (ProcessingNode), merged here by the original build,
    // was cut with its executor/quirks constructor: no file calls either.

    open fun setSettingsVisibility(visible: Boolean) {
        // Before initialize, or without a settings view, the value is kept in button1Drawable for
        // initialize to apply; hiding uses INVISIBLE here, while the pending value in initialize's
        // first block hides with GONE.
        if (this.isPlaying) {
            val settingsButton = this.playerContentDescription as View?
            if (settingsButton != null) {
                settingsButton.visibility = if (visible) View.VISIBLE else View.INVISIBLE
                return
            }
        }
        this.button1Drawable = visible
    }
}
