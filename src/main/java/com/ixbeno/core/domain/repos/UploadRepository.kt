/*
 * Groups a Strapi service with file and media managers; it declares no methods, only these three
 * private dependencies.
 */
package com.ixbeno.core.domain.repos

import com.ixbeno.core.utils.file.IFileManager
import com.ixbeno.core.utils.media.IMediaManager
import com.ixbeno.strapikmm.datasource.network.services.strapi.StrapiService

class UploadRepository(
    private val strapiService: StrapiService,
    private val fileManager: IFileManager,
    private val mediaManager: IMediaManager,
)
