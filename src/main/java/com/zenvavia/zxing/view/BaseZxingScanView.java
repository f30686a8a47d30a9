package com.zenvavia.zxing.view;

import android.view.SurfaceView;

import com.google.zxing.ResultPointCallback;

/**
 * A scan screen implements this so decoding code can reach its surface, its viewfinder and its
 * result-point callback.
 */
public interface BaseZxingScanView {

    /**
     * Provides the SurfaceView to render on.
     *
     * @return SurfaceView
     */
    SurfaceView provideSurfaceView();

    /**
     * This method acts as an event listener for when the view finder is being drawn.
     */
    void drawViewFinder();

    /**
     * This method acts as an event listener, used specifically for obtaining new ResultPoints.
     *
     * @return ResultPointCallback
     */
    ResultPointCallback provideResultPointCallback();

    /**
     * Provides access to the ViewFinderView.
     *
     * @return ViewfinderView
     */
    BaseViewfinderView provideViewFinderView();
}
