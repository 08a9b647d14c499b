/*
 * Marker interface with no members, implemented by PermissionManagerImpl.
 */
package ru.yandex.mt.permissions;

public interface PermissionManager {
}
