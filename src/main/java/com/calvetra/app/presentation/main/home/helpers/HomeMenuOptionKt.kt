/*
 * Turns menu options into OptionUIModel values, resolving each title resource to a string through
 * the given provider while keeping the id and colour as they are. The list version keeps the input
 * order.
 */
@file:JvmName("HomeMenuOptionKt")

package com.calvetra.app.presentation.main.home.helpers

import com.ixbeno.core.presentation.options.models.OptionUIModel
import com.ixbeno.core.utils.IResourceProvider

fun HomeMenuOption.toOptionUIModel(resourceProvider: IResourceProvider): OptionUIModel {
    return OptionUIModel(
        id = id,
        title = resourceProvider.getString(title),
        color = color
    )
}

fun List<HomeMenuOption>.toOptionUIList(resourceProvider: IResourceProvider): List<OptionUIModel> {
    return map { option ->
        option.toOptionUIModel(resourceProvider)
    }

}
