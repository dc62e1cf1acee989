/*
 * Renders the detail page for one app from an AppsDetailViewModel. The first AppsDetailScreen
 * collects the view model's uiState flow and passes it, along with method references for each
 * click, to the stateless overload. That overload lays out a single vertical LazyColumn: a header
 * built from the loaded manifest, the Try/Add buttons, a screenshot strip, a clickable lessons
 * header, and a horizontal strip of navigation links and publications. NavigationList and
 * PublicationList each draw one 100dp tile and hand the tapped item back through their callback,
 * so no click is handled in this file itself.
 */
package world.respect.app.view.apps.detail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import world.respect.app.app.RespectAsyncImage
import world.respect.datalayer.DataReadyState
import world.respect.lib.opds.model.OpdsPublication
import world.respect.lib.opds.model.ReadiumLink
import world.respect.shared.generated.resources.Res
import world.respect.shared.generated.resources.add_app
import world.respect.shared.generated.resources.lessons
import world.respect.shared.generated.resources.try_app
import world.respect.shared.viewmodel.app.appstate.getTitle
import world.respect.shared.viewmodel.apps.detail.AppsDetailUiState
import world.respect.shared.viewmodel.apps.detail.AppsDetailViewModel

/**
 * collectAsState turns the view model's state flow into Compose state, so every new
 * AppsDetailUiState it emits recomposes the stateless screen below with the latest value.
 */
@Composable
fun AppsDetailScreen(viewModel: AppsDetailViewModel){
    val uiState by viewModel.uiState.collectAsState()

    AppsDetailScreen(
        uiState = uiState,
        onClickLessonList = viewModel::onClickLessonList,
        onClickPublication = viewModel::onClickPublication,
        onClickNavigation = viewModel::onClickNavigation,
        onClickTry = viewModel::onClickTry,
        onClickAdd = viewModel::onClickAdd
    )
}

/**
 * Takes all data through uiState and all actions through lambdas, so it can be driven with a fixed
 * state and stub callbacks without a view model.
 */
@Composable
fun AppsDetailScreen(
    uiState: AppsDetailUiState,
    onClickLessonList: () -> Unit,
    onClickPublication: (OpdsPublication) -> Unit,
    onClickNavigation: (ReadiumLink) -> Unit,
    onClickTry: () -> Unit,
    onClickAdd: () -> Unit,
){
    val appDetail = uiState.appDetail
    // The manifest is only read when appDetail is a DataReadyState; in any other state it is null,
    // so the name and description below fall back to empty text through orEmpty and the screenshot
    // list is treated as empty.
    val manifest = (appDetail as? DataReadyState)?.data

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Each item gets a fixed string key, so the LazyColumn keeps item identity across
        // recompositions as the state changes.
        item(key = "app_detail") {
            ListItem(
                headlineContent = {
                    Text(manifest?.name?.getTitle().orEmpty())
                },
                modifier = Modifier.fillMaxWidth(),
                supportingContent = {
                    Text(
                        text = manifest?.description?.getTitle().orEmpty(),
                        maxLines = 1,
                    )
                },
                leadingContent = {
                    RespectAsyncImage(
                        model = uiState.appIcon,
                        contentDescription = "",
                        contentScale = ContentScale.Fit,
                        modifier = Modifier.size(80.dp)
                    )

                }
            )
        }

        // Both buttons use weight(1f), so with two buttons they split the row evenly, and when the
        // Add button is hidden the Try button takes the whole width.
        item ( key = "buttons_row" ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Button(
                    onClick = onClickTry,
                    modifier = Modifier.weight(1f)
                ) {
                    Text(stringResource(Res.string.try_app))
                }

                // Add is shown only when the app is not yet added and showAddRemoveButton is true;
                // for example isAdded = false with showAddRemoveButton = false still hides it.
                if (!uiState.isAdded && uiState.showAddRemoveButton) {
                    OutlinedButton(
                        onClick = onClickAdd,
                        modifier = Modifier.weight(1f)
                    ) {
                        Text(stringResource(Res.string.add_app))
                    }
                }
            }

        }

        item ( key = "screenshot" ) {
            // A null manifest or a null screenshots list both end up as an empty list, and then
            // this item emits no content.
            val screenshotList = manifest?.screenshots ?: listOf()
            if (screenshotList.isNotEmpty()){
                LazyRow(
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    contentPadding = PaddingValues(horizontal = 4.dp)
                ) {
                    // Keys are the screenshot urls, and keys must be unique within a lazy list, so
                    // each url is expected to appear at most once in the manifest.
                    items(
                        count = screenshotList.size,
                        key = { screenshotList[it].url }
                    ) { index ->
                        RespectAsyncImage(
                            model = screenshotList[index].url,
                            contentDescription = "",
                            contentScale = ContentScale.Crop,
                            modifier = Modifier
                                .width(200.dp)
                                .aspectRatio(16f / 9f)
                                .clip(RoundedCornerShape(12.dp))
                        )
                    }
                }
            }
        }

        item ( key = "lesson_header" ) {
            ListItem(
                headlineContent = {
                    Text(stringResource(Res.string.lessons))
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onClickLessonList),
                trailingContent = {
                }
            )
        }

        item(key = "learning_unit_list") {
            // This single LazyRow holds four kinds of tiles in a fixed order: top-level
            // navigation, top-level publications, then each group's navigation followed by that
            // group's publications.
            LazyRow(
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ){
                // All items added to this row share one key space, so the same href or publication
                // identifier appearing twice anywhere in navigation, publications or any group
                // would produce duplicate keys.
                items(
                    count = uiState.navigation.size,
                    key = { uiState.navigation[it].href },
                ){
                    NavigationList(
                        navigation = uiState.navigation[it],
                        onClickNavigation = onClickNavigation
                    )
                }

                items(
                    count = uiState.publications.size,
                    key = { uiState.publications[it].metadata.identifier.toString() },
                ){
                    PublicationList(
                        publication = uiState.publications[it],
                        onClickPublication = onClickPublication
                    )
                }
                // Each group adds its own navigation links and publications after the items above.
                uiState.group.forEach { group ->
                    items(
                        count = group.navigation.size,
                        key = { group.navigation[it].href },
                    ){
                        NavigationList(
                            navigation = group.navigation[it],
                            onClickNavigation = onClickNavigation
                        )
                    }

                    // The lambda parameter is named index here, unlike the implicit it used for
                    // the top-level lists, but it is used the same way: to index into this group's
                    // publications.
                    items(
                        count = group.publications.size,
                        key = { group.publications[it].metadata.identifier.toString() },
                    ){ index ->
                        PublicationList(
                            publication = group.publications[index],
                            onClickPublication = onClickPublication
                        )
                    }
                }

            }
        }
    }
}

/**
 * Draws one navigation link as a 100dp-wide column of icon and title; tapping anywhere in the
 * column passes this same ReadiumLink to onClickNavigation.
 */
@Composable
fun NavigationList(
    navigation: ReadiumLink,
    onClickNavigation: (ReadiumLink) -> Unit
) {

    Column(
        modifier = Modifier.width(100.dp).clickable {
            onClickNavigation(navigation)
        },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        RespectAsyncImage(
            model = navigation.alternate?.firstOrNull { it.rel?.contains("icon") == true }?.href,
            contentDescription = "",
            contentScale = ContentScale.Fit,
            modifier = Modifier.size(90.dp)
                .clip(RoundedCornerShape(8.dp))
        )
        // Leaves a 4dp gap between the 90dp image and the title below it.
        Spacer(Modifier.height(4.dp))
        Text(
            navigation.title.toString(),
            textAlign = TextAlign.Center,
            maxLines = 3
        )
    }
}

/**
 * Draws one publication as a 100dp-wide tile and passes the whole OpdsPublication to
 * onClickPublication when the column is tapped.
 */
@Composable
fun PublicationList(
    publication: OpdsPublication,
    onClickPublication: (OpdsPublication) -> Unit
) {
    Column(
        modifier = Modifier.width(100.dp).clickable {
            onClickPublication(publication)
        },
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        RespectAsyncImage(
            model = publication.images?.firstOrNull()?.href,
            contentDescription = "",
            contentScale = ContentScale.Fit,
            modifier = Modifier.size(90.dp)
                .clip(RoundedCornerShape(8.dp))
        )
        Spacer(Modifier.height(4.dp))
        // The publication title is limited to one line, unlike navigation titles, which may use
        // three.
        Text(
            text = publication.metadata.title.getTitle(),
            maxLines = 1
        )
    }
}
