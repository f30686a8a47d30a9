// Stand-in for the JieCao video player's JCVideoPlayerStandard (fm.jiecao.jcvideoplayer_lib): a plain view that
// shows a thumbnail over a VideoView, plays the URL given to setUp on startVideo(), and reports progress (0-100).
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.VideoView;

public class JCVideoPlayerStandard extends FrameLayout {

    public interface OnProgressListener {
        void onProgress(SeekBar seekBar, int progress);
    }

    public ImageView thumbImageView;
    private final VideoView videoView;
    private final SeekBar progressBar;
    private OnProgressListener progressListener;
    private String url;
    private String title;

    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            int duration = videoView.getDuration();
            if (duration > 0) {
                int progress = (int) (100L * videoView.getCurrentPosition() / duration);
                progressBar.setProgress(progress);
                if (progressListener != null) progressListener.onProgress(progressBar, progress);
            }
            if (videoView.isPlaying()) postDelayed(this, 500);
        }
    };

    public JCVideoPlayerStandard(Context context) {
        this(context, null);
    }

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressBar = new SeekBar(context);
        progressBar.setMax(100);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                android.view.Gravity.BOTTOM));
        videoView.setOnCompletionListener(mp -> {
            progressBar.setProgress(100);
            if (progressListener != null) progressListener.onProgress(progressBar, 100);
            thumbImageView.setVisibility(View.VISIBLE);
        });
    }

    /** objects[0], if given, is the title. */
    public boolean setUp(String url, int screen, Object... objects) {
        if (url == null || url.equals(this.url)) return false;
        this.url = url;
        this.title = objects.length > 0 && objects[0] != null ? objects[0].toString() : null;
        release();
        return true;
    }

    public void startVideo() {
        if (url == null) return;
        thumbImageView.setVisibility(View.GONE);
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
        removeCallbacks(progressTick);
        postDelayed(progressTick, 500);
    }

    public void setProgressListener(OnProgressListener listener) {
        this.progressListener = listener;
    }

    public int getCurrentPositionWhenPlaying() {
        return videoView.isPlaying() ? videoView.getCurrentPosition() : 0;
    }

    public void release() {
        removeCallbacks(progressTick);
        videoView.stopPlayback();
        progressBar.setProgress(0);
        thumbImageView.setVisibility(View.VISIBLE);
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
