/*
 * An exception that carries the server's code and message. toNetworkError keeps an existing
 * NetworkError and wraps anything else under UNKNOWN with a generic message.
 */
package network

/**
 * A failed request. [errorCode] is the server's `code` when it answered with a failure (0, or 401
 * for an expired login), or [UNKNOWN] when the request never got a readable answer.
 */
class NetworkError(
    val errorCode: Int,
    val errorMsg: String,
    cause: Throwable? = null
) : Exception(errorMsg, cause) {

    companion object {
        const val UNKNOWN = -1
    }
}

/**
 * Wraps any failure as a [NetworkError], keeping one that already is.
 */
internal fun Throwable.toNetworkError(): NetworkError =
    this as? NetworkError ?: NetworkError(NetworkError.UNKNOWN, "网络请求失败，请稍后重试", this)
