/*
 * Event type with no fields, so an instance carries only its type.
 */
package com.dorrador.health.event;

public class PostEvent {

    public PostEvent(){
    }
}
