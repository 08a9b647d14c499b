/*
 * Converts a TabEntity into a TabDomainModel by carrying over only its tabController, and can be
 * passed as a plain function.
 */
package com.yandex.chatlist.data.usecase

import com.yandex.chatlist.data.models.entity.TabEntity
import com.yandex.yazeka.chatlist.api.domain.model.TabDomainModel

object TabEntityToDomainModelMapper : (TabEntity) -> TabDomainModel {
    override fun invoke(entity: TabEntity): TabDomainModel = TabDomainModel(
        tabController = entity.tabController,
    )
}
