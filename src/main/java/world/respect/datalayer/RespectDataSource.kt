/*
 * Each getter reads the URL's text on the IO dispatcher and parses it into a JSON tree.
 * Link-valued fields in that tree are rewritten to absolute URLs, and the tree is then decoded
 * into the type asked for. The three getters differ only in that target type. The added-app set
 * lives only in this instance's memory, and App keeps one instance through remember.
 */
package world.respect.datalayer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.decodeFromJsonElement
import world.respect.lib.opds.model.OpdsFeed
import java.net.URI

/**
 * Reads app manifests, OPDS feeds and invites from a file: or http: URL, and keeps which apps were
 * added. Every link in a document is resolved against the URL of that document.
 */
class RespectDataSource {

    /**
     * Fields that the model classes don't declare are skipped rather than failing the decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Keyed by the manifest URL exactly as passed in, so two spellings of one URL count as two
     * apps.
     */
    private val addedApps = mutableSetOf<String>()

    suspend fun getAppManifest(url: String): RespectAppManifest = load(url)

    suspend fun getOpdsFeed(url: String): OpdsFeed = load(url)

    suspend fun getInviteInfo(url: String): RespectInviteInfo = load(url)

    fun isAdded(manifestUrl: String): Boolean = manifestUrl in addedApps

    fun addApp(manifestUrl: String) {
        addedApps += manifestUrl
    }

    /**
     * The reified T lets decodeFromJsonElement pick T's serializer. A bad URI, a failed read or a
     * decode error is thrown to the caller.
     */
    private suspend inline fun <reified T> load(url: String): T = withContext(Dispatchers.IO) {
        val uri = URI(url)
        json.decodeFromJsonElement(json.parseToJsonElement(uri.toURL().readText()).resolveLinks(uri))
    }

    /**
     * Recurses through objects and arrays, and replaces only a primitive value under a key in
     * LINK_KEYS, at any depth. Base file:/x/app/manifest.json turns "icon": "icon.png" into
     * file:/x/app/icon.png, while an absolute href stays as it is.
     */
    private fun JsonElement.resolveLinks(base: URI): JsonElement = when (this) {
        is JsonObject -> JsonObject(mapValues { (key, value) ->
            if (key in LINK_KEYS && value is JsonPrimitive) {
                JsonPrimitive(base.resolve(value.content).toString())
            } else {
                value.resolveLinks(base)
            }
        })
        is JsonArray -> JsonArray(map { it.resolveLinks(base) })
        else -> this
    }

    companion object {
        private val LINK_KEYS = setOf("href", "url", "icon", "learningUnits", "defaultLaunchUri")
    }
}
