// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves; video playback is a
// device service that is not rebuilt here. What a video manager tells the player it drives.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {

    void onVideoPause();

    void onVideoResume(boolean seek);

    /** The playback is over or released: the player goes back to its idle state. */
    void onCompletion();
}
