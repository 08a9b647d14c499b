/*
 * Lets tryUpdateIcons read, insert and update icon CRCs in any keyed table.
 */
package com.yandex.browser.dashboard.db.room;

public interface IconUpdateTableBridge {
   IconUpdateData iconData(String key);

   void insertWithIcon(long crc, String key);

   void updateIconCrc(long crc, String key);
}
