// Stand-in for Alibaba NUI SDK (com.alibaba.idst.nui) NativeNui, online speech synthesis part: no cloud; a task
// needs a token in the ticket, then Debian's espeak-ng speaks the text (voice by the "font_name" the app uses)
// and the audio is handed back as PCM through INativeTtsCallback on a worker thread.
package com.alibaba.idst.nui;

import org.json.JSONObject;

import java.io.File;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class NativeNui {
    private final Map<String, String> params = new HashMap<>();
    private INativeTtsCallback callback;
    private String token;
    private Task current;

    private static class Task {
        boolean paused;
        boolean cancelled;
    }

    public NativeNui(Constants.ModeType mode) {
    }

    /**
     * In this stub only the ticket's token is read, and the log level and saveLog are ignored.
     * Authorization is just a non-empty token, with no sign-in to the cloud service that the real
     * SDK calls for online synthesis.
     */
    public synchronized int tts_initialize(INativeTtsCallback callback, String ticket, Constants.LogLevel level,
                                           boolean saveLog) {
        try {
            token = new JSONObject(ticket).optString("token");
        } catch (Exception e) {
            return -1;
        }
        this.callback = callback;
        return Constants.NuiResultCode.SUCCESS;
    }

    public synchronized int setparamTts(String key, String value) {
        params.put(key, value);
        return Constants.NuiResultCode.SUCCESS;
    }

    public synchronized int startTts(String priority, String taskId, String text) {
        if (callback == null) {
            return -1;
        }
        Task task = new Task();
        current = task;
        String voice = voiceOf(params.get("font_name"));
        int rate = Integer.parseInt(params.containsKey("sample_rate") ? params.get("sample_rate") : "16000");
        boolean authorized = token != null && !token.isEmpty();
        new Thread(() -> run(task, taskId, text, voice, rate, authorized)).start();
        return Constants.NuiResultCode.SUCCESS;
    }

    /**
     * espeak-ng voices for the service voices the app asks for; others speak Mandarin.
     */
    private static String voiceOf(String fontName) {
        if ("tomoka".equals(fontName)) {
            return "ja";
        }
        if ("abby".equals(fontName)) {
            return "en-us";
        }
        return "cmn";
    }

    private void run(Task task, String taskId, String text, String voice, int rate, boolean authorized) {
        if (!event(task, INativeTtsCallback.TtsEvent.TTS_EVENT_START, taskId, 0)) {
            return;
        }
        byte[] pcm = authorized ? synthesize(text, voice, rate) : null;
        if (pcm == null) {
            event(task, INativeTtsCallback.TtsEvent.TTS_EVENT_ERROR, taskId, authorized ? -1 : -2);
            return;
        }
        for (int offset = 0; offset < pcm.length; offset += 3200) {
            byte[] chunk = Arrays.copyOfRange(pcm, offset, Math.min(pcm.length, offset + 3200));
            synchronized (this) {
                while (task.paused && !task.cancelled) {
                    try {
                        wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                if (task.cancelled) {
                    return;
                }
                callback.onTtsDataCallback("", 0, chunk);
            }
        }
        event(task, INativeTtsCallback.TtsEvent.TTS_EVENT_END, taskId, 0);
    }

    private synchronized boolean event(Task task, INativeTtsCallback.TtsEvent event, String taskId, int code) {
        if (task.cancelled) {
            return false;
        }
        callback.onTtsEventCallback(event, taskId, code);
        return true;
    }

    /**
     * Runs espeak-ng into a WAV file and returns its samples resampled to rate, or null on failure.
     */
    private byte[] synthesize(String text, String voice, int rate) {
        try {
            File wav = File.createTempFile("nui", ".wav");
            Process process = new ProcessBuilder("espeak-ng", "-v", voice, "-w", wav.getPath(), "--stdin")
                    .redirectErrorStream(true).start();
            try (OutputStream in = process.getOutputStream()) {
                in.write(text.getBytes(StandardCharsets.UTF_8));
            }
            boolean done = process.waitFor() == 0;
            byte[] bytes = Files.readAllBytes(wav.toPath());
            wav.delete();
            if (!done || bytes.length <= 44) {
                return null;
            }
            ByteBuffer in = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
            int sourceRate = in.getInt(24);
            int count = (int) ((bytes.length - 44) / 2L * rate / sourceRate);
            ByteBuffer out = ByteBuffer.allocate(count * 2).order(ByteOrder.LITTLE_ENDIAN);
            for (int i = 0; i < count; i++) {
                out.putShort(in.getShort(44 + (int) ((long) i * sourceRate / rate) * 2));
            }
            return out.array();
        } catch (Exception e) {
            return null;
        }
    }

    public synchronized int pauseTts() {
        if (current != null) {
            current.paused = true;
        }
        return Constants.NuiResultCode.SUCCESS;
    }

    public synchronized int resumeTts() {
        if (current != null) {
            current.paused = false;
            notifyAll();
        }
        return Constants.NuiResultCode.SUCCESS;
    }

    /**
     * After this returns no callback of the cancelled task arrives.
     */
    public synchronized int cancelTts(String taskId) {
        if (current != null) {
            current.cancelled = true;
            notifyAll();
        }
        return Constants.NuiResultCode.SUCCESS;
    }

    public synchronized int tts_release() {
        cancelTts("");
        callback = null;
        return Constants.NuiResultCode.SUCCESS;
    }
}
