/*
 * Marker interface with no members for control action event factories.
 */
package com.yandex.suggest.analitics.controlaction.base

interface ControlActionEventFactory {
}
