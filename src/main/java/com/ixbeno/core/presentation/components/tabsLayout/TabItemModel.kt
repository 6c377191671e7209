/*
 * Holds one tab's title plus optional icons and colors for its active and inactive states, and
 * implements Parcelable.
 */
package com.ixbeno.core.presentation.components.tabsLayout

import android.os.Parcelable
import com.ixbeno.core.presentation.models.ImageUIModel
import com.ixbeno.core.utils.CommonParcelize

@CommonParcelize
class TabItemModel(
    val title: String,
    val activeIcon: ImageUIModel? = null,
    val inactiveIcon: ImageUIModel? = null,
    val activeColor: ULong? = null,
    val inactiveColor: ULong? = null
) : Parcelable
