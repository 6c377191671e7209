/*
 * Resolves moko string resources on Android by their resource id through the given Context,
 * spreading args as format arguments.
 */
package com.ixbeno.core.utils

import android.content.Context
import dev.icerock.moko.resources.StringResource

class ResourceProvider(private val context: Context) : IResourceProvider {
    override fun getString(resource: StringResource, vararg args: Any): String =
        context.getString(resource.resourceId, *args)
}
