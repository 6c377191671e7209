/*
 * Serializable generic page of items in data, plus optional meta carrying pagination details.
 */
package com.ixbeno.strapikmm.model

import kotlinx.serialization.Serializable

@Serializable
class PagingResponse<T>(val data: List<T>, val meta: MetaResponse?)
