package ru.yandex.mt.image_recognizer;

/**
 * The image recognizer's RGB image factory. The translate components create it once and hand it
 * to the recognizer builder and the realtime benchmark policy; the recognizer passes it on to its
 * worker task. No file calls a member of it.
 */
public final class RGBImageFactory {
}
