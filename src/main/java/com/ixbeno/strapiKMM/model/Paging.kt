/*
 * Serializable paging state: current page, page size, page count and total, all integers.
 */
package com.ixbeno.strapikmm.model

import kotlinx.serialization.Serializable

@Serializable
class Paging(val page: Int, val pageSize: Int, val pageCount: Int, val total: Int)
