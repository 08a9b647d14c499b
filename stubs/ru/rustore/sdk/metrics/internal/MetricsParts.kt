// Stand-ins for the app store metrics SDK's wiring parts that the first commit names by merged names
// (SwitchSupplier, SwitchFunction, AbbrItemViewHolderFactory): the stand-in reads nothing from them.
package ru.rustore.sdk.metrics.internal

/** The session's supplier (merged SwitchSupplier kind 10). */
class MetricsSupplier

/** The logger chain's function (merged SwitchFunction kind 10). */
class MetricsFunction

/** The factory handed to the database and to the logger chain (merged AbbrItemViewHolderFactory). */
class MetricsFactory
