/*
 * Holds an owner object and an integer selector, both fixed at construction.
 */
package com.yandex.browser.tabs.tablist;

public final class TabListModelObserver {
   public final int classId;

   public final Object field;

   public TabListModelObserver(Object var1, int var2) {
      this.classId = var2;
      this.field = var1;

   }
}
