/*
 * A separate GSYVideoBaseManager singleton, created on the first instance() call. The static
 * helpers act on whichever player is the manager's current listener. With no listener set, pause
 * and resume do nothing, and releaseAllVideos only releases the media player. Work on these
 * players therefore never touches the players of GSYVideoManager.
 */
package videomanager

import com.shuyu.gsyvideoplayer.GSYVideoBaseManager

/**
 * Video manager of the home card stack (StackCardVideo): its own singleton, apart from
 * GSYVideoManager, so these players are paused, resumed and released on their own.
 */
class StackVideoManager private constructor() : GSYVideoBaseManager() {

    companion object {
        private val manager by lazy { StackVideoManager() }

        @JvmStatic
        fun instance(): StackVideoManager = manager

        // Pauses the player this manager currently drives.
        @JvmStatic
        fun onPause() {
            instance().listener()?.onVideoPause()
        }

        @JvmStatic
        fun onResume(seek: Boolean) {
            // seek is passed straight to the player's onVideoResume.
            instance().listener()?.onVideoResume(seek)
        }

        // The current player goes back to its idle state and the manager forgets it.
        @JvmStatic
        fun releaseAllVideos() {
            // The player is told first, while it is still the listener, and only then is the media
            // player released.
            instance().listener()?.onCompletion()
            instance().releaseMediaPlayer()
        }
    }
}
