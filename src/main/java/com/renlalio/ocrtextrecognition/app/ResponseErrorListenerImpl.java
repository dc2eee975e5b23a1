/*
 * Turns a Throwable from the network layer into a localized message and shows it as a snackbar.
 * handleResponseError logs the error and picks a string resource by exception type, and for HTTP
 * errors getHttpErrorMessage picks one by status code. The context field is state shared by the
 * two, set on each call before the HTTP branch reads it.
 */
package com.renlalio.ocrtextrecognition.app;

import android.content.Context;
import android.net.ParseException;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.jess.arms.utils.ArmsUtils;
import com.renlalio.ocrtextrecognition.R;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.json.JSONException;

import retrofit2.HttpException;

import timber.log.Timber;

public class ResponseErrorListenerImpl implements ResponseErrorListener {
    /**
     * Set at the start of each handleResponseError call and read only by getHttpErrorMessage.
     */
    Context context;

    private String getHttpErrorMessage(HttpException error) {
        if (error.code() == 500) {
            return context.getString(R.string.server_error);
        }
        if (error.code() == 404) {
            return context.getString(R.string.request_address_not_exist);
        }
        if (error.code() == 403) {
            return context.getString(R.string.request_rejected);
        }
        if (error.code() == 307) {
            return context.getString(R.string.request_to_another_page);
        }
        // Other codes, for example 401 or 502, fall back to the exception's own message text.
        return error.message();
    }

    @Override
    public void handleResponseError(Context context, Throwable e) {
        Timber.tag("Catch-Error").w(e.getMessage());
        // This must be stored before the HttpException branch runs, since getHttpErrorMessage
        // reads the field rather than a parameter.
        this.context = context;
        // Default for any exception that matches no branch below, such as a plain IOException.
        String msg = context.getString(R.string.unknown_error);
        if (e instanceof UnknownHostException) {
            msg = context.getString(R.string.network_unavailable);
        } else if (e instanceof SocketTimeoutException) {
          msg = context.getString(R.string.network_timeout);
      } else if (e instanceof HttpException) {
            msg = getHttpErrorMessage((HttpException) e);
        } else if (e instanceof JsonParseException
                || e instanceof ParseException
                || e instanceof JSONException
                || e instanceof JsonIOException) {
            msg = context.getString(R.string.data_error);
        }
        ArmsUtils.snackbarText(msg);
    }
}
