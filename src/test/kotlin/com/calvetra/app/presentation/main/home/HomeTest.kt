package com.calvetra.app.presentation.main.home

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import com.obreto.app.AppRun
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTest : AppRun() {
    private fun dump(tag: String) = println("=== $tag\n" + compose.onAllNodes(isRoot(), useUnmergedTree = true).printToString(Int.MAX_VALUE))

    private fun signIn() {
        runUntilShown("Sign in or create an account")
        compose.onAllNodes(hasText("Sign in") and hasClickAction()).onFirst().performClick()
        runUntilShown("Log in")
        compose.onNode(hasText("Email") and hasSetTextAction()).performTextInput("jane.doe@example.com")
        compose.onNode(hasText("Password") and hasSetTextAction()).performTextInput("Passw0rd!")
        run(500)
        compose.onNode(hasText("Log in") and hasClickAction()).performClick()
        runUntilShown("Welcome, Jane")
    }

    @Test fun explore() {
        signIn()
        run(3000)
        dump("home")
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("Welcome, Jane"))).onFirst().performClick()
        run(1000)
        dump("menu")
    }
}
