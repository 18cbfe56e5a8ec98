/*
 * Card video player on the GSYVideoPlayer standard view whose playback all goes through the
 * StackVideoManager singleton, kept apart from the library's default manager. Gestures are
 * stripped back: double taps and swipe seeking, volume and brightness are disabled, and lifting a
 * finger pauses or resumes through that manager.
 */
package com.ralnorix.gameplay.app.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.ralnorix.gameplay.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import videomanager.StackVideoManager;

public class StackCardVideo extends StandardGSYVideoPlayer {

    public StackCardVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StackCardVideo(Context context) {
        super(context);
    }

    public StackCardVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);

    }

    @Override
    public void init(Context context) {
        super.init(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.empty_control_video;
    }

    @Override
    public void touchDoubleUp(MotionEvent e) {
        //不需要双击暂停
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        // Each call hands the singleton the application context before returning it, so the
        // manager has a context without keeping this view's screen alive.
        StackVideoManager.instance().initContext(getContext().getApplicationContext());
        return StackVideoManager.instance();
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the lift toggles playback; every event, the lift included, still goes to the base
        // handler afterwards.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Tapping toggles between pause and resume
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                StackVideoManager.onPause();
            } else {
                StackVideoManager.onResume(false);
            }
        }
        return super.onTouch(v, event);
    }

    @Override
    public void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        // Super must run first, since it sets these flags from the swipe distances; resetting them
        // afterwards overrides that.
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        //不给触摸快进，如果需要，屏蔽下方代码即可
        mChangePosition = false;

        //不给触摸音量，如果需要，屏蔽下方代码即可
        mChangeVolume = false;

        //不给触摸亮度，如果需要，屏蔽下方代码即可
        mBrightness = false;
    }

    @Override
    public void updateStartImage() {
        if (mStartButton != null
                && mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.transparent);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.video_play);
            } else {
                imageView.setImageResource(R.drawable.video_play);
            }
        }
    }
}
