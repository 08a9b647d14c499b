/*
 * Declares an empty final class that has no fields, constructors or methods.
 */
package com.yandex.attachments.imageviewer.dagger;

public final class DaggerUiComponent$UiComponentImpl {
}
