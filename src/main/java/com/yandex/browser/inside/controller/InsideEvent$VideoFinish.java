/*
 * Abstract action base with no members of its own, so instances exist only through subclasses.
 */
package com.yandex.browser.inside.controller;

public abstract class InsideEvent$VideoFinish implements InsideAction {}
