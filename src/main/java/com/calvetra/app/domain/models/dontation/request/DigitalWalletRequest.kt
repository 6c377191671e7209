package com.calvetra.app.domain.models.dontation.request

import kotlinx.serialization.Serializable

/**
 * Body of the digital-wallet PUT; nothing sets a field on it.
 */
@Serializable
class DigitalWalletRequest
