package com.calvetra.app.domain.models.user

import android.os.Parcelable
import com.ixbeno.core.utils.CommonParcelize
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Null values are never written, even when the format encodes defaults.
@OptIn(ExperimentalSerializationApi::class)
@CommonParcelize
@Serializable
data class NotificationSettings(
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val id: Int? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @SerialName("enabled")
    val isEnabled: Boolean? = null
) : Parcelable, java.io.Serializable
