/*
 * Renders the invitation confirmation step for managing users. The view-model overload collects
 * the view model's UI state and passes it, with the view model's click handlers, to a stateless
 * overload. That overload shows the invite's class name and class GUID, then the role actions.
 * Invites that are not teacher invites offer Student and Parent buttons, while teacher invites
 * show only a Next button.
 */
package world.respect.app.view.manageuser.confirmation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import world.respect.app.components.defaultItemPadding
import world.respect.app.components.defaultScreenPadding
import world.respect.shared.generated.resources.Res
import world.respect.shared.generated.resources.invitation_for
import world.respect.shared.generated.resources.next
import world.respect.shared.generated.resources.parent
import world.respect.shared.generated.resources.student
import world.respect.shared.viewmodel.manageuser.confirmation.ConfirmationUiState
import world.respect.shared.viewmodel.manageuser.confirmation.ConfirmationViewModel
import androidx.compose.runtime.collectAsState

@Composable
fun ConfirmationScreen(
    viewModel: ConfirmationViewModel,
){
    // collectAsState recomposes this function each time the view model emits a new state, so the
    // stateless screen always draws the latest value.
    val uiState by viewModel.uiState.collectAsState()
    // remember(viewModel) keeps the same function references across recompositions, so the
    // callbacks stay stable. New references are created only when a different view model instance
    // is passed in.
    ConfirmationScreen(
        uiState = uiState,
        onClickStudent = remember(viewModel) { viewModel::onClickStudent },
        onClickParent = remember(viewModel) { viewModel::onClickParent },
        onClickNext = remember(viewModel) { viewModel::onClickNext },
    )
}

/**
 * Takes the state and callbacks directly and holds no reference to the view model. The caller
 * decides what each click does.
 */
@Composable
fun ConfirmationScreen(
    uiState: ConfirmationUiState,
    onClickStudent: () -> Unit,
    onClickParent: () -> Unit,
    onClickNext: () -> Unit,

) {


    Column(
        modifier = Modifier
            .fillMaxSize()
            .defaultScreenPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier.defaultItemPadding(),
            text = stringResource(Res.string.invitation_for),
        )

        // While inviteInfo is null, both the headline and supporting lines show empty strings
        // instead of hiding the list item.
        ListItem(
            headlineContent = { Text(uiState.inviteInfo?.className ?: "") },
            supportingContent = {
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text(uiState.inviteInfo?.classGuid ?: "")
                }
            }
        )

        Spacer(Modifier.height(16.dp))

        // This condition and the one below are exact opposites, so a given state shows either the
        // Student and Parent choices or the Next button, never both.
        if (!uiState.isTeacherInvite()) {
            OutlinedButton(
                onClick = onClickStudent,
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultItemPadding(),
                content = { Text(stringResource(Res.string.student)) }
            )

            OutlinedButton(
                onClick = onClickParent,
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultItemPadding(),
                content = { Text(stringResource(Res.string.parent)) }
            )
        }

        if (uiState.isTeacherInvite()) {
            Button(
                onClick = onClickNext,
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultItemPadding(),
                content = { Text(stringResource(Res.string.next)) }
            )
        }
    }
}
