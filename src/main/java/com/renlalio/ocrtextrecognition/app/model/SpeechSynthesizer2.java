/*
 * Synthesizes text with iFlytek's cloud engine into a WAV file under PathConstants.cacheDir, then
 * may play it. The listener's onCompleted stores any error in a one-element array and releases a
 * latch; synthesize waits on that latch, destroys the synthesizer, throws on error and records the
 * file's path for getOutputPath. Each call creates and destroys its own synthesizer.
 */
package com.renlalio.ocrtextrecognition.app.model;

import android.media.MediaPlayer;
import android.os.Bundle;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.renlalio.ocrtextrecognition.app.config.PathConstants;
import com.renlalio.ocrtextrecognition.app.utils.ContextHolder;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.CountDownLatch;

/**
 * Makes a WAV file of a text with iFlytek's SpeechSynthesizer. Blocks until the synthesizer reports
 * completion, which it does on the main thread, so it runs off the main thread.
 */
public class SpeechSynthesizer2 {
    /**
     * Null until a synthesis succeeds; a failed call leaves the previous path in place.
     */
    private String outputPath;

    /**
     * @param title names the file
     * @param keep  true writes a new file; false overwrites the file of that title
     * @param play  plays the file once written
     */
    public void synthesize(String text, String title, boolean keep, boolean play) throws IOException, InterruptedException {
        // A null synthesizer is turned into an IOException rather than a later
        // NullPointerException.
        SpeechSynthesizer synthesizer = SpeechSynthesizer.createSynthesizer(ContextHolder.getContext(), null);
        if (synthesizer == null) {
            throw new IOException("iFlytek speech is not set up");
        }
        synthesizer.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
        synthesizer.setParameter(SpeechConstant.VOICE_NAME, "xiaoyan");
        synthesizer.setParameter(SpeechConstant.SPEED, "50");
        synthesizer.setParameter(SpeechConstant.VOLUME, "100");
        synthesizer.setParameter(SpeechConstant.PITCH, "50");
        synthesizer.setParameter(SpeechConstant.SAMPLE_RATE, "16000");
        synthesizer.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
        File dir = new File(PathConstants.cacheDir);
        dir.mkdirs();
        // With keep false, title "scan" gives scan.wav, overwritten each time; with keep true it
        // gives scan_ followed by the current milliseconds, then .wav.
        File wav = new File(dir, title + (keep ? "_" + System.currentTimeMillis() : "") + ".wav");
        CountDownLatch completed = new CountDownLatch(1);
        // An array so the anonymous listener can hand the error back to this method.
        SpeechError[] failure = new SpeechError[1];
        int code = synthesizer.synthesizeToUri(text, wav.getPath(), new SynthesizerListener() {
            @Override public void onSpeakBegin() { }
            @Override public void onBufferProgress(int percent, int beginPos, int endPos, String info) { }
            @Override public void onSpeakPaused() { }
            @Override public void onSpeakResumed() { }
            @Override public void onSpeakProgress(int percent, int beginPos, int endPos) { }
            @Override public void onEvent(int eventType, int arg1, int arg2, Bundle obj) { }

            @Override
            public void onCompleted(SpeechError error) {
                failure[0] = error;
                completed.countDown();
            }
        });
        // Throws before waiting, so a synthesis that never started does not leave the thread
        // waiting on the latch.
        if (code != ErrorCode.SUCCESS) {
            throw new IOException("synthesis did not start: " + code);
        }
        // No timeout: this returns only once onCompleted counts down, or throws
        // InterruptedException if the thread is interrupted.
        completed.await();
        synthesizer.destroy();
        if (failure[0] != null) {
            throw new IOException(failure[0]);
        }
        // Set only after a synthesis without error.
        outputPath = wav.getPath();
        if (play) {
            MediaPlayer player = new MediaPlayer();
            player.setDataSource(outputPath);
            // The player releases itself when playback ends; no reference to it is kept.
            player.setOnCompletionListener(MediaPlayer::release);
            player.prepare();
            player.start();
        }
    }

    public String getOutputPath() {
        return outputPath;
    }
}
