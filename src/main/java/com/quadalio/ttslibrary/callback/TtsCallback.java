package com.quadalio.ttslibrary.callback;

/**
 * Playback events of TtsLogic, called on the main thread.
 */
public interface TtsCallback {
    void start();

    void pause();

    void complete();

    void error(String error);
}
