package com.ralnorix.gameplay.viewmodel.request

import app.api.NewsCateApi
import app.api.NewsDetailQueryApi
import app.api.NewsListApi
import com.ralnorix.gameplay.app.App
import com.ralnorix.gameplay.data.model.bean.ApiResponse
import com.ralnorix.gameplay.data.model.bean.CommonTagBean
import com.ralnorix.gameplay.data.model.bean.NewsListBean
import com.ralnorix.gameplay.data.model.bean.SimpleNewsBean
import com.hjq.http.EasyHttp
import com.hjq.http.model.ResponseClass
import com.kunminx.architecture.domain.message.MutableResult
import network.request
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import state.ListState

class RequestNewsViewModel : BaseViewModel() {
	/**
	 * 记录列表数据页码，用于分页请求，刷新时重置为1，加载更多时自增
	 */
	var pageNum = 1
	
	/**
	 * 用于外部显示的新闻数据
	 */
	val newsData = MutableResult<ListState<SimpleNewsBean>>()
	
	/**
	 * 用于记录新闻的分类
	 */
	val newsCate = MutableResult<List<CommonTagBean>>()
	
	/**
	 * 用于记录当前选中的新闻分类，默认第一个
	 */
	val newsCateId = MutableResult<Int>()
	
	/**
	 * 根据游戏id获取最新动态
	 * @param gameId 游戏id
	 * @param isRefresh 是否是刷新行为，默认为刷新
	 */
	fun getGameNews(gameId: Int, isRefresh: Boolean = true) {
		// Refresh restarts at page 1 and anything else asks for the next page, so two load-mores
		// after a refresh request page 3. pageNum changes before the request starts.
		pageNum = if (isRefresh) {
			1
		} else {
			pageNum + 1
		}
		// newsCateId must already hold a value, such as the first category set by getGameNewsCate,
		// or the !! throws.
		request({
			EasyHttp.get(App.instance).api(
				NewsDetailQueryApi(pageNum, ListState.PAGE_SIZE, gameId, newsCateId.value!!)
			).execute<ApiResponse<NewsListBean>>(
				object : ResponseClass<ApiResponse<NewsListBean>>() {})
		}, {
			// 服务返回的列表转为 ArrayList 用于外部刷新数据
			newsData.value = ListState(
				true,
				pageNum == 1,
				it.data as ArrayList<SimpleNewsBean>
			)
		}, {
			// 获取失败时将状态更新给外部控件
			newsData.value = ListState(false, pageNum == 1, null)
			// The failed page is asked for again by the next load-more.
			if (!isRefresh) pageNum--
		})
	}
	
	/**
	 * 获取最新动态全部列表数据
	 * @param isRefresh 是否是刷新行为，默认为刷新
	 */
	fun getNews(isRefresh: Boolean = true) {
		pageNum = if (isRefresh) {
			1
		} else {
			pageNum + 1
		}
		request({
			// Pages hold 10 items, the same size getGameNews uses.
			EasyHttp.get(App.instance)
				.api(NewsListApi(pageNum, ListState.PAGE_SIZE))
				.execute<ApiResponse<NewsListBean>>(object :
					ResponseClass<ApiResponse<NewsListBean>>() {})
		}, {
			// 服务返回的列表转为 ArrayList 用于外部刷新数据
			newsData.value = ListState(
				true,
				pageNum == 1,
				it.data as ArrayList<SimpleNewsBean>
			)
		}, {
			// 获取失败时将状态更新给外部控件
			newsData.value = ListState(false, pageNum == 1, null)
			// The failed page is asked for again by the next load-more.
			if (!isRefresh) pageNum--
		})
	}
	
	/**
	 * 根据游戏id获取最新动态分类信息
	 * @param gameId 游戏id
	 */
	fun getGameNewsCate(gameId: Int) {
		request({
			EasyHttp.get(App.instance).api(NewsCateApi(gameId))
				.execute<ApiResponse<List<CommonTagBean>>>(
					object : ResponseClass<ApiResponse<List<CommonTagBean>>>() {})
		}, {
			// 分类信息返回后更新数据，默认选中第一个
			newsCate.value = it
			// An empty category list sets no selection and shows the empty news list.
			if (it.isNotEmpty()) {
				it[0].isSelected = true
				newsCateId.value = it[0].id
			} else newsData.value = ListState(true, true, emptyList())
		})
	}
}
