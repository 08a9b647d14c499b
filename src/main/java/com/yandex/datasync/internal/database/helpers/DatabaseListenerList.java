/*
 * A named LinkedList of DatabaseListener that keeps insertion order for the helpers' creation
 * loops.
 */
package com.yandex.datasync.internal.database.helpers;

import com.yandex.datasync.internal.database.sql.DatabaseListener;

import java.util.LinkedList;

public final class DatabaseListenerList extends LinkedList<DatabaseListener> {
}
