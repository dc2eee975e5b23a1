// Stand-in for Alibaba NUI SDK (com.alibaba.idst.nui) INativeTtsCallback: synthesis events and the PCM audio
// (16-bit mono at the "sample_rate" parameter), called on the SDK's own thread.
package com.alibaba.idst.nui;

public interface INativeTtsCallback {
    enum TtsEvent {
        TTS_EVENT_START,
        TTS_EVENT_END,
        TTS_EVENT_ERROR
    }

    void onTtsEventCallback(TtsEvent event, String taskId, int retCode);

    void onTtsDataCallback(String info, int infoLen, byte[] data);
}
