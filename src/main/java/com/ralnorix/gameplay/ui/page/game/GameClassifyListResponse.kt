package com.ralnorix.gameplay.ui.page.game

import com.ralnorix.gameplay.data.model.bean.ApiResponse
import com.ralnorix.gameplay.data.model.bean.GameClassifyListBean
import com.hjq.http.model.ResponseClass

/**
 * 获取分类下的游戏列表
 */
class GameClassifyListResponse : ResponseClass<ApiResponse<GameClassifyListBean>>()
