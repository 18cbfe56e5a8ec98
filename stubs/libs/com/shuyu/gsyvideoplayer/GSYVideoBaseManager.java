// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves; video playback is a
// device service that is not rebuilt here. Base of the video managers: it
// remembers the one player currently driven (weakly), so it can be paused, resumed and released.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.lang.ref.WeakReference;

public abstract class GSYVideoBaseManager implements GSYVideoViewBridge {

    protected Context context;
    private WeakReference<GSYMediaPlayerListener> listener;
    private String playTag = "";
    private int playPosition = -22;

    public void initContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    @Override
    public GSYMediaPlayerListener listener() {
        return listener == null ? null : listener.get();
    }

    @Override
    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener == null ? null : new WeakReference<>(listener);
    }

    @Override
    public String getPlayTag() {
        return playTag;
    }

    @Override
    public void setPlayTag(String playTag) {
        this.playTag = playTag == null ? "" : playTag;
    }

    @Override
    public int getPlayPosition() {
        return playPosition;
    }

    @Override
    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    /**
     * Only forgets the player, tag and position, whereas GSYVideoPlayer's manager also releases
     * the media player it decodes with.
     */
    @Override
    public void releaseMediaPlayer() {
        listener = null;
        playTag = "";
        playPosition = -22;
    }
}
