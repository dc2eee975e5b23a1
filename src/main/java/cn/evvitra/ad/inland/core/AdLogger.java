package cn.evvitra.ad.inland.core;

import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

/**
 * Logs a display event's text, ending it with the session's finished state.
 */
final class AdLogger {

    private AdLogger() {
    }

    static void log(AdSession session, StringBuilder builder) {
        LogEvvitra.e(builder.append("=").append(session.isFinished()).toString());
    }
}
