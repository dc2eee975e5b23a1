/*
 * Listener with two no-argument callbacks, onStart and onStop.
 */
package com.quadalio.ttslibrary;

public interface TtsStateListener {
    // 状态回调
    void onStart();
    void onStop();
}
