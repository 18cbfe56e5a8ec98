package event

/**
 * Posted on EventViewModel.gameCollection after a game's favourite state changed:
 * [likeState] 1 = now a favourite, anything else = not.
 */
data class GameCollectionEvent(val gameId: Int, val likeState: Int)
