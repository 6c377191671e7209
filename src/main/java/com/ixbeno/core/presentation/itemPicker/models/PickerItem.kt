/*
 * Contract for picker entries that can be passed as Parcelable or Serializable.
 */
package com.ixbeno.core.presentation.itemPicker.models

import android.os.Parcelable
import java.io.Serializable

interface PickerItem : Parcelable, Serializable {
    val key: String
    val title: String
}
