/*
 * Serializable response metadata whose only field, pagination, holds paging details or null.
 */
package com.ixbeno.strapikmm.model

import kotlinx.serialization.Serializable

@Serializable
class MetaResponse(val pagination: Paging?)
