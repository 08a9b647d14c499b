package com.yandex.smartcam.screen.gallery.promo

/**
 * The gallery promo sheet's way back to the controller that showed it: value holds that
 * GalleryPromoController, which the sheet reads for its clicks, flows and show/hide reports.
 */
class GalleryPromoCallback(@JvmField var value: Any?)
