// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves; video playback is a
// device service that is not rebuilt here. A callback with empty bodies
// to extend.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack implements VideoAllCallBack {

    @Override
    public void onStartPrepared(String url, Object... objects) {
    }

    @Override
    public void onPlayError(String url, Object... objects) {
    }
}
