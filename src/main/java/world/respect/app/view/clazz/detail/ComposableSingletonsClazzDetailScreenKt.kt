/*
 * Stores fixed composable lambdas for the class detail screen: plain labels, the teacher and
 * student section headings, and icons for adding teachers and students and for a more-options
 * menu. Each value is built once in a singleton object, so every read returns the same lambda
 * instance. Strings are looked up through stringResource when the lambda is composed, so they
 * follow the current locale.
 */
package world.respect.app.view.clazz.detail

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.stringResource

import world.respect.shared.generated.resources.Res
import world.respect.shared.generated.resources.add_student
import world.respect.shared.generated.resources.add_teacher
import world.respect.shared.generated.resources.description
import world.respect.shared.generated.resources.manage_enrollments
import world.respect.shared.generated.resources.more_options
import world.respect.shared.generated.resources.remove_from_class
import world.respect.shared.generated.resources.students
import world.respect.shared.generated.resources.teachers

object ComposableSingletonsClazzDetailScreenKt {

    @JvmField
    val descriptionText: @Composable () -> Unit = @Composable { Text(stringResource(Res.string.description)) }

    /**
     * The 24dp top padding sets each heading apart from the content above it.
     */
    @JvmField
    val teachersHeading: @Composable () -> Unit = @Composable { Text(text = stringResource(Res.string.teachers), modifier = Modifier.padding(top = 24.dp)) }

    @JvmField
    val addTeacherText: @Composable () -> Unit = @Composable { Text(stringResource(Res.string.add_teacher)) }

    /**
     * Modifier order matters: the size is fixed at 40dp first, then the 8dp padding is applied
     * inside it, leaving 40 - 2×8 = 24dp for the glyph. The content description reuses the
     * add_teacher string.
     */
    @JvmField
    val addTeacherIcon: @Composable () -> Unit = @Composable { Icon(imageVector = Icons.Filled.Add, contentDescription = stringResource(Res.string.add_teacher), modifier = Modifier.size(40.dp).padding(8.dp)) }

    @JvmField
    val studentsHeading: @Composable () -> Unit = @Composable { Text(text = stringResource(Res.string.students), modifier = Modifier.padding(top = 24.dp)) }

    @JvmField
    val addStudentText: @Composable () -> Unit = @Composable { Text(stringResource(Res.string.add_student)) }

    @JvmField
    val addStudentIcon: @Composable () -> Unit = @Composable { Icon(imageVector = Icons.Filled.Add, contentDescription = stringResource(Res.string.add_student), modifier = Modifier.size(40.dp).padding(8.dp)) }

    /**
     * No size modifier is given, so the Icon keeps its default size. Icons.Default points to the
     * same set as Icons.Filled.
     */
    @JvmField
    val moreOptionsIcon: @Composable () -> Unit = @Composable { Icon(imageVector = Icons.Default.MoreVert, contentDescription = stringResource(Res.string.more_options)) }

    @JvmField
    val removeFromClassText: @Composable () -> Unit = @Composable { Text(stringResource(Res.string.remove_from_class)) }

    @JvmField
    val manageEnrollmentsText: @Composable () -> Unit = @Composable { Text(stringResource(Res.string.manage_enrollments)) }
}
