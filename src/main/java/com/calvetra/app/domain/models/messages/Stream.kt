package com.calvetra.app.domain.models.messages

import kotlinx.serialization.Serializable

/**
 * Nothing reads its keys; the lenient decoder skips them.
 */
@Serializable
class Stream
