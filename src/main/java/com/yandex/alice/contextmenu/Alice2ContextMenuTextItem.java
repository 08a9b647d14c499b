package com.yandex.alice.contextmenu;

public interface Alice2ContextMenuTextItem extends Alice2ContextMenuItem {
  /**
   * String resource identifier of the label. It is always an int, unlike the nullable style and
   * icon.
   */
  int getTitle();

  /**
   * Return resource identifier of style with text appearance parameters.
   */
  default Integer getTextStyle() {
    return null;
  }

  /**
   * Resource identifier of icon drawable
   */
  default Integer getIcon() {
    return null;
  }
}
