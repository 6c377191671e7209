/*
 * Converts kotlinx-datetime Instant values to and from one string, writing the ISO-8601 form and
 * reading either a full instant or a date-time without offset.
 */
package com.calvetra.app.domain.serializers

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InstantSerializer : KSerializer<Instant> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Instant", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Instant) {
        encoder.encodeString(value.toString())
    }

    override fun deserialize(decoder: Decoder): Instant {
        val dateString = decoder.decodeString()
        return try {
            Instant.parse(dateString)
        } catch (e: Exception) {
            // Any failure of the instant parse falls back here, so a string without zone offset is
            // read as UTC wall-clock time; if this parse also fails, its exception reaches the
            // caller.
            LocalDateTime.parse(dateString).toInstant(TimeZone.UTC)
        }
    }
}
