// Stand-in for the e-book engine's sharing settings, kept in memory.
package org.zenvovel.options

import android.content.Context
import org.zenvovel.config.BooleanOption

class SocialOptions(context: Context) {
    @JvmField val EnableGoodreadsLink = BooleanOption(true)
    @JvmField val EnableTwitterLink = BooleanOption(true)
    @JvmField val CoverInTweet = BooleanOption(true)
}
