package com.ralnorix.gameplay.data.model.bean

/**
 * One label/value row of the game information grid.
 */
data class GameDetailItemBean(
    var title: String,
    var content: String
)
