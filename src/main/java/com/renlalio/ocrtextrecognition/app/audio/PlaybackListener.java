/*
 * Callbacks MediaPlayerHelper fires while audio prepares, plays, pauses, fails or completes.
 */
package com.renlalio.ocrtextrecognition.app.audio;

public interface PlaybackListener {


    void onPreparing();

    void onPlay();

    void onStop();

    void onError(String errorInfo);

    void onCompletion();
}
