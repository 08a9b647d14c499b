package yads

/** The rate-us popup's timing: when the last popup was shown (elapsed realtime, ms). */
class RateUsPopupControllerHelper {
    var lastPopupShownTime: Long = 0L
}
