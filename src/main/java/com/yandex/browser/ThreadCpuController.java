/*
 * Declares a final class with no fields or methods of its own.
 */
package com.yandex.browser;

public final class ThreadCpuController {
}
