/*
 * Application component type that adds no members beyond those of MainApplicationComponent.
 */
package com.yandex.browser;

public interface YazekaAppMainApplicationComponent extends MainApplicationComponent {
}
