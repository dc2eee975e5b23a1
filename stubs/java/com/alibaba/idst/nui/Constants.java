// Stand-in for Alibaba NUI SDK (com.alibaba.idst.nui) Constants: the mode, log level and result code TtsLogic uses.
package com.alibaba.idst.nui;

public class Constants {
    public enum ModeType {
        MODE_TTS
    }

    public enum LogLevel {
        LOG_LEVEL_ERROR
    }

    public static class NuiResultCode {
        public static final int SUCCESS = 0;
    }
}
