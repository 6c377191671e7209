/*
 * Holds one serializable content record, with a start time, text fields, image references and a
 * link field, every one of them optional.
 */
package com.calvetra.app.domain.models.todayword

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.serializers.LocalDateTimeIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so keys missing from the input decode as null; startDateTime is
 * read and written as ISO-8601 text through its explicit serializer.
 */
@Serializable
data class TodayWord(
    @Serializable(with = LocalDateTimeIso8601Serializer::class)
    val startDateTime: LocalDateTime? = null,
    val headerImage: String? = null,
    val author: String? = null,
    val shortText: String? = null,
    val organization: String? = null,
    val id: Int? = null,
    val type: String? = null,
    val title: String? = null,
    val thumbnailImage: String? = null,
    val friendlyUrl: String? = null,
)
