/*
 * Declares the cache database as a suspending SQLDelight transacter that exposes the API data
 * queries. Its companion builds an instance from a SqlDriver and provides the asynchronous schema.
 * Both delegate to the newInstance and schema extensions on AppDatabase::class.
 */
package com.ixbeno.caching.datasource.database

import app.cash.sqldelight.SuspendingTransacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.ixbeno.caching.datasource.database.sqldelight.ApiDataQueries
import com.ixbeno.caching.datasource.database.strapi.newInstance
import com.ixbeno.caching.datasource.database.strapi.schema

interface AppDatabase : SuspendingTransacter {

    val apiDataQueries: ApiDataQueries

    companion object {

        operator fun invoke(driver: SqlDriver): AppDatabase =
            AppDatabase::class.newInstance(driver)

        /**
         * Recomputed through the getter on each access; the AsyncValue type means schema
         * operations run asynchronously.
         */
        val Schema: SqlSchema<QueryResult.AsyncValue<Unit>>
            get() = AppDatabase::class.schema
    }
}
