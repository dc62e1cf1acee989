package world.respect.app

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import world.respect.app.view.apps.detail.AppsDetailScreen
import world.respect.app.view.manageuser.confirmation.ConfirmationScreen
import world.respect.datalayer.RespectDataSource
import world.respect.shared.navigation.AppsDetail
import world.respect.shared.navigation.Confirmation
import world.respect.shared.navigation.RespectRoute
import world.respect.shared.viewmodel.apps.detail.AppsDetailViewModel
import world.respect.shared.viewmodel.manageuser.confirmation.ConfirmationViewModel

fun main(args: Array<String>) {
    // The route is parsed before application starts, so bad arguments throw before any window
    // opens. With "app" or "invite" but no URL, args[1] throws an index exception, not the usage
    // message.
    val startRoute = startRoute(args)
    application {
        Window(onCloseRequest = ::exitApplication) {
            MaterialTheme {
                App(startRoute)
            }
        }
    }
}

/**
 * `app <manifest URL>` starts at the app detail screen, `invite <invite URL>` at the invite
 * confirmation.
 */
fun startRoute(args: Array<String>): RespectRoute = when (args.getOrNull(0)) {
    "app" -> AppsDetail(args[1])
    "invite" -> Confirmation(args[1])
    else -> throw IllegalArgumentException("Usage: app <manifest URL> | invite <invite URL>")
}

/**
 * Shows the screen for the current route, with its view model, and goes to each route that a view
 * model hands on.
 */
@Composable
fun App(startRoute: RespectRoute) {
    // One data source for the whole run, so the set of added apps is shared by every screen's view
    // model.
    val dataSource = remember { RespectDataSource() }
    val scope = rememberCoroutineScope()
    var route by remember { mutableStateOf(startRoute) }
    // There is no back stack: a new route replaces the old one, and the old screen's view model is
    // dropped with it.
    val navigate: (RespectRoute) -> Unit = { route = it }

    // remember(current) makes a new view model only when the route value changes.
    when (val current = route) {
        is AppsDetail -> AppsDetailScreen(
            remember(current) { AppsDetailViewModel(current, dataSource, navigate, scope) }
        )
        is Confirmation -> ConfirmationScreen(
            remember(current) { ConfirmationViewModel(current, dataSource, navigate, scope) }
        )
        // The screens of the other routes are not part of this project: the route is shown instead.
        else -> Text(current.toString())
    }
}
