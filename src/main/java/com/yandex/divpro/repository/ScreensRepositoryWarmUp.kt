/*
 * Reads every stored screen, either only to touch storage or to collect parsed metadata per
 * distinct id and report those ids to conditionsRepository.
 */
package com.yandex.divpro.repository

import com.yandex.div.storage.DivDataRepository

suspend fun ScreensRepository.warmUpStorage() {
  storage.getAll()
}

suspend fun ScreensRepository.buttonWithoutActions(): List<ScreensRepository.Metadata> {
  val dbContains = storage.getAll().resultData
  // distinctBy keeps the first entry for each id, and entries without metadata are dropped, so the
  // result can be shorter than the id count.
  val activeScreensIds =
      dbContains
          .distinctBy { data: DivDataRepository.DivDataWithMeta -> data.id }
          .mapNotNull { data: DivDataRepository.DivDataWithMeta ->
            data.metadata?.let { metadata -> parser.parseMetadata(metadata) }
          }

  val activeWidgetScreenIds = activeScreensIds.map { screens -> screens.screenBase.id }
  conditionsRepository.onResponseReceived(activeWidgetScreenIds)
  return activeScreensIds
}
