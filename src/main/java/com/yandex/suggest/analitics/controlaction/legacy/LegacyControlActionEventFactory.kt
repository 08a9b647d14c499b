/*
 * Open implementation of the control action event factory interface, with no members.
 */
package com.yandex.suggest.analitics.controlaction.legacy

import com.yandex.suggest.analitics.controlaction.base.ControlActionEventFactory

open class LegacyControlActionEventFactory : ControlActionEventFactory {
}
