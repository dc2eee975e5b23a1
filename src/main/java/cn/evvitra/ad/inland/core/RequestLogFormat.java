package cn.evvitra.ad.inland.core;

/**
 * Log text describing one request: its platform, status and price, then the given text.
 */
final class RequestLogFormat {

    private RequestLogFormat() {
    }

    static StringBuilder appendRequest(AdRequest request, StringBuilder builder, String text) {
        return builder.append(request.platformName).append(" status=").append(request.loadStatus)
                .append(" price=").append(request.price).append(" bidPrice=").append(request.getBidPrice()).append(text);
    }
}
