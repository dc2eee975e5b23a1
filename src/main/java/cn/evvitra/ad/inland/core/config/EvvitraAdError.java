package cn.evvitra.ad.inland.core.config;

/**
 * An ad error as handed to the app: this SDK's code and message, with the ad source's own code and
 * message as strings.
 */
public final class EvvitraAdError {

    public final int errorCode;
    public final String errorMessage;
    public final String sourceErrorCode;
    public final String sourceErrorMessage;

    public EvvitraAdError(int errorCode, String errorMessage, String sourceErrorCode, String sourceErrorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.sourceErrorCode = sourceErrorCode;
        this.sourceErrorMessage = sourceErrorMessage;
    }

    @Override
    public String toString() {
        return errorCode + " " + errorMessage + " (" + sourceErrorCode + " " + sourceErrorMessage + ")";
    }
}
