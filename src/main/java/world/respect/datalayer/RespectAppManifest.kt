package world.respect.datalayer

import kotlinx.serialization.Serializable
import world.respect.lib.opds.model.LangMap

/**
 * An app as the catalogue describes it. [learningUnits] is the URL of the app's OPDS feed of learning
 * units, [defaultLaunchUri] the URL that the app starts at.
 */
@Serializable
data class RespectAppManifest(
    val name: LangMap,
    val description: LangMap? = null,
    val icon: String? = null,
    val screenshots: List<Screenshot>? = null,
    val learningUnits: String,
    val defaultLaunchUri: String,
) {
    /**
     * url is one of the data source's link keys, so a relative screenshot path arrives resolved
     * against the manifest URL.
     */
    @Serializable
    data class Screenshot(val url: String)
}
