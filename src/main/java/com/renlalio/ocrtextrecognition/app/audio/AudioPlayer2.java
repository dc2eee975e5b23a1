/*
 * Wraps one MediaPlayerHelper behind a lazily created, synchronized singleton and forwards
 * listener, play and pause calls to it. init must run first, because every other method does
 * nothing while the helper is null. Calling init again releases the old player before it builds a
 * new one.
 */
package com.renlalio.ocrtextrecognition.app.audio;

public class AudioPlayer2 {


    private static AudioPlayer2 sInstance;

    private MediaPlayerHelper helper;

    public static synchronized AudioPlayer2 getInstance() {
        if (sInstance == null) {
            sInstance = new AudioPlayer2();

        }
        return sInstance;
    }

    public void setListener(PlaybackListener listener) {
        if (helper != null) {
            helper.setListener(listener);
        }
    }

    public void init() {
        if (helper != null) {
            helper.release();
        }
        helper = new MediaPlayerHelper();
        helper.initPlayer();
    }


    public void pause() {
        if (helper != null) {
            helper.pause();
        }
    }

    /**
     * Clearing the source to an empty string does not stop playback; the next play with a
     * non-empty URL no longer matches it, so preparation starts again.
     */
    public void reset() {
        if (helper != null) {
            helper.setDataSource("");
        }
    }

    public void play(String url) {
        if (helper != null) {
            helper.play(url);
        }
    }
}
