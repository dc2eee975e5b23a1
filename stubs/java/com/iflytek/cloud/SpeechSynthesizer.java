// Stand-in for iFlytek MSC (com.iflytek.cloud) SpeechSynthesizer: no cloud; the text is spoken by Debian's
// espeak-ng (Mandarin voice, as the app's iFlytek voice is) into a WAV file, played on Android's MediaPlayer
// (startSpeaking) or left for the caller (synthesizeToUri).
package com.iflytek.cloud;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private SynthesizerListener listener;
    private MediaPlayer player;
    private boolean speaking;
    private boolean paused;
    private int session;

    private SpeechSynthesizer(Context context) {
        this.context = context;
    }

    /**
     * Returns null until SpeechUtility.createUtility has run, as the SDK does.
     */
    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        if (SpeechUtility.getUtility() == null) {
            return null;
        }
        SpeechSynthesizer synthesizer = new SpeechSynthesizer(context.getApplicationContext());
        if (listener != null) {
            synthesizer.mainHandler.post(() -> listener.onInit(ErrorCode.SUCCESS));
        }
        return synthesizer;
    }

    /**
     * Apart from the audio path, every key stored here is ignored: the voice always comes from the
     * espeak-ng Mandarin voice at its default speed, volume and pitch. The SDK applies voice_name,
     * speed, volume, pitch and the other keys to the synthesis.
     */
    public boolean setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) {
            params.clear();
        } else {
            params.put(key, value);
        }
        return true;
    }

    /**
     * Synthesizes on a worker thread; the listener is called on the main thread.
     */
    public int startSpeaking(String text, SynthesizerListener listener) {
        stopSpeaking();
        int current = session;
        this.listener = listener;
        speaking = true;
        String path = params.get(SpeechConstant.TTS_AUDIO_PATH);
        File wav = TextUtils.isEmpty(path) ? new File(context.getCacheDir(), "iflytek_tts.wav") : new File(path);
        new Thread(() -> {
            boolean done = speak(text, wav);
            mainHandler.post(() -> {
                if (current == session) {
                    onSynthesized(done, wav, text.length());
                }
            });
        }).start();
        return ErrorCode.SUCCESS;
    }

    /**
     * Writes the speech to the file at uri (a path) on a worker thread without playing it; the listener is
     * called on the main thread.
     */
    public int synthesizeToUri(String text, String uri, SynthesizerListener listener) {
        new Thread(() -> {
            boolean done = speak(text, new File(uri));
            mainHandler.post(() -> {
                if (done) {
                    listener.onBufferProgress(100, 0, text.length(), null);
                }
                listener.onCompleted(done ? null : new SpeechError(-1, "synthesis failed"));
            });
        }).start();
        return ErrorCode.SUCCESS;
    }

    private static boolean speak(String text, File wav) {
        try {
            wav.getAbsoluteFile().getParentFile().mkdirs();
            wav.delete();
            Process process = new ProcessBuilder("espeak-ng", "-v", "cmn", "-w", wav.getPath(), "--stdin")
                    .redirectErrorStream(true).start();
            try (OutputStream in = process.getOutputStream()) {
                in.write(text.getBytes(StandardCharsets.UTF_8));
            }
            return process.waitFor() == 0 && wav.length() > 44;
        } catch (Exception e) {
            return false;
        }
    }

    private void onSynthesized(boolean done, File wav, int length) {
        if (!done) {
            finish(new SpeechError(-1, "synthesis failed"));
            return;
        }
        // Buffer progress is reported only once, at 100, and onSpeakProgress is never called. The
        // SDK reports both repeatedly as synthesis and playback advance.
        listener.onBufferProgress(100, 0, length, null);
        try {
            player = new MediaPlayer();
            player.setDataSource(wav.getPath());
            player.setOnCompletionListener(mp -> finish(null));
            player.prepare();
        } catch (Exception e) {
            finish(new SpeechError(-1, "playback failed: " + e.getMessage()));
            return;
        }
        listener.onSpeakBegin();
        if (!paused) {
            player.start();
        }
    }

    private void finish(SpeechError error) {
        stopSpeaking();
        listener.onCompleted(error);
    }

    public boolean isSpeaking() {
        return speaking;
    }

    public void pauseSpeaking() {
        if (speaking && !paused) {
            paused = true;
            if (player != null) {
                player.pause();
            }
            listener.onSpeakPaused();
        }
    }

    public void resumeSpeaking() {
        if (speaking && paused) {
            paused = false;
            if (player != null) {
                player.start();
            }
            listener.onSpeakResumed();
        }
    }

    /**
     * Stops without calling onCompleted.
     */
    public void stopSpeaking() {
        session++;
        speaking = false;
        paused = false;
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public boolean destroy() {
        stopSpeaking();
        return true;
    }
}
