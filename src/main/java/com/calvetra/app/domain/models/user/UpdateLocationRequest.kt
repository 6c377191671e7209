package com.calvetra.app.domain.models.user

import kotlinx.serialization.Serializable

/**
 * Nothing builds one; UpdateUserData only declares the field.
 */
@Serializable
class UpdateLocationRequest
