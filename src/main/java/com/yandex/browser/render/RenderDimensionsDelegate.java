/*
 * Declares the RenderDimensionsDelegate type, an interface with no members of its own.
 */
package com.yandex.browser.render;

public interface RenderDimensionsDelegate {
}
