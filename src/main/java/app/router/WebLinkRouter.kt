/*
 * Opens the detail screen named by a web message. Path /game_detail reads openParams "gameId", and
 * /news_detail reads "newsId"; any other path does nothing. When newTask is true
 * FLAG_ACTIVITY_NEW_TASK is passed, otherwise null.
 */
package app.router

import android.content.Context
import android.content.Intent
import com.ralnorix.gameplay.data.model.bean.WebDataBean
import com.ralnorix.gameplay.ui.page.game.GameDetailActivity
import com.ralnorix.gameplay.ui.page.news.NewsDetailActivity

/**
 * web保留消息转定向
 */
fun route(
    webDataBean: WebDataBean,
    context: Context,
    newTask: Boolean = false
) {
    if (webDataBean.path == "/game_detail") {
        // Null openParams, a missing key or a non-numeric value each throw inside the try and give
        // null, so no screen opens. For example "12" opens item 12, while "abc" opens nothing.
        val gameId = try {
            webDataBean.openParams!!["gameId"]!!.toInt()
        } catch (e: Exception) {
            null
        }
        gameId?.let {
            GameDetailActivity.start(
                context,
                it,
                if (newTask) Intent.FLAG_ACTIVITY_NEW_TASK else null
            )
        }
    }
    if (webDataBean.path == "/news_detail") {
        val newsId = try {
            webDataBean.openParams!!["newsId"]!!.toInt()
        } catch (e: Exception) {
            null
        }
        newsId?.let {
            NewsDetailActivity.launch(
                context,
                it,
                if (newTask) Intent.FLAG_ACTIVITY_NEW_TASK else null
            )
        }
    }
}
