/*
 * Lets callers resolve localized string resources without holding a platform Context themselves.
 */
package com.ixbeno.core.utils

import dev.icerock.moko.resources.StringResource

interface IResourceProvider {
    /** The string in the current locale, with args filled into its format placeholders. */
    fun getString(resource: StringResource, vararg args: Any): String
}
