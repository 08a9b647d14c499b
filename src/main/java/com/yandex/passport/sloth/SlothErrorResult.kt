/*
 * A SlothResult carrying a list of errors, which may be empty.
 */
package com.yandex.passport.sloth

data class SlothErrorResult(val errors: List<SlothError>) : SlothResult
