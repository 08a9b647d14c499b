/*
 * Builds the disk cache for the flex new-tab page, using a JSON instance that can decode
 * PatchParams as SectionPatchParams. On a forced update, it first clears the stored preview file,
 * the in-memory and on-disk caches, and related preference flags, then hands the cache back.
 */
package com.yandex.browser.flexntp.cache

import android.app.Application
import com.yandex.yatagan.Lazy
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl
import com.yandex.browser.flexntp.AppStateValuesProviderImpl
import com.yandex.browser.flexntp.data.MordaPreviewStorage
import com.yandex.lib.morda.common.forceupdate.MordaForceUpdateResolver
import flex.core.model.PatchParams
import flex.engine.section.SectionPatchParams
import flex.network.cache.impl.CombinedDiskMemoryCaching
import flex.network.cache.impl.DefaultCachingImpl
import flex.network.cache.impl.disk.DiskCaching
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import ru.yandex.searchplugin.morda.standalone.states.ImageSearchTabTrackerImpl
import java.io.File

internal class FlexNtpCachingFactory(
    private val context: Application,
    private val accountProvider: Lazy<*>,
    private val profileLoginAccountProvider: Lazy<*>,
    commonPreferences: CommonPreferencesWrapperImpl,
    private val diskCachingReporter: FlexDiskCachingReporter,
    private val mordaForceUpdateResolver: MordaForceUpdateResolver,
    private val doOnFlexInvalidateCache: ImageSearchTabTrackerImpl
) : () -> Any {
    override fun invoke(): Any {
        // The same directory is passed twice to DiskCaching below, so both of those directory
        // roles share one location.
        val flexItemPreviewDir = File(context.filesDir, "searchapp-flex-ntp-0")
        val json = Json {
            serializersModule = SerializersModule {
                // Without this registration, decoding a PatchParams value polymorphically has no
                // SectionPatchParams subtype to pick.
                polymorphic(PatchParams::class, SectionPatchParams::class, SectionPatchParams.serializer())
            }
        }
        val diskCaching = DiskCaching(
            AppStateValuesProviderImpl(accountProvider, profileLoginAccountProvider),
            flexItemPreviewDir,
            flexItemPreviewDir,
            diskCachingReporter,
            json,
            2
        )

        // On a forced update, drop the cached flex data and the preferences derived from it.
        if (mordaForceUpdateResolver.shouldForceUpdate()) {
            // The cast to a nullable type lets an absent storage value skip the preview-file
            // deletion instead of failing.
            val mordaPreviewStorage = doOnFlexInvalidateCache.smartCameraTabTracker.value as MordaPreviewStorage?
            if (mordaPreviewStorage != null) {
                // Any exception from the delete is swallowed, so cache invalidation and the
                // preference resets still run.
                try {
                    File(mordaPreviewStorage.mordaPreviewContainerProvider.a.filesDir, "flex_morda_preview").delete()
                } catch (e: Exception) {
                }
            }
            // This expects the cache's impl to be a CombinedDiskMemoryCaching; any other type
            // throws ClassCastException here.
            val combinedCaching = diskCaching.impl as CombinedDiskMemoryCaching
            combinedCaching.inMemoryCaching.impl.invalidate()
            (combinedCaching.diskCaching.impl as DefaultCachingImpl).invalidate()
            CommonPreferences.remove("flex_palette_optimization_hash")
            CommonPreferences.setBoolean("at_least_one_document_loaded_permanent", false)
            // Both fresh-till values are set to zero together with the loaded flag.
            CommonPreferences.setLong(0L, "flex_profile_fresh_till")
            CommonPreferences.setLong(0L, "flex_bottom_sheet_fresh_till")
        }

        // The same instance is returned either way; invalidation has already finished before any
        // caller gets it.
        return diskCaching
    }
}
