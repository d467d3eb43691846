/*
 * Turns a failure into a message for the user. HTTP errors with status 500, 404, 403 or 307 each
 * get a fixed text, other HTTP codes keep the response's own message, and any non-HTTP throwable
 * gets one fixed default.
 */
package app.util;

import core.StringDecoder;

import retrofit2.HttpException;

public class ErrorUtils {

    public static String getHttpErrorMessage(HttpException e) {
        String message = e.message();
        if (e.code() == 500) {

            message = StringDecoder.decode(new byte[]{}, new byte[]{});

        } else if (e.code() == 404) {

            message = StringDecoder.decode(new byte[]{}, new byte[]{});

        } else if (e.code() == 403) {

            message = StringDecoder.decode(new byte[]{}, new byte[]{});

        } else if (e.code() == 307) {

            message = StringDecoder.decode(new byte[]{}, new byte[]{});

        }
        return message;
    }

    public static String getErrorMessage(Throwable throwable){
        // This default is kept only when the throwable is not an HttpException.
        String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (throwable instanceof HttpException) {
            errorMessage = getHttpErrorMessage((HttpException) throwable);
        }
        return errorMessage;
    }
}
