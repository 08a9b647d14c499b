/*
 * Marker interface with no members, implemented by OknyxLogo$Mediator.
 */
package com.yandex.quark.oknyx;

public interface OknyxLogo {
}
