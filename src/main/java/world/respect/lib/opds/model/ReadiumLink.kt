/*
 * A link with a required href; alternate nests more links of the same shape.
 */
package world.respect.lib.opds.model

import kotlinx.serialization.Serializable

@Serializable
data class ReadiumLink(
    val href: String,
    val title: String? = null,
    val rel: String? = null,
    val alternate: List<ReadiumLink>? = null,
)
