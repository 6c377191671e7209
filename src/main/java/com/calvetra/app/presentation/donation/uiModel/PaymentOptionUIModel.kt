/*
 * Describes one selectable payment choice, with flags for selection and card-info display,
 * passable as Parcelable or Serializable.
 */
package com.calvetra.app.presentation.donation.uiModel

import android.os.Parcelable
import com.ixbeno.core.utils.CommonParcelize
import java.io.Serializable

@CommonParcelize
data class PaymentOptionUIModel(
    val id: Int,
    val title: String,
    val showPaymentCardInfo: Boolean = false,
    val isSelected: Boolean = false
) : Parcelable, Serializable
