/*
 * Each constant carries the lowercase string sent to the server.
 */
package com.ralnorix.gameplay.data.model.enmus

/**
 * Where a game list comes from; type is sent as the "from" of the game summary request.
 */
enum class GameClassifyType(val type: String) {
    Tag("tag")
}
