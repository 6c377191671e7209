/*
 * Runs the registration as RuleChain's outer rule, so its before() finishes ahead of the compose
 * rule, which puts the activity entry in place before that rule starts ComponentActivity.
 */
package com.ixbeno.core.presentation

import android.content.ComponentName
import androidx.activity.ComponentActivity
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The compose rule's ComponentActivity is not in the app's manifest: Robolectric learns it first. */
fun withComposeActivity(compose: TestRule): TestRule = RuleChain.outerRule(object : ExternalResource() {
    override fun before() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
    }
}).around(compose)
