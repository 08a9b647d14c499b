package ru.yandex.common.abt

/**
 * The debug helper AbtControllerImpl creates and ExperimentsManager reads (the first commit names
 * it by a merged name that no file holds). No file calls a member of it.
 */
class AbtDebugHelper
