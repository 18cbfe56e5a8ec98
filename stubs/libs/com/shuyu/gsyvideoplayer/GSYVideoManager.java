// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves; video playback is a
// device service that is not rebuilt here. The default video manager, one
// per process: pauses, resumes and releases the player it currently drives.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

public class GSYVideoManager extends GSYVideoBaseManager {

    private static GSYVideoManager videoManager;

    private GSYVideoManager() {
    }

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) videoManager = new GSYVideoManager();
        return videoManager;
    }

    public static void onPause() {
        GSYMediaPlayerListener player = instance().listener();
        if (player != null) player.onVideoPause();
    }

    public static void onResume(boolean seek) {
        GSYMediaPlayerListener player = instance().listener();
        if (player != null) player.onVideoResume(seek);
    }

    public static void releaseAllVideos() {
        GSYMediaPlayerListener player = instance().listener();
        if (player != null) player.onCompletion();
        instance().releaseMediaPlayer();
    }
}
