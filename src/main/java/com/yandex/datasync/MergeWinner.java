package com.yandex.datasync;

/** Whose change is kept when a local and a remote change meet in a merge. */
public enum MergeWinner {
    MINE,
    THEIRS
}
