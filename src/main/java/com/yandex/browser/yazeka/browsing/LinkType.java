/*
 * Three link categories; LinkTypeProvider starts at EXTERNAL and exposes the current one.
 */
package com.yandex.browser.yazeka.browsing;

public enum LinkType {
    EXTERNAL, INTERNAL, CHAT
}
