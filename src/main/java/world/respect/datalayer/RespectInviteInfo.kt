package world.respect.datalayer

import kotlinx.serialization.Serializable

/**
 * Enum constants are decoded by name, so the JSON must say exactly STUDENT, PARENT or TEACHER.
 */
enum class ProfileType { STUDENT, PARENT, TEACHER }

/**
 * An invite to join a class, as the invite server gives it. [profileType] is the role it invites to.
 */
@Serializable
data class RespectInviteInfo(
    val className: String,
    val classGuid: String,
    val profileType: ProfileType,
)
