/*
 * Event object carrying a single flag, isOpen, which defaults to false.
 */
package com.dorrador.health.event;

public class BleEvent {
    public BleEvent(){}
    public boolean isOpen;
}
