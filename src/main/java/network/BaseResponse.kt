/*
 * Abstract server answer: RequestHandler throws for any one whose isSuccess is false, and request
 * hands getResponseData on to success.
 */
package network

/**
 * The shape every server answer shares: a result code, the payload and a message.
 * [isSuccess] decides whether [request] hands the payload to success or reports a [NetworkError].
 */
abstract class BaseResponse<out T> {

    abstract fun getResponseCode(): Int

    abstract fun getResponseData(): T

    abstract fun getResponseMsg(): String

    abstract fun isSuccess(): Boolean
}
