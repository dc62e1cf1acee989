/*
 * UI tests that start App at the detail route of a local stub manifest and wait for it to render.
 * They then click items and check the route text that App shows for routes without a screen. That
 * text comes from the routes' data class toString, with stub URLs already made absolute, so the
 * expected strings use the same stub helper. The error case skips the UI and collects the view
 * model's state directly.
 */
package world.respect.app

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import world.respect.datalayer.DataErrorState
import world.respect.datalayer.DataLoadingState
import world.respect.datalayer.RespectDataSource
import world.respect.shared.navigation.AppsDetail
import world.respect.shared.viewmodel.apps.detail.AppsDetailViewModel
import java.io.File

class AppsDetailTest {

    @get:Rule
    val rule = createComposeRule()

    /**
     * Gives the file: URI of a stub relative to the working directory, so the tests must run from
     * the directory that holds stubs.
     */
    private fun stub(path: String) = File("stubs/app/$path").toURI().toString()

    private fun showApp() {
        rule.setContent { App(startRoute(arrayOf("app", stub("manifest.json")))) }
        // Waits up to ten seconds for Colours to render before any check is made.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Colours").fetchSemanticsNodes().isNotEmpty() }
    }

    /**
     * After the click, App replaces the screen with the route's text, so finding that text proves
     * which route navigate received.
     */
    private fun clickShows(text: String, route: String) {
        showApp()
        rule.onNodeWithText(text).performClick()
        rule.onNodeWithText(route).assertExists()
    }

    @Test
    fun showsTheAppAndItsLearningUnitsWithEachGroupsOwnItems() {
        showApp()
        listOf(
            "Basic Skills", "Numbers, letters and shapes for early learners",
            "Numbers", "Letters", "Counting", "Alphabet", "Shapes", "Colours",
        ).forEach { rule.onNodeWithText(it).assertExists() }
    }

    @Test
    fun tryLeadsToTheLaunchUrl() = clickShows("Try", "AppLaunch(launchUrl=${stub("index.html")})")

    @Test
    fun lessonHeaderLeadsToTheLessonListOfTheFeed() =
        clickShows("Lessons", "LessonList(opdsFeedUrl=${stub("units/feed.json")})")

    @Test
    fun navigationEntryLeadsToTheLessonListOfItsHref() =
        clickShows("Shapes", "LessonList(opdsFeedUrl=${stub("units/shapes/feed.json")})")

    /**
     * The feed URL is the manifest's learningUnits, and the identifier comes from the stub
     * publication's metadata.
     */
    @Test
    fun publicationLeadsToItsLessonDetail() = clickShows(
        "Counting", "LessonDetail(opdsFeedUrl=${stub("units/feed.json")}, publicationIdentifier=urn:lesson:counting)"
    )

    @Test
    fun addMakesTheAddButtonGoAway() {
        showApp()
        rule.onNodeWithText("Add").performClick()
        // isAdded turns true once the data source records the manifest URL, which removes Add. Try
        // still exists, showing the screen stayed.
        rule.onNodeWithText("Add").assertDoesNotExist()
        rule.onNodeWithText("Try").assertExists()
    }

    @Test
    fun unreadableManifestEndsInTheErrorState(): Unit = runBlocking {
        // Passing the runBlocking scope keeps the test running until the launched load ends. A
        // missing file makes the read throw, and the view model turns that into DataErrorState.
        val viewModel = AppsDetailViewModel(AppsDetail(stub("missing.json")), RespectDataSource(), {}, this)
        // Suspends until the state leaves loading, whatever state comes next.
        val state = viewModel.uiState.first { it.appDetail != DataLoadingState }
        assertTrue(state.appDetail is DataErrorState)
    }
}
