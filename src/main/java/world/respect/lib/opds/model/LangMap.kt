package world.respect.lib.opds.model

/**
 * A text in one or more languages, keyed by language code.
 */
typealias LangMap = Map<String, String>
