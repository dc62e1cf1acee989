/*
 * Loads the invite named by the route once, at construction, and exposes it through uiState. The
 * click handlers never read the loaded invite. Each one builds a Signup route from a fixed role
 * and the route's invite URL, so they work even before a load succeeds, or when it fails.
 */
package world.respect.shared.viewmodel.manageuser.confirmation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import world.respect.datalayer.ProfileType
import world.respect.datalayer.RespectDataSource
import world.respect.datalayer.RespectInviteInfo
import world.respect.shared.navigation.Confirmation
import world.respect.shared.navigation.RespectRoute
import world.respect.shared.navigation.Signup

data class ConfirmationUiState(
    val inviteInfo: RespectInviteInfo? = null,
) {
    /**
     * False while inviteInfo is null, which covers both loading and a failed read.
     */
    fun isTeacherInvite(): Boolean = inviteInfo?.profileType == ProfileType.TEACHER
}

/**
 * Loads the invite and hands the sign-up route for the chosen role to [navigate].
 */
class ConfirmationViewModel(
    private val route: Confirmation,
    private val dataSource: RespectDataSource,
    private val navigate: (RespectRoute) -> Unit,
    scope: CoroutineScope,
) {
    private val _uiState = MutableStateFlow(ConfirmationUiState())

    val uiState: StateFlow<ConfirmationUiState> = _uiState.asStateFlow()

    init {
        scope.launch {
            // An invite that can't be read leaves inviteInfo null, as while loading.
            runCatching { dataSource.getInviteInfo(route.inviteUrl) }.onSuccess { inviteInfo ->
                _uiState.update { it.copy(inviteInfo = inviteInfo) }
            }
        }
    }

    fun onClickStudent() = navigate(Signup(ProfileType.STUDENT, route.inviteUrl))

    fun onClickParent() = navigate(Signup(ProfileType.PARENT, route.inviteUrl))

    /**
     * Next is the teacher path: it signs up as TEACHER whatever role the loaded invite has.
     */
    fun onClickNext() = navigate(Signup(ProfileType.TEACHER, route.inviteUrl))
}
