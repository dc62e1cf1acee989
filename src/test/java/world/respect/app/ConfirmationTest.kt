/*
 * UI tests that open App at an invite stub and wait for the class name. They then check which role
 * choices are offered and which Signup route each produces, read back from the text App shows for
 * routes without a screen. The student stub offers Student and Parent without Next, and the
 * teacher stub offers only Next.
 */
package world.respect.app

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Rule
import org.junit.Test
import java.io.File

class ConfirmationTest {

    @get:Rule
    val rule = createComposeRule()

    /**
     * The stub URL built here must equal the one inside the expected Signup text.
     */
    private fun stub(name: String) = File("stubs/invite/$name.json").toURI().toString()

    private fun showInvite(name: String, className: String) {
        rule.setContent { App(startRoute(arrayOf("invite", stub(name)))) }
        // The class name comes from the loaded invite, so seeing it means inviteInfo has been set.
        rule.waitUntil(10_000) { rule.onAllNodesWithText(className).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun studentInviteShowsTheClassAndTheRoleChoices() {
        showInvite("student", "Class 5A")
        listOf("Invitation for", "class-5a-2026", "Student", "Parent").forEach { rule.onNodeWithText(it).assertExists() }
        rule.onNodeWithText("Next").assertDoesNotExist()
    }

    @Test
    fun studentLeadsToSignupAsStudent() {
        showInvite("student", "Class 5A")
        rule.onNodeWithText("Student").performClick()
        rule.onNodeWithText("Signup(profileType=STUDENT, inviteUrl=${stub("student")})").assertExists()
    }

    @Test
    fun parentLeadsToSignupAsParent() {
        showInvite("student", "Class 5A")
        rule.onNodeWithText("Parent").performClick()
        rule.onNodeWithText("Signup(profileType=PARENT, inviteUrl=${stub("student")})").assertExists()
    }

    @Test
    fun teacherInviteShowsOnlyNextWhichLeadsToSignupAsTeacher() {
        showInvite("teacher", "Science Club")
        // For a teacher invite, both role choices must be absent before Next is clicked.
        rule.onNodeWithText("Student").assertDoesNotExist()
        rule.onNodeWithText("Parent").assertDoesNotExist()
        rule.onNodeWithText("Next").performClick()
        rule.onNodeWithText("Signup(profileType=TEACHER, inviteUrl=${stub("teacher")})").assertExists()
    }
}
