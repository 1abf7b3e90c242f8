// Stand-in for the AMPS ad SDK's error (ad SDK, not served by any registry).
package xyz.calretra.amps.common;

public class AMPSError {
    public static final int NO_AD = 204;
    private final int code;
    private final String message;

    public AMPSError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
