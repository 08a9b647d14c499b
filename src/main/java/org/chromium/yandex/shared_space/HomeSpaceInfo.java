/*
 * Bundles a device's id, name, numeric type, pinned space strings and window number into one value
 * set by the constructor, with a readable toString.
 */
package org.chromium.yandex.shared_space;

import java.util.Arrays;

public final class HomeSpaceInfo {
  public final String deviceId;
  public final String deviceName;
  public final int deviceType;
  public final String[] pinnedSpaces;
  public final int windowNumber;

  public HomeSpaceInfo(String deviceId, String deviceName, int deviceType, String[] pinnedSpaces, int windowNumber) {
    this.deviceId = deviceId;
    this.deviceName = deviceName;
    this.deviceType = deviceType;
    // Keeps the caller's array itself, not a copy, so later changes to its elements show here.
    this.pinnedSpaces = pinnedSpaces;
    this.windowNumber = windowNumber;
  }

  @Override
  public String toString() {
    return "HomeSpaceInfo{" +
        "deviceId='" + deviceId + '\'' +
        ", deviceName='" + deviceName + '\'' +
        ", deviceType=" + deviceType +
        ", pinnedSpaces=" + Arrays.toString(pinnedSpaces) +
        ", windowNumber=" + windowNumber +
        '}';
  }
}
