/*
 * Empty marker type for presenters; it declares no methods.
 */
package com.quavovex.base;

public interface BasePresenter {
}
