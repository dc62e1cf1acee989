package world.respect.shared.viewmodel.app.appstate

import world.respect.lib.opds.model.LangMap
import java.util.Locale

/**
 * The text in the current language, else the first one given.
 */
fun LangMap.getTitle(): String = this[Locale.getDefault().language] ?: values.firstOrNull() ?: ""
