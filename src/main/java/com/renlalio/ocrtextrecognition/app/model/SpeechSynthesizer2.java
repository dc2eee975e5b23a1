package com.renlalio.ocrtextrecognition.app.model;

import android.media.MediaPlayer;

import com.renlalio.ocrtextrecognition.app.config.PathConstants;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Makes a WAV file of a text with Debian's espeak-ng. Blocks until the file is written, so it runs off
 * the main thread.
 */
public class SpeechSynthesizer2 {
    private String outputPath;

    /**
     * @param voice language code such as "en" or "zh"; espeak-ng's default voice is used when it has none
     * @param keep  true writes a new file; false overwrites the same scratch file
     * @param play  plays the file once written
     */
    public void synthesize(String text, String voice, boolean keep, boolean play) throws IOException, InterruptedException {
        File dir = new File(PathConstants.cacheDir);
        dir.mkdirs();
        File wav = new File(dir, keep ? "speech_" + System.currentTimeMillis() + ".wav" : "speech.wav");
        if (!speak(text, voice, wav) && !speak(text, null, wav)) {
            throw new IOException("espeak-ng made no audio");
        }
        outputPath = wav.getPath();
        if (play) {
            MediaPlayer player = new MediaPlayer();
            player.setDataSource(outputPath);
            player.setOnCompletionListener(MediaPlayer::release);
            player.prepare();
            player.start();
        }
    }

    private static boolean speak(String text, String voice, File wav) throws IOException, InterruptedException {
        wav.delete();
        ProcessBuilder builder = voice == null || voice.isEmpty()
                ? new ProcessBuilder("espeak-ng", "-w", wav.getPath(), "--stdin")
                : new ProcessBuilder("espeak-ng", "-v", voice, "-w", wav.getPath(), "--stdin");
        Process process = builder.redirectErrorStream(true).start();
        try (OutputStream in = process.getOutputStream()) {
            in.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return process.waitFor() == 0 && wav.length() > 44;
    }

    public String getOutputPath() {
        return outputPath;
    }
}
