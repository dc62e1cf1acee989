/*
 * Each string key maps to a StringResource that reads one record of a single .cvr file by byte
 * offset and size. Screens look the strings up through the extension properties on Res.string.
 */
@file:OptIn(InternalResourceApi::class)

package world.respect.shared.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * String resources in the shape that Compose's Gradle plugin generates, written by hand as this build
 * has no Gradle: each string is one record at a byte offset and size in strings.commonMain.cvr.
 */
object Res {
    /**
     * An empty holder object: the keys are extension properties declared on it below.
     */
    object string
}

/**
 * The empty qualifier set makes this single item apply whatever the locale or theme. The offset
 * and size must match the record's place in the .cvr file exactly, or the wrong bytes are read.
 */
private fun commonMainString(key: String, offset: Long, size: Long) = StringResource(
    "string:$key", key, setOf(
        ResourceItem(
            setOf(), "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
            offset, size,
        )
    )
)

/**
 * Each offset is the previous offset plus its size plus one: 0 + 19 + 1 = 20 for add_student, and
 * 20 + 35 + 1 = 56 for add_teacher. A change to one record's length shifts every offset after it.
 */
val Res.string.add_app: StringResource get() = commonMainString("add_app", 0, 19)
val Res.string.add_student: StringResource get() = commonMainString("add_student", 20, 35)
val Res.string.add_teacher: StringResource get() = commonMainString("add_teacher", 56, 35)
val Res.string.description: StringResource get() = commonMainString("description", 92, 35)
val Res.string.invitation_for: StringResource get() = commonMainString("invitation_for", 128, 42)
val Res.string.lessons: StringResource get() = commonMainString("lessons", 171, 27)
val Res.string.manage_enrollments: StringResource get() = commonMainString("manage_enrollments", 199, 50)
val Res.string.more_options: StringResource get() = commonMainString("more_options", 250, 36)
val Res.string.next: StringResource get() = commonMainString("next", 287, 20)
val Res.string.parent: StringResource get() = commonMainString("parent", 308, 22)
val Res.string.remove_from_class: StringResource get() = commonMainString("remove_from_class", 331, 49)
val Res.string.student: StringResource get() = commonMainString("student", 381, 27)
val Res.string.students: StringResource get() = commonMainString("students", 409, 28)
val Res.string.teachers: StringResource get() = commonMainString("teachers", 438, 28)
val Res.string.try_app: StringResource get() = commonMainString("try_app", 467, 19)
