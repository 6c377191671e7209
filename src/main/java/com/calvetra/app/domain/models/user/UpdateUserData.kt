package com.calvetra.app.domain.models.user

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Properties left at their default value are never written, so only changed fields are sent.
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class UpdateUserData(
    @EncodeDefault(EncodeDefault.Mode.NEVER) val username: String? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER) val firstName: String? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER) val lastName: String? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER) val email: String? = null,
    @SerialName("phoneNumber") @EncodeDefault(EncodeDefault.Mode.NEVER) val phone: String? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER) val description: String? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER) val dob: String? = null,
    @SerialName("onboardingComplete") @EncodeDefault(EncodeDefault.Mode.NEVER) val isOnboardingComplete: Boolean? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER) val languageGoals: List<Int>? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER) val type: String? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER) val location: UpdateLocationRequest? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER) val image: Int? = -1,
    @EncodeDefault(EncodeDefault.Mode.NEVER) val locale: String? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER) val notificationSettings: NotificationSettings? = null
)
