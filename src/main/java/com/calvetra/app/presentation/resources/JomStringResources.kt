/*
 * Gives StringResources the Jom app name from the generated MR strings.
 */
package com.calvetra.app.presentation.resources

import com.calvetra.app.MR

import dev.icerock.moko.resources.StringResource

class JomStringResources : StringResources {

    override val appName : StringResource = MR.strings.jom_app_name
}
