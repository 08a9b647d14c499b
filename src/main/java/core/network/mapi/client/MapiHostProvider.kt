package core.network.mapi.client

/** Gives the scheme and host ("https://example.com") that document API requests go to. */
interface MapiHostProvider {
    val host: String
}
