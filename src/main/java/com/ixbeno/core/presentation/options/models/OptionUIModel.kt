/*
 * Describes one option row, passable as Parcelable or Serializable data; only title has no
 * default.
 */
package com.ixbeno.core.presentation.options.models

import android.os.Parcelable
import com.ixbeno.core.utils.CommonParcelize
import java.io.Serializable

@CommonParcelize
data class OptionUIModel(
    val id: Int = 0,
    val title: String,
    val icon: Int? = null,
    val color: String? = null,
    val hasArrow: Boolean = false,
) :
    Parcelable,
    Serializable
