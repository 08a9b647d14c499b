// Stand-in for the e-book engine's on/off setting, kept in memory.
package org.zenvovel.config

class BooleanOption(var value: Boolean)
