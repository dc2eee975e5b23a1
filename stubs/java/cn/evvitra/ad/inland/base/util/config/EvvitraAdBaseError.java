// Stand-in for the Evvitra ad SDK: its error codes with their messages.
package cn.evvitra.ad.inland.base.util.config;

public enum EvvitraAdBaseError {

    AD_RENDER_ERROR(10024, "ad render error");

    private final int errorCode;
    private final String errorMessage;

    EvvitraAdBaseError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
