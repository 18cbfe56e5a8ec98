/*
 * Tests the search page, reached from the main page's search button or built directly. A keyword
 * fills a games page and a news page of its pager, their rows open the details, and found rows
 * follow favourites made elsewhere. The second test covers the cancel icon, a blank keyword, a
 * search with no match and the cancel button.
 */
package com.ralnorix.gameplay.ui.page.search

import android.view.View
import android.view.inputmethod.EditorInfo
import com.ralnorix.gameplay.AppTest
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.data.model.bean.SimpleGameBean
import com.ralnorix.gameplay.data.model.bean.SimpleNewsBean
import com.ralnorix.gameplay.ui.page.game.GameDetailActivity
import com.ralnorix.gameplay.ui.page.mine.fromMain
import com.ralnorix.gameplay.ui.page.mine.items
import com.ralnorix.gameplay.ui.page.mine.later
import com.ralnorix.gameplay.ui.page.mine.list
import com.ralnorix.gameplay.ui.page.mine.open
import com.ralnorix.gameplay.ui.page.mine.page
import com.ralnorix.gameplay.ui.page.mine.row
import com.ralnorix.gameplay.ui.page.mine.started
import com.ralnorix.gameplay.ui.page.news.NewsDetailActivity
import com.ralnorix.gameplay.viewmodel.request.RequestGameDetailViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

// Search (SearchActivity): "星" finds game 1 (星辰远征) and news 1 and 2; user 1 has favourited news 2.
class SearchJobsTest : AppTest() {

    @Test
    fun keywordFillsGamesAndGuidesWhoseRowsOpenFavouriteAndFollowTheGamesFavourite() {
        // Clears user 1's favourite games so game 1 starts unfavourited and the change below
        // shows.
        synchronized(server.store) { server.store.user(1).favGames.clear() }
        fromMain(1, R.id.title_search)
        val search = open<SearchActivity>()
        search.mViewBind.searchEdit.setText("星")
        // The keyboard's search action submits just as the search button does.
        search.mViewBind.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        // Each result page is the fragment of its type inside the pager.
        val games = page(search, SearchGameFragment::class.java).list()
        waitFor("games") { games.items<SimpleGameBean>().isNotEmpty() }
        assertEquals(listOf(1), games.items<SimpleGameBean>().map { it.id })
        games.row(0).performClick()
        assertEquals(1, started<GameDetailActivity>().getIntExtra("gameId", 0))
        // The game is favourited on its own page: the found row takes the new state.
        RequestGameDetailViewModel().gameCollection(1)
        waitFor("game favourited") { games.items<SimpleGameBean>()[0].isFav == 1 }

        search.mViewBind.viewPager.currentItem = 1
        val guides = page(search, SearchNewsFragment::class.java).list()
        waitFor("guides") { guides.items<SimpleNewsBean>().size == 2 }
        val news = guides.items<SimpleNewsBean>()
        // The news not yet favourited: news 1, since user 1 already has news 2.
        val pos = news.indexOfFirst { it.is_like() != 1 }
        // Binds the row first, so it starts following the favourite events.
        guides.row(pos)
        later(150) // a row follows the favourite events 100 ms after it is bound
        guides.row(pos).findViewById<View>(R.id.news_collection_img).performClick()
        waitFor("guide favourited") { news[pos].is_like() == 1 }
        assertTrue(synchronized(server.store) { server.store.user(1).favNews.contains(news[pos].id) })
        guides.row(pos).performClick()
        assertEquals(news[pos].id, started<NewsDetailActivity>().getIntExtra("newsId", 0))
    }

    @Test
    fun clearingCancellingAnEmptyKeywordAndNoMatch() {
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val b = search.mViewBind
        b.searchEdit.setText("极速")
        // Any text shows the cancel icon.
        assertEquals(View.VISIBLE, b.cancelImg.visibility)
        b.cancelImg.performClick()
        assertEquals("" to View.GONE, b.searchEdit.text.toString() to b.cancelImg.visibility)

        // Blank input is sent as an empty keyword, which the server refuses: the error page shows.
        b.searchEdit.setText("   ")
        b.searchBtn.performClick()
        waitFor("error page") { search.findViewById<View>(R.id.error_text)?.visibility == View.VISIBLE }
        // Exactly one search request reached the server, and its log line ends in -> 0.
        assertTrue(server.logLines().single { "/api/search" in it }.endsWith("-> 0"))

        b.searchEdit.setText("没有这个游戏")
        b.searchBtn.performClick()
        val games = page(search, SearchGameFragment::class.java).requireView()
        // No match shows the games page's empty tip.
        waitFor("empty page") { games.findViewById<View>(R.id.tv_tips)?.visibility == View.VISIBLE }

        b.cancelButton.performClick()
        assertTrue(search.isFinishing)
    }
}
