/*
 * Applies a batch of link updates through one of the update adapters of the DAO, chosen by
 * selector: 0 rewrites previous and next, 1 only previous, and anything else only next. The list
 * is cast unchecked, so its elements must match the entity type of the chosen adapter.
 */
package com.yandex.browser.session.tab.db

import androidx.sqlite.SQLiteConnection

@Suppress("UNCHECKED_CAST")
class TabLinkingUpdateAction(
  private val `this$0`: TabDao_Impl,
  private val `$entities`: ArrayList<Any>,
  private val `$id`: Int,
) : (SQLiteConnection) -> Unit {
  public override operator fun invoke(_connection: SQLiteConnection) {
    when (`$id`) {
      0 -> `this$0`.__updateAdapterOfTabLinkingAsTabEntity.handleMultiple(_connection,
          `$entities` as ArrayList<TabLinking>)
      1 -> `this$0`.__updateAdapterOfTabPreviousLinkingAsTabEntity.handleMultiple(_connection,
          `$entities` as ArrayList<TabPreviousLinking>)
      else -> `this$0`.__updateAdapterOfTabNextLinkingAsTabEntity.handleMultiple(_connection,
          `$entities` as ArrayList<TabNextLinking>)
    }
  }
}
