/*
 * Reports page scrolling to a host as colours; Serializable, so it fits a Bundle.
 */
package com.dorrador.health.module.scale;

import java.io.Serializable;

public interface OnScrollChangeCallback extends Serializable {

    void onScroll(int y);

    void onScrolled(int color);
}
