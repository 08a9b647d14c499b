/*
 * Turns an integer class id into a cast on its argument. Ids 0, 2, 4 and 6 return the argument
 * only if it is the named history action or state type, and null otherwise. Ids 1 and 3 return it
 * unchanged. Id 5 and any other id pass it to SafeCastingFunction. The companion keeps one shared
 * instance for each id from 0 to 7.
 */
package com.yandex.smartcamera.multiplatform.history.arch

import com.yandex.smartcamera.search2.freeze.arch.SafeCastingFunction

public class CastingFunction(private val classId: Int) : (Any?) -> Any?  {
  public override fun invoke(a1: Any?): Any? {
    return when (classId) {
      0 -> a1 as? HistoryAction.Authorized
      1 -> a1
      2 -> a1 as? HistoryAction.RequestAuthorization
      3 -> a1
      4 -> a1 as? HistoryState.Authorized
      5 -> SafeCastingFunction(a1)
      6 -> a1 as? HistoryState.NonAuthorized
      else -> SafeCastingFunction(a1)
    }
  }

  public companion object {
    public val INSTANCE: CastingFunction = CastingFunction(0)

    public val INSTANCE1: CastingFunction = CastingFunction(1)

    public val INSTANCE2: CastingFunction = CastingFunction(2)

    public val INSTANCE3: CastingFunction = CastingFunction(3)

    public val INSTANCE4: CastingFunction = CastingFunction(4)

    public val INSTANCE5: CastingFunction = CastingFunction(5)

    public val INSTANCE6: CastingFunction = CastingFunction(6)

    /**
     * Id 7 has no branch of its own, so it falls into the else case.
     */
    public val INSTANCE7: CastingFunction = CastingFunction(7)
  }
}
