/*
 * Declares no members. The bridge builds one each time it is created through create.
 */
package com.yandex.browser.passman;

public final class DialogsController {
}
