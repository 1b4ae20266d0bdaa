/*
 * A base exception and the closed set of backend failures that BackendClient throws.
 */
package com.calnovo.core.domain.exception

open class CalnovoException(message: String? = null, cause: Throwable? = null) :
    Exception(message, cause)

/**
 * The errors the backend calls end in: the server answered with an error, or it could not be
 * reached.
 */
sealed class CalnovoErrorType(message: String?, cause: Throwable? = null) :
    CalnovoException(message, cause) {

    class ApiError(val errorCode: String?, val errorMessage: String?) :
        CalnovoErrorType(errorMessage) {
        /**
         * BackendClient passes the HTTP status as text here, such as "500".
         */
        fun code(): String? = errorCode
        fun message(): String? = errorMessage
    }

    /**
     * The message is the cause's message, and it is null when there is no cause.
     */
    class NetworkError(cause: Throwable? = null) : CalnovoErrorType(cause?.message, cause)
}
