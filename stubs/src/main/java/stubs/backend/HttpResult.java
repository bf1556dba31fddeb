/*
 * Each result copies VERSION when it is built, so raising VERSION affects only later answers.
 */
package stubs.backend;

/**
 * The envelope every answer of the app's backend has, as the app reads it
 * (com.app.stealth777.backend.common.response.HttpResult): status, message, data, version.
 * A handled error is status=false with a message.
 */
public final class HttpResult {
    /**
     * The app version the stand-in reports in every answer (the app compares it in initVersion with
     * its own, 4.9); a test raises it to make the app ask for an update.
     */
    public static volatile double VERSION = 4.9;

    public final boolean status;
    public final String message;
    public final Object data;
    public final double version = VERSION;

    public HttpResult(boolean status, String message, Object data) {
        this.status = status;
        this.message = message;
        this.data = data;
    }

    public static HttpResult ok(Object data) {
        return new HttpResult(true, "Success", data);
    }

    public static HttpResult ok(String message, Object data) {
        return new HttpResult(true, message, data);
    }

    public static HttpResult error(String message) {
        return new HttpResult(false, message, null);
    }
}
