// Stand-in for com.jarvanmo.exoplayerview.ui.ExoVideoView (ExoVideoView by jarvanmo, an
// ExoPlayer UI), which no registry serves here. A FrameLayout holding a platform
// android.widget.VideoView (with a MediaController): play(source, landscape) sets the source's
// URI on the VideoView and starts it; pause/resume/releasePlayer drive the VideoView. The
// orientation listener hears 0 (portrait) or 1 (landscape) when the configuration changes, and
// Back while in landscape returns to portrait and is consumed.
package com.jarvanmo.exoplayerview.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import com.jarvanmo.exoplayerview.media.ExoMediaSource;

public class ExoVideoView extends FrameLayout {

    /** Told 0 for portrait and 1 for landscape when the view's configuration changes. */
    public interface OrientationListener {
        void onOrientationChange(int orientation);
    }

    private static final int PORTRAIT = 0;
    private static final int LANDSCAPE = 1;

    private final VideoView videoView;
    private ExoMediaSource source;
    private OrientationListener orientationListener;
    private boolean released;

    public ExoVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        MediaController controller = new MediaController(context);
        controller.setAnchorView(this);
        videoView.setMediaController(controller);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setOrientationListener(OrientationListener listener) {
        this.orientationListener = listener;
    }

    /**
     * Plays the source's URI from the start. With landscape true the hosting activity is also
     * switched to landscape.
     */
    public void play(ExoMediaSource mediaSource, boolean landscape) {
        if (mediaSource == null || mediaSource.uri() == null) {
            throw new IllegalArgumentException("a media source with a URI is required");
        }
        source = mediaSource;
        released = false;
        videoView.setVideoURI(mediaSource.uri());
        videoView.start();
        if (landscape) {
            Activity activity = activity();
            if (activity != null) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
        }
    }

    /** Continues playback of the current source, if any and not released. */
    public void resume() {
        if (source != null && !released && !videoView.isPlaying()) {
            videoView.start();
        }
    }

    public void pause() {
        if (source != null && !released) {
            videoView.pause();
        }
    }

    /** Stops playback and frees the platform player; play(...) starts again. */
    public void releasePlayer() {
        if (!released) {
            videoView.stopPlayback();
            released = true;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Activity activity = activity();
            if (activity != null) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (orientationListener != null) {
            orientationListener.onOrientationChange(
                    newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? LANDSCAPE : PORTRAIT);
        }
    }

    private Activity activity() {
        Context c = getContext();
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
