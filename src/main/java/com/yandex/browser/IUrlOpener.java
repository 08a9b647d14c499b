/*
 * Empty marker interface; implementing it adds no methods to a class.
 */
package com.yandex.browser;

public interface IUrlOpener {
}
