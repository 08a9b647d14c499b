package com.yandex.attachments.common.ui.stickerspanel

import com.yandex.browser.personalinfo.list.InfoListAdapter
import com.yandex.images.ImageManagerImpl

import dagger.internal.Factory
import dagger.internal.InstanceFactory

// Provides StickersPanelBrick's grid adapter (moved unchanged from UiModule_ProvideActivityFactory
// kind 6). The stickers adapter's own class is in no file yet: InfoListAdapter stands for it.
class StickersAdapter_Factory(@JvmField val imageManagerProvider: InstanceFactory<*>) : Factory<Any?> {

  override fun `get`(): Any? = InfoListAdapter(imageManagerProvider.get() as ImageManagerImpl)
}
