/*
 * Registers four view models with the Koin container so callers can inject them instead of
 * constructing them.
 */
package com.ixbeno.core.di

import com.ixbeno.core.presentation.imagePicker.ImagePickerViewModel
import com.ixbeno.core.presentation.itemPicker.ItemPickerViewModel
import com.ixbeno.core.presentation.options.OptionsViewModel
import com.ixbeno.core.presentation.youtube.YoutubeViewModel
import org.koin.dsl.module

val coreViewModelsModule = module {
    // Koin builds a new instance on every injection through factory, so callers never share view
    // model state.
    factory { ImagePickerViewModel() }
    factory { OptionsViewModel() }
    factory { ItemPickerViewModel() }
    factory { YoutubeViewModel() }
}
