// Stand-in for the security SDK's exception.
package com.alibaba.wireless.security.open;

public class SecException extends Exception {
    public SecException(String message, Throwable cause) { super(message, cause); }
}
