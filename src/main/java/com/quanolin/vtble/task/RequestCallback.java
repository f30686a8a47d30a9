package com.quanolin.vtble.task;

/**
 * Receives the body the scale server answered, on the main thread.
 */
public interface RequestCallback {
    void onResponse(String response);
}
