/*
 * Renders ten composable pieces held by ComposableSingletonsClazzDetailScreenKt in one column. It
 * checks that each shows its resource string, either as visible text or as an icon's content
 * description.
 */
package world.respect.app

import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import world.respect.app.view.clazz.detail.ComposableSingletonsClazzDetailScreenKt

class ClazzDetailPiecesTest {

    @get:Rule
    val rule = createComposeRule()

    @Test
    fun eachPieceShowsItsString() {
        rule.setContent {
            Column {
                // with brings the object's members into scope so that each piece can be named bare
                // and invoked inside the Column.
                with(ComposableSingletonsClazzDetailScreenKt) {
                    listOf(
                        descriptionText, teachersHeading, addTeacherText, addTeacherIcon, studentsHeading,
                        addStudentText, addStudentIcon, moreOptionsIcon, removeFromClassText, manageEnrollmentsText,
                    ).forEach { it() }
                }
            }
        }
        listOf(
            "Description", "Teachers", "Add teacher", "Students", "Add student", "Remove from class",
            "Manage enrollments",
        ).forEach { rule.onNodeWithText(it).assertExists() }
        // The add labels exist both as text and as icon descriptions, so both kinds of check are
        // needed. More options is checked only by description.
        listOf("Add teacher", "Add student", "More options").forEach {
            rule.onNodeWithContentDescription(it).assertExists()
        }
    }
}
