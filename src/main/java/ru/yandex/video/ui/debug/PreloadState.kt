package ru.yandex.video.ui.debug

/**
 * The preload state of one player engine, as the list debug overlay shows it (by its text form,
 * beside the engine index). Its kinds are in no file: the callers only pass it on.
 */
interface PreloadState
