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

/**
 * Each lambda captures no state, so one shared instance per field can be reused across
 * recompositions instead of a new lambda being allocated on each call.
 */
object ComposableSingletonsClazzDetailScreenKt {

    @JvmField
    val lambda683135312: @Composable () -> Unit = @Composable { Text(stringResource(Res.string.description)) }

    /**
     * The 24dp top padding sits above the heading text itself, separating this section from
     * whatever is placed before it.
     */
    @JvmField
    val lambda70968584: @Composable () -> Unit = @Composable { Text(text = stringResource(Res.string.teachers), modifier = Modifier.padding(top = 24.dp)) }

    @JvmField
    val lambda1439266686: @Composable () -> Unit = @Composable { Text(stringResource(Res.string.add_teacher)) }

    /**
     * Size comes before padding, so the icon keeps a 40dp footprint and the glyph is drawn in the
     * inner 40 - 2 × 8 = 24dp. Swapping the order would make the whole thing 56dp instead.
     */
    @JvmField
    val lambda1398456446: @Composable () -> Unit = @Composable { Icon(imageVector = Icons.Filled.Add, contentDescription = stringResource(Res.string.add_teacher), modifier = Modifier.size(40.dp).padding(8.dp)) }

    @JvmField
    val lambda1296634377: @Composable () -> Unit = @Composable { Text(text = stringResource(Res.string.students), modifier = Modifier.padding(top = 24.dp)) }

    @JvmField
    val lambda1630034817: @Composable () -> Unit = @Composable { Text(stringResource(Res.string.add_student)) }

    /**
     * Same 40dp box with a 24dp glyph as the add-teacher icon, so the two rows line up.
     */
    @JvmField
    val lambda172790653: @Composable () -> Unit = @Composable { Icon(imageVector = Icons.Filled.Add, contentDescription = stringResource(Res.string.add_student), modifier = Modifier.size(40.dp).padding(8.dp)) }

    /**
     * The description text comes from the more_options string resource, so screen readers can
     * announce this icon.
     */
    @JvmField
    val lambda427234081: @Composable () -> Unit = @Composable { Icon(imageVector = Icons.Default.MoreVert, contentDescription = stringResource(Res.string.more_options)) }

    @JvmField
    val lambda184786647: @Composable () -> Unit = @Composable { Text(stringResource(Res.string.remove_from_class)) }

    @JvmField
    val lambda579556352: @Composable () -> Unit = @Composable { Text(stringResource(Res.string.manage_enrollments)) }
}
