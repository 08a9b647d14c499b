/*
 * Carries one navigation's URL, title, referrer URL and numeric referrer policy as final fields
 * set once by the constructor, and prints them for debugging.
 */
package org.chromium.yandex.shared_space;

public final class NavigationData {
  public final String url;
  public final String title;
  public final String referrerUrl;
  public final int referrerPolicy;

  public NavigationData(String url, String title, String referrerUrl, int referrerPolicy) {
    this.url = url;
    this.title = title;
    this.referrerUrl = referrerUrl;
    this.referrerPolicy = referrerPolicy;
  }

  @Override
  public String toString() {
    // Null strings print as null inside the quotes.
    return "NavigationData{" +
        "url='" + url + '\'' +
        ", title='" + title + '\'' +
        ", referrerUrl='" + referrerUrl + '\'' +
        ", referrerPolicy=" + referrerPolicy +
        '}';
  }
}
