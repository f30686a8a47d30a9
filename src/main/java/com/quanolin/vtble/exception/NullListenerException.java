/*
 * Runtime exception for a listener that was not registered. Creating one logs an info message
 * naming that listener.
 */
package com.quanolin.vtble.exception;

import com.quanolin.vtble.VTLog;

public class NullListenerException extends RuntimeException {

    public NullListenerException(String listener){
        super(listener);
        VTLog.logInfo("NullListenerException","NullListenerException: "+ listener
                +" is null ,you may not register the listener");
    }
}
