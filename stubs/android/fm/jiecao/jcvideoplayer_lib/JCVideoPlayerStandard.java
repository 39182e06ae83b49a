package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

/**
 * Stand-in for the video player view of JiaoZiVideoPlayer (fm.jiecao jcvideoplayer), whose
 * published build needs the old Android support library and ijkplayer, which no registry here
 * serves. It shows a thumbnail with a "▶" play control over it; tapping the control hides both
 * and plays the URL in the platform's VideoView. When the video ends, or on release(), playback
 * stops and the thumbnail and control show again.
 */
public class JCVideoPlayerStandard extends FrameLayout {

    /**
     * The picture shown while the video is not playing.
     */
    public ImageView thumbImageView;

    private final TextView playView;
    private VideoView videoView;
    private String url;

    public JCVideoPlayerStandard(Context context) {
        this(context, null);
    }

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        playView = new TextView(context);
        playView.setText("▶");
        playView.setTextColor(Color.WHITE);
        playView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 48);
        playView.setOnClickListener(v -> play());
        addView(playView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Sets the video to play. The stand-in plays in place and shows no title, so {@code screen}
     * (normal or full screen) and {@code title} change nothing.
     */
    public void setUp(String url, int screen, Object... title) {
        release();
        this.url = url;
    }

    private void play() {
        if (url == null) {
            return;
        }
        release();
        videoView = new VideoView(getContext());
        videoView.setOnCompletionListener(mediaPlayer -> release());
        addView(videoView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        thumbImageView.setVisibility(View.GONE);
        playView.setVisibility(View.GONE);
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
    }

    /**
     * Stops and lets go of the playback, and shows the thumbnail and the play control again.
     */
    public void release() {
        if (videoView != null) {
            videoView.stopPlayback();
            removeView(videoView);
            videoView = null;
        }
        thumbImageView.setVisibility(View.VISIBLE);
        playView.setVisibility(View.VISIBLE);
    }
}
