// Plain stand-in: keeps the URL and a play clock; reports begin, progress (each second) and end through the listener.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {

    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;
    public static final int PLAY_TYPE_VOD_FLV = 2;
    public static final int PLAY_TYPE_VOD_HLS = 3;
    public static final int PLAY_TYPE_VOD_MP4 = 4;
    public static final int PLAY_TYPE_LOCAL_VIDEO = 6;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener listener;
    private String url;
    private int playType;
    private boolean playing;
    /** 上次开始（或跳转）时的位置，毫秒 */
    private long position;
    private long startedAt;
    /** 点播的时长（秒），取系统属性 txplayer.duration，默认600；直播没有结束 */
    private final int duration = Integer.getInteger("txplayer.duration", 600);

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            int progress = currentSeconds();
            if (isVod() && progress >= duration) {
                progress = duration;
                position = duration * 1000L;
                playing = false;
            }
            if (isVod()) {
                Bundle bundle = new Bundle();
                bundle.putInt(TXLiveConstants.EVT_PLAY_PROGRESS, progress);
                bundle.putInt(TXLiveConstants.EVT_PLAY_DURATION, duration);
                event(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, bundle);
            }
            if (playing) {
                handler.postDelayed(this, 1000);
            } else {
                event(TXLiveConstants.PLAY_EVT_PLAY_END, new Bundle());
            }
        }
    };

    public TXLivePlayer(Context context) {
    }

    /** 不渲染画面 */
    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    /**
     * No stream is opened, so any URL starts and 0 is returned. BEGIN and then each second's
     * PROGRESS come from the uptime clock, where TXLivePlayer reports them from the media as it
     * plays.
     */
    public int startPlay(String playUrl, int type) {
        handler.removeCallbacks(tick);
        url = playUrl;
        playType = type;
        position = 0;
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        event(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
        handler.postDelayed(tick, 1000);
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        handler.removeCallbacks(tick);
        playing = false;
        url = null;
        position = 0;
        return 0;
    }

    public void pause() {
        if (playing) {
            position = elapsed();
            playing = false;
            handler.removeCallbacks(tick);
        }
    }

    public void resume() {
        if (!playing && url != null) {
            playing = true;
            startedAt = SystemClock.uptimeMillis();
            handler.postDelayed(tick, 1000);
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    /** 跳到第time秒 */
    public int seek(int time) {
        position = time * 1000L;
        startedAt = SystemClock.uptimeMillis();
        return 0;
    }

    private boolean isVod() {
        return playType >= PLAY_TYPE_VOD_FLV;
    }

    private long elapsed() {
        return position + (playing ? SystemClock.uptimeMillis() - startedAt : 0);
    }

    private int currentSeconds() {
        return (int) (elapsed() / 1000);
    }

    /** 事件按真实播放器的方式异步到达 */
    private void event(final int code, final Bundle bundle) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPlayEvent(code, bundle);
                }
            }
        });
    }
}
