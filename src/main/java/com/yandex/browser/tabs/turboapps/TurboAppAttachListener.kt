/*
 * Keeps a reference to the turbo app tab controller, which creates it in its constructor and
 * registers it with the tab lifecycle's attach/detach listeners.
 */
package com.yandex.browser.tabs.turboapps

class TurboAppAttachListener(@JvmField val owner: TurboAppTabController)
