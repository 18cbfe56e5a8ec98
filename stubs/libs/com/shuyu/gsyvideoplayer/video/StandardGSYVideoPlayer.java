// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry
// serves; video playback is a device service that is not rebuilt here. The player inflates its layout
// (getLayoutId, with views named start, surface_container, thumb and loading), shows the thumb as its
// picture and runs the play state machine: startPlayLogic checks that the url can be opened (on a
// background thread), then reports onStartPrepared and plays, or reports onPlayError; its manager
// pauses, resumes and releases it. Nothing is decoded.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

public class StandardGSYVideoPlayer extends FrameLayout implements View.OnTouchListener, GSYMediaPlayerListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected View mStartButton;
    protected ViewGroup mTextureViewContainer;
    protected ViewGroup mThumbImageViewLayout;
    protected View mLoadingProgressBar;
    protected View mThumbImageView;
    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;
    protected boolean mIfCurrentIsFullscreen;

    protected String mUrl = "";
    protected String mTitle = "";
    protected String mPlayTag = "";
    protected int mPlayPosition = -22;
    protected boolean mLooping;
    protected boolean mCacheWithPlay;
    protected VideoAllCallBack mVideoAllCallBack;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Bumped whenever a pending url check must be ignored. */
    private int playToken;
    private boolean pauseBeforePrepared;
    private float downX;
    private float downY;
    private boolean moved;
    private long lastTapUp;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** The layout holding start, surface_container, thumb and loading; 0 builds a bare one. */
    public int getLayoutId() {
        return 0;
    }

    protected void init(Context context) {
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            View.inflate(context, layoutId, this);
            mStartButton = findNamed("start");
            mTextureViewContainer = (ViewGroup) findNamed("surface_container");
            mThumbImageViewLayout = (ViewGroup) findNamed("thumb");
            mLoadingProgressBar = findNamed("loading");
        } else {
            mTextureViewContainer = new FrameLayout(context);
            addView(mTextureViewContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mThumbImageViewLayout = new FrameLayout(context);
            addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mStartButton = new ImageView(context);
            int size = (int) (48 * getResources().getDisplayMetrics().density);
            addView(mStartButton, new LayoutParams(size, size, android.view.Gravity.CENTER));
        }
        if (mStartButton != null) mStartButton.setOnClickListener(v -> clickStartIcon());
        if (mTextureViewContainer != null) {
            mTextureViewContainer.setOnTouchListener(this);
            mTextureViewContainer.setClickable(true);
        }
        setStateAndUi(mCurrentState);
    }

    private View findNamed(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    // ---- options (set by GSYVideoOptionBuilder) ----

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url == null ? "" : url;
        mCacheWithPlay = cacheWithPlay;
        mTitle = title == null ? "" : title;
        playToken++;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public void setThumbImageView(View view) {
        mThumbImageView = view;
        if (mThumbImageViewLayout == null || view == null) return;
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(view);
        mThumbImageViewLayout.removeAllViews();
        mThumbImageViewLayout.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public View getThumbImageView() {
        return mThumbImageView;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag == null ? "" : playTag;
    }

    public String getPlayTag() {
        return mPlayTag;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    // ---- state ----

    public int getCurrentState() {
        return mCurrentState;
    }

    /** Preparing, playing or paused. */
    public boolean isInPlayingState() {
        return mCurrentState == CURRENT_STATE_PREPAREING || mCurrentState == CURRENT_STATE_PLAYING
                || mCurrentState == CURRENT_STATE_PAUSE;
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        if (mLoadingProgressBar != null) {
            mLoadingProgressBar.setVisibility(state == CURRENT_STATE_PREPAREING ? VISIBLE : INVISIBLE);
        }
        updateStartImage();
    }

    /** Shows the start button's picture for the current state; the bare player has none. */
    public void updateStartImage() {
    }

    /** The manager that drives this player; by default the shared GSYVideoManager. */
    public GSYVideoViewBridge getGSYVideoManager() {
        GSYVideoManager.instance().initContext(getContext().getApplicationContext());
        return GSYVideoManager.instance();
    }

    /**
     * Takes over this player's manager (its previous player is released), then checks the url off the
     * main thread and, back on it, reports onStartPrepared and plays, or reports onPlayError.
     */
    public void startPlayLogic() {
        GSYVideoViewBridge manager = getGSYVideoManager();
        GSYMediaPlayerListener previous = manager.listener();
        if (previous != null && previous != this) previous.onCompletion();
        manager.setListener(this);
        manager.setPlayTag(mPlayTag);
        manager.setPlayPosition(mPlayPosition);
        final int token = ++playToken;
        pauseBeforePrepared = false;
        setStateAndUi(CURRENT_STATE_PREPAREING);
        final String url = mUrl;
        Thread check = new Thread(() -> {
            boolean ok = canOpen(url);
            mainHandler.post(() -> onUrlChecked(token, url, ok));
        }, "gsy-url-check");
        check.setDaemon(true);
        check.start();
    }

    private void onUrlChecked(int token, String url, boolean ok) {
        if (token != playToken || mCurrentState != CURRENT_STATE_PREPAREING) return;
        if (!ok) {
            setStateAndUi(CURRENT_STATE_ERROR);
            if (mVideoAllCallBack != null) mVideoAllCallBack.onPlayError(url, mTitle, this);
            return;
        }
        // onStartPrepared comes only after the url check passes, just before the state turns to
        // playing or paused, unlike GSYVideoPlayer, which calls it as soon as preparation begins.
        if (mVideoAllCallBack != null) mVideoAllCallBack.onStartPrepared(url, mTitle, this);
        if (token == playToken && mCurrentState == CURRENT_STATE_PREPAREING) {
            setStateAndUi(pauseBeforePrepared ? CURRENT_STATE_PAUSE : CURRENT_STATE_PLAYING);
        }
    }

    private static boolean canOpen(String url) {
        if (url == null || url.trim().isEmpty()) return false;
        String trimmed = url.trim();
        String lower = trimmed.toLowerCase(Locale.ROOT);
        if (lower.startsWith("http://") || lower.startsWith("https://")) {
            return answersOk(trimmed, "HEAD") || answersOk(trimmed, "GET");
        }
        if (lower.startsWith("file:")) {
            String path = Uri.parse(trimmed).getPath();
            return path != null && new File(path).exists();
        }
        // Urls with any other scheme, such as rtmp or content, count as unplayable in this stub
        // and report onPlayError, whereas GSYVideoPlayer's players can open them.
        return trimmed.startsWith("/") && new File(trimmed).exists();
    }

    private static boolean answersOk(String url, String method) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            connection.setInstanceFollowRedirects(true);
            int code = connection.getResponseCode();
            return code >= 200 && code < 300;
        } catch (IOException | RuntimeException e) {
            return false;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    @Override
    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) setStateAndUi(CURRENT_STATE_PAUSE);
        else if (mCurrentState == CURRENT_STATE_PREPAREING) pauseBeforePrepared = true;
    }

    /**
     * seek is ignored because nothing is decoded and there is no position to return to, unlike
     * GSYVideoPlayer, which seeks back to the saved position when seek is true.
     */
    @Override
    public void onVideoResume(boolean seek) {
        if (mCurrentState == CURRENT_STATE_PAUSE) setStateAndUi(CURRENT_STATE_PLAYING);
        else if (mCurrentState == CURRENT_STATE_PREPAREING) pauseBeforePrepared = false;
    }

    @Override
    public void onCompletion() {
        playToken++;
        pauseBeforePrepared = false;
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    /** The start button: plays when idle or failed, otherwise toggles pause. */
    protected void clickStartIcon() {
        // An empty url still reaches startPlayLogic here and ends in CURRENT_STATE_ERROR with
        // onPlayError, unlike GSYVideoPlayer, which returns on an empty url without starting
        // playback.
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR) {
            startPlayLogic();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume(false);
        }
    }

    // ---- touch on the video surface ----

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                moved = false;
                mChangePosition = false;
                mChangeVolume = false;
                mBrightness = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                float absDeltaX = Math.abs(event.getX() - downX);
                float absDeltaY = Math.abs(event.getY() - downY);
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (!moved && (absDeltaX > slop || absDeltaY > slop)) {
                    moved = true;
                    touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    long now = SystemClock.uptimeMillis();
                    if (now - lastTapUp <= ViewConfiguration.getDoubleTapTimeout()) {
                        lastTapUp = 0;
                        touchDoubleUp(event);
                    } else {
                        lastTapUp = now;
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Decides what a drag on the surface would change: the position for a horizontal drag, the volume
     * (right half) or brightness (left half) for a vertical one. The stand-in changes none of them.
     */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        if (absDeltaX >= absDeltaY) {
            mChangePosition = true;
        } else if (downX >= getWidth() / 2f) {
            mChangeVolume = true;
        } else {
            mBrightness = true;
        }
    }

    /** A double tap on the surface toggles play and pause. */
    protected void touchDoubleUp(MotionEvent e) {
        clickStartIcon();
    }
}
