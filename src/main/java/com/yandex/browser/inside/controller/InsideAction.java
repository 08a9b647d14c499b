/*
 * An InsideEvent that also carries an integer action id.
 */
package com.yandex.browser.inside.controller;

public interface InsideAction extends InsideEvent {

    int getActionId();

}
