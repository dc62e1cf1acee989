package world.respect.shared.navigation

import world.respect.datalayer.ProfileType

/**
 * The screens that view models navigate to, with the values each needs.
 */
sealed interface RespectRoute

/**
 * Data classes, so toString gives text like AppsDetail(manifestUrl=…). App shows that text for
 * routes without a screen, and the tests match it.
 */
data class AppsDetail(val manifestUrl: String) : RespectRoute

data class AppLaunch(val launchUrl: String) : RespectRoute

data class LessonList(val opdsFeedUrl: String) : RespectRoute

/**
 * The identifier is nullable because OPDS publication metadata may lack one.
 */
data class LessonDetail(val opdsFeedUrl: String, val publicationIdentifier: String?) : RespectRoute

data class Confirmation(val inviteUrl: String) : RespectRoute

data class Signup(val profileType: ProfileType, val inviteUrl: String) : RespectRoute
