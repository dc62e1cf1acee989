/*
 * A coroutine started at construction fetches the manifest and publishes it. It then fetches the
 * learning-units feed that the manifest names and publishes that feed's navigation, publications
 * and groups. The screen reads uiState. Most click handlers read the loaded manifest back out of
 * that state to build the route they hand to navigate, so they do nothing until it is ready. Added
 * status lives in the shared data source.
 */
package world.respect.shared.viewmodel.apps.detail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import world.respect.datalayer.DataErrorState
import world.respect.datalayer.DataLoadState
import world.respect.datalayer.DataLoadingState
import world.respect.datalayer.DataReadyState
import world.respect.datalayer.RespectAppManifest
import world.respect.datalayer.RespectDataSource
import world.respect.lib.opds.model.OpdsGroup
import world.respect.lib.opds.model.OpdsPublication
import world.respect.lib.opds.model.ReadiumLink
import world.respect.shared.navigation.AppLaunch
import world.respect.shared.navigation.AppsDetail
import world.respect.shared.navigation.LessonDetail
import world.respect.shared.navigation.LessonList
import world.respect.shared.navigation.RespectRoute

/**
 * The defaults describe loading: no manifest, empty feed lists, and the add/remove button hidden
 * until the manifest arrives.
 */
data class AppsDetailUiState(
    val appDetail: DataLoadState<RespectAppManifest> = DataLoadingState,
    val appIcon: String? = null,
    val navigation: List<ReadiumLink> = emptyList(),
    val publications: List<OpdsPublication> = emptyList(),
    val group: List<OpdsGroup> = emptyList(),
    val isAdded: Boolean = false,
    val showAddRemoveButton: Boolean = false,
)

/**
 * Loads the app's manifest, then its feed of learning units, and hands each click's route to
 * [navigate].
 */
class AppsDetailViewModel(
    private val route: AppsDetail,
    private val dataSource: RespectDataSource,
    private val navigate: (RespectRoute) -> Unit,
    scope: CoroutineScope,
) {
    private val _uiState = MutableStateFlow(AppsDetailUiState())

    val uiState: StateFlow<AppsDetailUiState> = _uiState.asStateFlow()

    /**
     * Null unless appDetail is ready. The handlers that need manifest fields rely on this to
     * ignore clicks before the load ends or after it fails.
     */
    private val manifest: RespectAppManifest?
        get() = (uiState.value.appDetail as? DataReadyState)?.data

    init {
        // Runs in the caller's scope, so cancelling that scope cancels the load.
        scope.launch {
            try {
                val manifest = dataSource.getAppManifest(route.manifestUrl)
                _uiState.update {
                    it.copy(
                        appDetail = DataReadyState(manifest),
                        appIcon = manifest.icon,
                        isAdded = dataSource.isAdded(route.manifestUrl),
                        showAddRemoveButton = true,
                    )
                }
                // The feed is fetched only after the manifest is published, so the app details can
                // show before the units arrive. The data source has already made this URL absolute
                // against the manifest URL.
                val feed = dataSource.getOpdsFeed(manifest.learningUnits)
                _uiState.update {
                    it.copy(navigation = feed.navigation, publications = feed.publications, group = feed.groups)
                }
            } catch (e: Exception) {
                // A failure in either fetch lands here. If the feed fails, the ready manifest is
                // replaced by the error state, and the details already shown drop out of
                // appDetail.
                _uiState.update { it.copy(appDetail = DataErrorState(e)) }
            }
        }
    }

    fun onClickTry() {
        manifest?.let { navigate(AppLaunch(it.defaultLaunchUri)) }
    }

    fun onClickLessonList() {
        manifest?.let { navigate(LessonList(it.learningUnits)) }
    }

    /**
     * Needs no manifest: the data source has already resolved the href to an absolute URL, so it
     * serves as the route on its own.
     */
    fun onClickNavigation(link: ReadiumLink) {
        navigate(LessonList(link.href))
    }

    fun onClickPublication(publication: OpdsPublication) {
        // The detail is keyed by the top-level feed URL plus the publication's identifier, which
        // is null when the feed gives none.
        manifest?.let { navigate(LessonDetail(it.learningUnits, publication.metadata.identifier)) }
    }

    fun onClickAdd() {
        dataSource.addApp(route.manifestUrl)
        // Re-reads the flag from the data source so it mirrors the shared set. A second add leaves
        // a single entry.
        _uiState.update { it.copy(isAdded = dataSource.isAdded(route.manifestUrl)) }
    }
}
