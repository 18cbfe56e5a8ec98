/*
 * Parses each HTTP response with Gson and turns bad answers into NetworkError. A body that cannot
 * be parsed, or a null body, reports the HTTP status when the status is an error. A parsed
 * BaseResponse with a failing code raises the server's code and message, and 401 also notifies the
 * login-expired listener. requestFail wraps errors that happen before any response arrives.
 */
package network

import com.google.gson.Gson
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestHandler
import okhttp3.Response
import java.lang.reflect.Type

/**
 * EasyHttp's handler for every request of the app (set by App). The body is parsed with Gson into
 * the type the caller asked for. A [BaseResponse] whose code is not a success becomes a
 * [NetworkError] with the server's message, and code 401 also tells the login-expired listener.
 */
class RequestHandler : IRequestHandler {

    private val gson = Gson()

    override fun requestSuccess(api: IRequestApi, response: Response, type: Type): Any? {
        // A missing body leaves body null, and Gson then returns null instead of throwing.
        val body = response.body()?.string()
        val result: Any? = try {
            gson.fromJson<Any?>(body, type)
        } catch (e: Exception) {
            // An unparseable body with an error status reports that status, so a 502 HTML page
            // gives NetworkError(502, ...); with a 2xx status it is a parse failure under UNKNOWN.
            if (!response.isSuccessful) {
                throw NetworkError(response.code(), "服务器请求失败（${response.code()}）", e)
            }
            throw NetworkError(NetworkError.UNKNOWN, "数据解析失败", e)
        }
        // An empty body reports the status when it is an error status; on a 2xx status, null is
        // returned to the caller.
        if (result == null && !response.isSuccessful) {
            throw NetworkError(response.code(), "服务器请求失败（${response.code()}）")
        }
        if (result is BaseResponse<*> && !result.isSuccess()) {
            // The listener is notified before the throw, whatever the caller's error handler then
            // does.
            if (result.getResponseCode() == CODE_LOGIN_EXPIRED) {
                notifyLoginExpired()
            }
            val msg: String? = result.getResponseMsg()
            // A null server message becomes "".
            throw NetworkError(result.getResponseCode(), msg ?: "")
        }
        return result
    }

    /**
     * Timeouts and refused connections arrive here and become UNKNOWN errors.
     */
    override fun requestFail(api: IRequestApi, e: Exception): Exception = e.toNetworkError()
}
