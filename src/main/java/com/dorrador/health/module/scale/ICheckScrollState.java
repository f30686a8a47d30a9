/*
 * Lets a pager host ask a page to re-apply its scroll-dependent state.
 */
package com.dorrador.health.module.scale;

public interface ICheckScrollState {
    void checkScrollState();
}
