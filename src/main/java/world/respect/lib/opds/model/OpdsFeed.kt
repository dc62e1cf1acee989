/*
 * Serializable shape of an OPDS feed: top-level navigation links and publications, plus groups
 * that hold their own of each. Missing lists decode as empty.
 */
package world.respect.lib.opds.model

import kotlinx.serialization.Serializable

@Serializable
data class OpdsFeed(
    val navigation: List<ReadiumLink> = emptyList(),
    val publications: List<OpdsPublication> = emptyList(),
    val groups: List<OpdsGroup> = emptyList(),
)

@Serializable
data class OpdsGroup(
    val navigation: List<ReadiumLink> = emptyList(),
    val publications: List<OpdsPublication> = emptyList(),
)
