package cn.evvitra.ad.inland.core;

/**
 * Log prefix naming a session and how far its sources have answered.
 */
final class SessionLogFormat {

    private SessionLogFormat() {
    }

    static StringBuilder appendSession(AdSession session, StringBuilder builder, String separator) {
        synchronized (session) {
            return builder.append("session#").append(session.id).append(" loaded=").append(session.loadedRequests.size())
                    .append(" failed=").append(session.failedCount).append("/").append(session.requestCount).append(separator);
        }
    }
}
