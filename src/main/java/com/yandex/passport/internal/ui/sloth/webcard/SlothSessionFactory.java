/*
 * Declares an interface with no methods, so any class can implement it without adding members.
 */
package com.yandex.passport.internal.ui.sloth.webcard;

public interface SlothSessionFactory {
}
