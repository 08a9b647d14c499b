/*
 * Wraps a row's stored icon CRC, which may be null. relate reports whether a given Long is at
 * least that CRC.
 */
package com.yandex.browser.dashboard.db.room;

import com.yandex.experiments.filter.grammar.terminal.relation.Relation;

public final class IconUpdateData implements Relation {
   public final Long crc;

   public IconUpdateData(Long crc) {
      this.crc = crc;
   }

   @Override
   public boolean relate(Object obj) {
      long otherValue = ((Long) obj).longValue();
      return otherValue >= this.crc;
   }
}
