/*
 * Process-wide singleton that wraps a TtsLogic engine. init creates the engine and points its
 * config at the model path from ContextHolder, so ContextHolder.setContext must come first, and
 * init must precede every other call except getInstance and release. Voice and text changes cancel
 * the current synthesis before the new values are stored. speak then pauses, resumes or plays
 * according to the engine's numeric state.
 */
package com.quadalio.ttslibrary;

import android.text.TextUtils;
import android.util.Log;

import com.quadalio.ttslibrary.callback.TtsCallback;
import com.quadalio.ttslibrary.synthesis.TtsLogic;
import com.alibaba.idst.nui.CommonUtils;

public class TtsCaller {
    private static TtsCaller instance;
    private TtsLogic engine;
    private String TAG = "TTSCaller";

    public static synchronized TtsCaller getInstance() {
        if (instance == null) {

            instance = new TtsCaller();
        }

        return instance;
    }


    public void init() {
        if (null == engine) {
            Log.d(TAG, "initTts: 走了");
            engine = new TtsLogic();
        }
        // The model path is reset on every init call, even when the engine already exists.
        String dir = CommonUtils.getModelPath(ContextHolder.getContext());
        engine.getConfig().setModelPath(dir);
    }

    public boolean isReady() {
        if (engine.state == 2) {
            return true;
        } else {
            return false;
        }
    }

    public void setToken(String token) {
        engine.getConfig().setToken(token);
    }

    public void release() {
        if (null != engine) {
            engine.pause();
            engine.pauseAudio();
        }

        Log.d(TAG, "initTts: 走了ss");
    }

    public void setVoice(String voiceName) {
        applyParameters(voiceName, "ali", "");
    }

    private void applyParameters(String voice, String type, String typeName) {
        // Only a change away from an already non-empty voice cancels; setting the first voice does
        // not.
        if (!TextUtils.isEmpty(engine.getConfig().getVoice()) && !voice.equals(engine.getConfig().getVoice())) {
            engine.cancel();
        }
        engine.getConfig().setVoice(voice);
        Log.d("xxparametersxxxx ", type);
        engine.getConfig().setType(type);
        engine.getConfig().setTypeName(typeName);
    }

    private void updatePlayback(boolean shouldAudition) {
        String type = engine.getConfig().getType();
        if (TextUtils.isEmpty(type)) {
            Log.i(TAG, "type为空" + type);
            return;
        }
        engine.getConfig().setAudition(shouldAudition);

        switch (type) {
            //阿里
            case "ali":
                Log.d(TAG, "state " + engine.getState());
                // Any of states 0, 4 or -1, or a non-audition request, starts playback; state 2
                // pauses and state 3 resumes, and any other state does nothing. Because speak
                // always passes true, repeated speak calls with unchanged text pause or resume
                // depending on the state the engine reports.
                if (engine.getState() == 0 ||
                        engine.getState() == 4 ||
                        engine.getState() == -1 ||
                        !shouldAudition) {
                    engine.play();
                } else if (engine.getState() == 2) {
                    engine.pause();
                } else if (engine.getState() == 3) {
                    engine.resume();
                }
                break;

            default:
                break;
        }

    }

    public void setListener(TtsCallback callback) {
        engine.setCallback(callback);
    }

    public void speak(String text) {
        Log.d(TAG, "audition: ");
        if (!text.equals(engine.getConfig().getText())) {
            engine.cancel();
        }
        engine.getConfig().setText(text);
        updatePlayback(true);
    }

    public void stop() {
        engine.pause();
    }

}
