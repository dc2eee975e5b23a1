/*
 * Turns the text in config into speech with the NUI engine, then writes the collected PCM as a WAV
 * file and plays it. play resets any earlier run, initializes the engine again only when the token
 * changed, and starts a numbered task. The engine streams audio into pcm and reports the end or an
 * error. That report is handled on the main thread and only for the current task; at the end,
 * startAudio writes the file and starts MediaPlayer. pause, resume, cancel and fail move state
 * between the values listed on the class.
 */
package com.quadalio.ttslibrary.synthesis;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeTtsCallback;
import com.alibaba.idst.nui.NativeNui;
import com.quadalio.ttslibrary.ContextHolder;
import com.quadalio.ttslibrary.TtsParameterBean;
import com.quadalio.ttslibrary.callback.TtsCallback;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Synthesizes config's text with the NUI engine, collects the PCM into a WAV file and plays it on
 * MediaPlayer. state: 0 idle, 1 synthesizing, 2 playing, 3 paused, 4 finished, -1 error.
 */
public class TtsLogic implements INativeTtsCallback {
    /**
     * Used both as the engine's sample_rate and in the WAV header; if the two differed, the file
     * would play at the wrong speed.
     */
    private static final int SAMPLE_RATE = 16000;

    public int state = 0;
    private final TtsParameterBean config = new TtsParameterBean();
    private final NativeNui nui = new NativeNui(Constants.ModeType.MODE_TTS);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Collects the current task's audio chunks; cancel empties it, and startAudio writes all of it
     * out in one go.
     */
    private final ByteArrayOutputStream pcm = new ByteArrayOutputStream();
    private TtsCallback callback;
    private MediaPlayer player;
    /**
     * The token the engine was last initialized with, so play initializes again only when config's
     * token differs from it.
     */
    private boolean initialized;
    private String initializedToken;
    /**
     * Id of the task whose end event is still awaited; cancel and fail set it to null, so late
     * events are dropped.
     */
    private String taskId;
    /**
     * Counts plays, so each task gets a fresh id: "1", "2", and so on.
     */
    private int taskCount;

    public TtsParameterBean getConfig() {
        return config;
    }

    public int getState() {
        return state;
    }

    public void setCallback(TtsCallback callback) {
        this.callback = callback;
    }

    /**
     * Starts config's text from the beginning; the engine is initialized again when the token changed.
     */
    public void play() {
        // A play during a running task drops that task's audio and player, and its pending events.
        cancel();
        if (!initialized || !TextUtils.equals(config.getToken(), initializedToken)) {
            // Releases before initializing so a new token replaces the old engine set-up instead
            // of being added to it.
            nui.tts_release();
            int ret = nui.tts_initialize(this, ticket(), Constants.LogLevel.LOG_LEVEL_ERROR, false);
            if (ret != Constants.NuiResultCode.SUCCESS) {
                fail("init failed: " + ret);
                return;
            }
            initialized = true;
            initializedToken = config.getToken();
        }
        nui.setparamTts("font_name", config.getVoice());
        nui.setparamTts("sample_rate", String.valueOf(SAMPLE_RATE));
        taskId = String.valueOf(++taskCount);
        // startAudio starts playback only if the state is still 1 when synthesis ends; after a
        // pause, resume starts it instead.
        state = 1;
        int ret = nui.startTts("1", taskId, config.getText());
        if (ret != Constants.NuiResultCode.SUCCESS) {
            fail("start failed: " + ret);
        }
    }

    private String ticket() {
        try {
            return new JSONObject()
                    .put("workspace", config.getModelPath())
                    .put("app_key", config.getAppKey())
                    .put("token", config.getToken())
                    .toString();
        } catch (Exception e) {
            // If building the JSON fails, the engine is initialized with an empty object.
            return "{}";
        }
    }

    public void pause() {
        // Only a synthesizing or playing task can pause, so a second pause makes no second
        // callback.
        if (state != 1 && state != 2) {
            return;
        }
        nui.pauseTts();
        pauseAudio();
        state = 3;
        if (callback != null) {
            callback.pause();
        }
    }

    public void resume() {
        if (state != 3) {
            return;
        }
        nui.resumeTts();
        // No player means synthesis has not ended yet. Going back to 1 lets startAudio start
        // playback and send the start callback.
        if (player == null) {
            state = 1;
            return;
        }
        player.start();
        state = 2;
        if (callback != null) {
            callback.start();
        }
    }

    /**
     * Stops synthesis and playback without a callback; the next play starts over.
     */
    public void cancel() {
        // No callback is sent here, unlike pause and fail.
        nui.cancelTts("");
        taskId = null;
        pcm.reset();
        releasePlayer();
        state = 0;
    }

    public void pauseAudio() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    @Override
    public void onTtsEventCallback(TtsEvent event, String taskId, int retCode) {
        if (event == TtsEvent.TTS_EVENT_END || event == TtsEvent.TTS_EVENT_ERROR) {
            mainHandler.post(() -> {
                // After cancel or fail, this.taskId is null and equals is false; after a newer
                // play, the ids differ. Either way the event is ignored.
                if (!taskId.equals(this.taskId)) {
                    return;
                }
                if (event == TtsEvent.TTS_EVENT_END) {
                    startAudio();
                } else {
                    fail("synthesis failed: " + retCode);
                }
            });
        }
    }

    @Override
    public void onTtsDataCallback(String info, int infoLen, byte[] data) {
        // Appends each chunk as it comes; nothing is played until the end event.
        pcm.write(data, 0, data.length);
    }

    private void startAudio() {
        // Without an output path, every synthesis overwrites the same cache file.
        File wav = TextUtils.isEmpty(config.getOutputPath())
                ? new File(ContextHolder.getContext().getCacheDir(), "tts.wav") : new File(config.getOutputPath());
        byte[] data = pcm.toByteArray();
        // A 44-byte mono 16-bit PCM header. For 32000 bytes of PCM, which is one second at 16000
        // Hz and 2 bytes a sample, the RIFF size is 36 + 32000 = 32036 and the byte rate is 16000
        // * 2 = 32000.
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + data.length)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2)
                .putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(data.length);
        try (FileOutputStream out = new FileOutputStream(wav)) {
            out.write(header.array());
            out.write(data);
        } catch (Exception e) {
            fail("write failed: " + e.getMessage());
            return;
        }
        try {
            player = new MediaPlayer();
            player.setDataSource(wav.getPath());
            // Playing to the end frees the player, moves to state 4 and reports completion.
            player.setOnCompletionListener(mp -> {
                releasePlayer();
                state = 4;
                if (callback != null) {
                    callback.complete();
                }
            });
            // prepare is synchronous, so the player can be started right after it returns.
            player.prepare();
        } catch (Exception e) {
            fail("playback failed: " + e.getMessage());
            return;
        }
        // Paused while synthesizing: resume starts the prepared player.
        if (state == 1) {
            player.start();
            state = 2;
            if (callback != null) {
                callback.start();
            }
        }
    }

    /**
     * Clearing taskId drops any further engine events for the failed task.
     */
    private void fail(String error) {
        releasePlayer();
        taskId = null;
        state = -1;
        if (callback != null) {
            callback.error(error);
        }
    }

    /**
     * Nulling the field keeps the player != null checks in resume and pauseAudio accurate.
     */
    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
