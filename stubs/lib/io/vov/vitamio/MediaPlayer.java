// Plain stand-in: the player VideoView hands to its listeners.
package io.vov.vitamio;

public class MediaPlayer {

    public static final int MEDIA_INFO_BUFFERING_START = 701;
    public static final int MEDIA_INFO_BUFFERING_END = 702;

    public interface OnCompletionListener {
        void onCompletion(MediaPlayer mp);
    }

    public interface OnInfoListener {
        boolean onInfo(MediaPlayer mp, int what, int extra);
    }

    public interface OnErrorListener {
        boolean onError(MediaPlayer mp, int what, int extra);
    }

    public interface OnPreparedListener {
        void onPrepared(MediaPlayer mp);
    }

    public interface OnBufferingUpdateListener {
        void onBufferingUpdate(MediaPlayer mp, int percent);
    }

    /**
     * Does nothing in this stub; Vitamio's player changes the playback rate here.
     */
    public void setPlaybackSpeed(float speed) {
    }

    /** 没有缓冲，不会回调 */
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
    }
}
