/*
 * Wraps a host string as a value whose equality and hash code are those of the string, so it can
 * key the bundle's per-host data map.
 */
package com.yandex.browser.dashboard.dashboardservice.common.url;

public final class UnifiedHost {

  public final String host;

  public UnifiedHost(String host) {
    this.host = host;
  }

  @Override
  public boolean equals(Object obj) {
    return this == obj || ((obj instanceof UnifiedHost) && this.host.equals(((UnifiedHost) obj).host));
  }

  @Override
  public int hashCode() {
    return this.host.hashCode();
  }

  @Override
  public String toString() {
    return "UnifiedHost(host=" + this.host + ")";
  }
}
