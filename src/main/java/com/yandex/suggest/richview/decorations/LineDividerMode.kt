/*
 * Where onDrawOver draws lines: nowhere, within a group, or between groups.
 */
package com.yandex.suggest.richview.decorations

enum class LineDividerMode {
  NONE,
  IN_GROUP,
  AFTER_GROUP
}
