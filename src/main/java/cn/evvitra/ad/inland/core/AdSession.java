package cn.evvitra.ad.inland.core;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import cn.evvitra.ad.inland.core.config.EvvitraAdError;

/**
 * One ad load over several sources. It finishes once every source has answered; its result is
 * the loaded request with the highest bid price, or a no-fill error when none loaded.
 */
public final class AdSession {

    static final int ERROR_NO_FILL = 10001;
    static final String MESSAGE_NO_FILL = "no ad filled";

    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    final int id = NEXT_ID.incrementAndGet();
    final int requestCount;
    /** Told the result of a native session; may be null. */
    final AdEventListener listener;
    final List<AdRequest> loadedRequests = new ArrayList<>();
    int failedCount;
    /** The last failed source's code and message, null until one fails. */
    String lastErrorCode;
    String lastErrorMessage;
    AdRequest winner;
    private volatile boolean finished;

    public AdSession(int requestCount, AdEventListener listener) {
        this.requestCount = requestCount;
        this.listener = listener;
    }

    boolean isFinished() {
        return finished;
    }

    boolean isNotFinished() {
        return !finished;
    }

    synchronized void addLoadedRequest(AdRequest request) {
        loadedRequests.add(request);
    }

    /** Records a failed source; true when no source is left to wait for. */
    synchronized boolean handleSourceFailure(AdRequest request, int errorCode, String errorMessage) {
        failedCount++;
        lastErrorCode = String.valueOf(errorCode);
        lastErrorMessage = errorMessage;
        return allAnswered();
    }

    private boolean allAnswered() {
        return loadedRequests.size() + failedCount >= requestCount;
    }

    static boolean shouldFinish(AdSession session) {
        synchronized (session) {
            return session.allAnswered();
        }
    }

    /** Marks the session finished and picks the loaded request with the highest bid price. */
    static void finish(AdSession session) {
        synchronized (session) {
            for (AdRequest request : session.loadedRequests) {
                if (null == session.winner || request.getBidPrice() > session.winner.getBidPrice()) {
                    session.winner = request;
                }
            }
            session.finished = true;
        }
    }

    static void notifyResult(AdSession session, AdEventListener listener) {
        if (null == listener) {
            return;
        }
        if (null != session.winner) {
            listener.onAdLoaded(session.winner);
        } else {
            listener.onAdLoadFailure(noFill(session));
        }
    }

    static void notifyNativeResult(AdSession session) {
        if (null == session.listener) {
            return;
        }
        if (null != session.winner) {
            session.listener.onNativeAdLoaded(session.winner.nativeAdvert);
        } else {
            session.listener.onAdLoadFailure(noFill(session));
        }
    }

    private static EvvitraAdError noFill(AdSession session) {
        return new EvvitraAdError(ERROR_NO_FILL, MESSAGE_NO_FILL, session.lastErrorCode, session.lastErrorMessage);
    }
}
