/*
 * Iterable over the list in parts, whose iteration depends on classId. With classId 0 each element
 * of parts must itself be Iterable, and iteration flattens them through CollectionUtils$1$1; any
 * other classId iterates parts directly. The brick constructor builds the classId 2 form, a list
 * of the non-null bricks in argument order.
 */
package com.yandex.android.websearch.util;

import com.yandex.android.websearch.net.ApiKeyBrick;
import com.yandex.android.websearch.net.AppVersionBrick;
import com.yandex.android.websearch.net.DeviceInfoBrick;
import com.yandex.android.websearch.net.IdentityBrick;
import com.yandex.android.websearch.net.InstallUpdateDateBrick;
import com.yandex.android.websearch.net.LocaleBrick;
import com.yandex.android.websearch.net.ParamLegoBrick;
import com.yandex.android.websearch.net.WifiAndCellParamBrick;

import java.util.ArrayList;
import java.util.Iterator;

public final class CollectionUtils$1 implements Iterable {
  public final int classId;
  public final ArrayList parts;

  public CollectionUtils$1(final ArrayList parts, final int classId) {
    this.classId = classId;
    this.parts = parts;
  }

  public CollectionUtils$1(final AppVersionBrick appVersionBrick,
      final DeviceInfoBrick deviceInfoBrick,
      final ApiKeyBrick apiKeyBrick,
      final WifiAndCellParamBrick wifiAndCellParamBrick,
      final IdentityBrick identityBrick,
      final LocaleBrick localeBrick,
      final InstallUpdateDateBrick installUpdateDateBrick) {
    // Capacity 8 covers the seven bricks; classId 2 makes iterator return the plain list iterator.
    this(new ArrayList(8), 2);
    addIfNonNull(appVersionBrick);
    addIfNonNull(deviceInfoBrick);
    addIfNonNull(apiKeyBrick);
    addIfNonNull(wifiAndCellParamBrick);
    addIfNonNull(identityBrick);
    addIfNonNull(localeBrick);
    addIfNonNull(installUpdateDateBrick);
  }

  /**
   * Skipping nulls keeps only present bricks in the list, in the order they were added.
   */
  public void addIfNonNull(final ParamLegoBrick brick) {
    if(brick != null) {
      parts.add(brick);
    }
  }

  @Override
  public final Iterator iterator() {
    // Only classId 0 flattens; every other value, including 2, falls through to parts.iterator().
    switch(classId) {
      case 0: {
        final Iterator metaIt = parts.iterator();
        return new CollectionUtils$1$1(metaIt);
      }
    }
    return parts.iterator();
  }
}
