/*
 * Abstract IOException base type that declares no members of its own.
 */
package com.yandex.browser.lib.net;

import java.io.IOException;

public abstract class UrlLoader$UrlLoaderException extends IOException {
}
