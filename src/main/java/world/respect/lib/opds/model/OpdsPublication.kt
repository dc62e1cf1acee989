/*
 * A feed entry: metadata with a language-keyed title and an optional identifier, plus optional
 * image links.
 */
package world.respect.lib.opds.model

import kotlinx.serialization.Serializable

@Serializable
data class OpdsPublication(
    val metadata: Metadata,
    val images: List<ReadiumLink>? = null,
) {
    @Serializable
    data class Metadata(val identifier: String? = null, val title: LangMap)
}
