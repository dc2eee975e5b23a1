/*
 * Drives one Android MediaPlayer through a small integer state machine, so that repeated play(url)
 * calls move it through preparing, playing, pausing and resuming. initPlayer must be called before
 * play, pause or release, because it creates the player and attaches the prepared, completion and
 * error callbacks. Those callbacks and startPreparing update the public state field and pass
 * events on to the optional PlaybackListener. play reads state and dataSource to choose between
 * preparing anew, pausing and resuming.
 */
package com.renlalio.ocrtextrecognition.app.audio;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import java.io.IOException;

/**
 * describe：音频文件播放工具（支持断点播放）
 */
public class MediaPlayerHelper {


    /**
     * Last URL passed to play or setDataSource; play compares against it to decide whether a new
     * preparation is needed.
     */
    private String dataSource;

    private MediaPlayer player;


    private PlaybackListener listener;

    private String tag = "MediaPlayerUtil";

    /**
     * 0 空闲 1准备中 3播放中 4暂停 7播放完毕 -1错误 -2无效音频
     */
    public int state = 0;

    /**
     * 准备异步监听
     */
    private MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            // Starting right after asynchronous preparation lets a single play call both load the
            // audio and begin playback.
            mp.start();
            state = 3;
            if (listener != null) {

                listener.onPlay();
            }
        }
    };


    private MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            state = -1;
            if (listener != null) {

                listener.onError("播放失败，请重试");
            }
            // Returning true keeps MediaPlayer from also calling the completion listener, so state
            // stays -1 and the next play prepares again.
            return true;
        }
    };

    /**
     * 播放完毕监听
     */
    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // State 7 sends the next play with the same URL to resumePlayback instead of preparing
            // again.
            state = 7;
            if (listener != null) {
                listener.onCompletion();
            }
        }
    };


    /**
     * A null or empty dataSource sets state -2 without touching the player. Otherwise the player
     * is reset before the new source is set, because MediaPlayer accepts setDataSource only in its
     * idle state.
     */
    private void startPreparing() {
        if (!TextUtils.isEmpty(dataSource)) {
            try {
                state = 1;
                if (listener != null) {
                    listener.onPreparing();
                }
                player.reset();
                player.setDataSource(dataSource);
                player.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
                // An IOException from setDataSource goes through the same error listener, so state
                // becomes -1 and the listener gets the same message as a playback error.
                errorListener.onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            }
        } else {
            state = -2;
            if (listener != null) {

                listener.onError("这不是一个正确的音频文件");
            }


        }

    }

    /**
     * Used for the paused (4) and completed (7) states; MediaPlayer.start continues from the pause
     * point after a pause and restarts from the beginning after completion.
     */
    private void resumePlayback() {
        if (player != null && !player.isPlaying()) {
            player.start();
            state = 3;
            if (listener != null) {

                listener.onPlay();
            }
        }
    }

    /**
     * 播放或暂停播放（判断状态和刷新）
     */
    public void play(String url) {
        // On the first call dataSource is null, but state 0 short-circuits before equals runs. A
        // new URL always restarts preparation, as does the same URL after an error (-1); the same
        // URL in state 1 is ignored.
        if (state == 0 || state == -1 || state == -2 || !dataSource.equals(url)) {
            dataSource = url;
            startPreparing();
        } else if (state == 3) {
            pause();
        } else if (state == 7 || state == 4) {
            resumePlayback();
        }

    }

    public void initPlayer() {

        player = new MediaPlayer();
        // STREAM_MUSIC plays the audio on the media volume stream.
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnPreparedListener(preparedListener);
        player.setOnCompletionListener(completionListener);
        player.setOnErrorListener(errorListener);
    }

    public void setListener(PlaybackListener listener) {
        this.listener = listener;
    }


    public void pause() {
        // State and listener change only when the player is actually playing, so a pause during
        // preparing or idle has no effect.
        if (player != null && player.isPlaying()) {

            player.pause();
            state = 4;
            if (listener != null) {

                listener.onStop();
            }
        }
    }

    public void setDataSource(String dataSource) {
        // Only stores the value; it matters on the next play, which compares the URL against it.
        this.dataSource = dataSource;
    }

    public void release() {
        // player is created by initPlayer, so that must have run before this call.
        player.release();
    }
}
