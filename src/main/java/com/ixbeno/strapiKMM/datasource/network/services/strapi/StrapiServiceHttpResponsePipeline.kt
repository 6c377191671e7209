/*
 * Writes server results into the local content cache and drops cached entries after a delete,
 * through the implementer's LocalDataRepository.
 */
package com.ixbeno.strapikmm.datasource.network.services.strapi

import com.ixbeno.caching.datasource.database.LocalDataRepository

/**
 * Keeps the response cache in step with what the server answered.
 */
interface StrapiServiceHttpResponsePipeline {
    val localDataRepository: LocalDataRepository

    /**
     * Stores the item's JSON under the request path, its model version and class name.
     */
    suspend fun updateCachedItem(urlPath: String, modelVersion: Int, requestClassName: String, fieldsAndValuesStr: String, id: String) {
        // An id that is not a whole number is stored as null.
        localDataRepository.insertOrUpdateContentData(modelVersion, requestClassName, fieldsAndValuesStr, urlPath, id.toIntOrNull())
    }

    /**
     * Removes what was cached under the deleted path, and the item cached under its id.
     */
    suspend fun deleteCachedItem(urlPath: String, id: String?, modelVersion: Int?, requestClassName: String?) {
        localDataRepository.deleteContentDataByApiUrl(urlPath)
        // The second delete runs only when id parses as an Int; a null requestClassName is passed
        // on unchanged.
        id?.toIntOrNull()?.let { localDataRepository.deleteContentDataByModelIdAndModelType(it, requestClassName) }
    }
}
