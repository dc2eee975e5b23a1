/*
 * Turns text into an English WAV file and hands the file's path to a listener on the main thread.
 * The engine is created once and initializes asynchronously. Until its init callback sets ready,
 * calls to initAndSynthesize only store the text, and the latest stored text is what gets
 * synthesized. Every result is posted through mainHandler and checks listener only when it runs.
 */
package com.renlalio.ocrtextrecognition.app.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.io.File;
import java.util.Locale;

/**
 * Speaks English text into a WAV file with Android's TextToSpeech; the listener gets the file's path,
 * on the main thread, to play it.
 */
public class TextToSpeechUtils {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TextToSpeech tts;
    /**
     * True only between a successful init with US English and release(); it decides whether a
     * later call synthesizes at once.
     */
    private boolean ready;
    private String text;
    private File file;
    private SpeechCallback listener;

    public interface SpeechCallback {
        void onDone(String audioPath);

        void onError(String error);
    }

    public void setListener(SpeechCallback listener) {
        this.listener = listener;
    }

    /**
     * Starts the engine on the first call; text given before the engine is ready is synthesized once it is.
     */
    public void initAndSynthesize(Context context, String text) {
        this.text = text;
        // The same cache file name is used on every call, so each synthesis overwrites the
        // previous audio.
        file = new File(context.getCacheDir(), "tts_en.wav");
        if (tts == null) {
            tts = new TextToSpeech(context.getApplicationContext(), status -> {
                // setLanguage returns a negative code when US English is missing or unsupported,
                // so >= LANG_AVAILABLE accepts a language, country or variant match.
                if (status == TextToSpeech.SUCCESS && tts.setLanguage(Locale.US) >= TextToSpeech.LANG_AVAILABLE) {
                    ready = true;
                    synthesize();
                } else {
                    notifyError("TextToSpeech init failed: " + status);
                    // Sets tts to null, so the next initAndSynthesize call builds a fresh engine.
                    release();
                }
            });
            // Progress callbacks can arrive off the main thread, which is why onDone posts to
            // mainHandler.
            tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String utteranceId) {
                }

                @Override
                public void onDone(String utteranceId) {
                    String path = file.getPath();
                    mainHandler.post(() -> {
                        if (listener != null) {
                            listener.onDone(path);
                        }
                    });
                }

                @Override
                public void onError(String utteranceId) {
                    notifyError("TextToSpeech synthesis failed");
                }
            });
        } else if (ready) {
            synthesize();
        }
    }

    private void synthesize() {
        // Reports failure when the request cannot be queued; "tts_en" is the utterance id the
        // progress callbacks receive.
        if (tts.synthesizeToFile(text, null, file, "tts_en") != TextToSpeech.SUCCESS) {
            notifyError("TextToSpeech synthesis failed");
        }
    }

    private void notifyError(String error) {
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onError(error);
            }
        });
    }

    /**
     * Stops and shuts the engine down; results still pending are dropped.
     */
    public void release() {
        listener = null;
        ready = false;
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            tts = null;
        }
    }
}
