/*
 * Marker interface with no members; the dispatcher methods accept any implementer as an event.
 */
package com.yandex.browser.inside.controller;

public interface InsideEvent {

}
