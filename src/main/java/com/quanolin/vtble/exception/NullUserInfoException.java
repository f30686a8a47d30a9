/*
 * Unchecked exception that logs its message at info level through VTLog the moment it is
 * constructed, before anything catches it.
 */
package com.quanolin.vtble.exception;

import com.quanolin.vtble.VTLog;

public class NullUserInfoException extends RuntimeException {

    public NullUserInfoException(String message) {
        super(message);
        VTLog.logInfo("NullUserInfoException", "NullUserInfoException: " + message);
    }
}
