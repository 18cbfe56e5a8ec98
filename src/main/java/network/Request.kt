/*
 * Coroutine helpers for network calls from view models and lifecycle owners. Both request variants
 * unwrap getResponseData into success, while requestNoCheck passes the raw value on. All three end
 * in launchCall, which runs the block on Dispatchers.IO. It then calls onFinish and either the
 * result or the error callback back on the scope's dispatcher. The wait dialog is shown before the
 * launch and dismissed in onFinish on every path, including cancellation.
 */
package network

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

private const val DEFAULT_LOADING_MESSAGE = "请求网络中..."

/**
 * Runs [block] (an EasyHttp call ending in its blocking `execute`) off the main thread for this
 * view model. On the main thread, [success] gets the answer's data when its code is a success;
 * otherwise [error] gets a [NetworkError]. With [isShowDialog] DialogX's WaitDialog shows
 * [loadingMessage] until the answer is in.
 */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    error: (NetworkError) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = DEFAULT_LOADING_MESSAGE
) {
    // By the time a BaseResponse arrives here, RequestHandler has already thrown for a failed
    // code.
    requestNoCheck(block, { success(it.getResponseData()) }, error, isShowDialog, loadingMessage)
}

/**
 * Like [request], but [success] gets the whole answer without its code being checked.
 */
fun <T> BaseViewModel.requestNoCheck(
    block: suspend () -> T,
    success: (T) -> Unit,
    error: (NetworkError) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = DEFAULT_LOADING_MESSAGE
) {
    // The dialog is shown on the calling thread before the coroutine starts.
    if (isShowDialog) WaitDialog.show(loadingMessage)
    viewModelScope.launchCall(block, success, error) {
        if (isShowDialog) WaitDialog.dismiss()
    }
}

/**
 * The same as the view-model [request] for an Activity or Fragment: the call is dropped when this
 * owner is destroyed, and [isShowDialog] shows DialogX's WaitDialog with [loadingMessage].
 */
fun <T> LifecycleOwner.request(
    block: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    error: (NetworkError) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = DEFAULT_LOADING_MESSAGE
) {
    if (isShowDialog) WaitDialog.show(loadingMessage)
    lifecycleScope.launchCall(block, { success(it.getResponseData()) }, error) {
        if (isShowDialog) WaitDialog.dismiss()
    }
}

private fun <R> CoroutineScope.launchCall(
    block: suspend () -> R,
    onResult: (R) -> Unit,
    error: (NetworkError) -> Unit,
    onFinish: () -> Unit
) {
    launch {
        val result = try {
            withContext(Dispatchers.IO) { block() }
        } catch (e: CancellationException) {
            onFinish()
            throw e
        } catch (e: Throwable) {
            onFinish()
            error(e.toNetworkError())
            return@launch
        }
        // onFinish runs before onResult, so the wait dialog is gone before success acts on the
        // result.
        onFinish()
        onResult(result)
    }
}
