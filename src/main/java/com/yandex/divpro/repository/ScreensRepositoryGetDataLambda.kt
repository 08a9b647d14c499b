/*
 * Packs two zero-argument actions into one callable, picked by whichever secondary constructor
 * built it. The repository form looks up screenId in storage, keeps only entries that carry
 * metadata and turns the first one into ScreenData. The registry form unregisters the saved-state
 * provider for screenId when the flag is set, then returns Unit.
 */
package com.yandex.divpro.repository

import androidx.savedstate.SavedStateRegistry
import com.yandex.divpro.data.ScreenData
import java.util.Collections
import kotlin.jvm.internal.Lambda

class ScreensRepositoryGetDataLambda
private constructor(
  val classId: Int,
  val owner: Any,
  val screenId: String,
  val fallbackToLocalData: Boolean,
) : () -> Any?, Lambda<Any?>(0) {
  // The primary constructor is private, so classId is only ever 0 (repository owner) or 1
  // (registry owner), and owner is cast to match.
  override fun invoke(): Any? = when (classId) {
    0 -> {
      val repository = owner as ScreensRepository
      // An entry whose metadata is null is skipped, so it is treated the same as a missing screen.
      val screens = repository.storage.get(Collections.singletonList(screenId)).resultData
          .mapNotNull { divDataWithMeta ->
            divDataWithMeta.metadata?.let { metadata ->
              divDataWithMeta.divData to repository.parser.parseMetadata(metadata)
            }
          }
      val screenData: ScreenData? = screens.firstOrNull()?.let { screen -> with(repository) { screen.asScreenData(null) } }
      // Local data is used only when no stored screen was found and the fallback is enabled
      screenData ?: if (fallbackToLocalData) repository.getLocalData(screenId) else null
    }

    else -> {
      if (fallbackToLocalData) {
        // The registry removes the entry under its own lock.
        (owner as SavedStateRegistry).unregisterSavedStateProvider(screenId)
      }
      Unit
    }
  }

  constructor(fallbackToLocalData: Boolean, registry: SavedStateRegistry, screenId: String) :
      this(
        classId = 1,
        owner = registry,
        screenId = screenId,
        fallbackToLocalData = fallbackToLocalData,
      )

constructor(owner: ScreensRepository, screenId: String, fallbackToLocalData: Boolean) :
    this(
      classId = 0,
      owner = owner,
      screenId = screenId,
      fallbackToLocalData = fallbackToLocalData,
    )
}
