/*
 * Declares an empty interface, so implementing it requires no methods.
 */
package com.quanolin.vtble;

public interface VTDeviceListener {
}
