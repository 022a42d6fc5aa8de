@file:JvmName("QueryResults")

package unnamed

import app.cash.sqldelight.db.QueryResult

/** Boxes a value as SQLDelight's QueryResult.Value, which Java cannot construct. */
fun <T> value(v: T): QueryResult<T> = QueryResult.Value(v)
