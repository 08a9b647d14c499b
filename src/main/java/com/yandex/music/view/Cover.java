package com.yandex.music.view;

/**
 * The cover of the current track: Cover$Real with an image url, or Cover$Stub with none.
 */
public abstract class Cover {
}
