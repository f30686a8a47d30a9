// Stand-in for Highlight (zhy.com.highlight.interfaces.HighLightInterface): the guide's callbacks.
package zhy.com.highlight.interfaces;

public interface HighLightInterface {

    interface OnClickCallback {
        void onClick();
    }

    interface OnLayoutCallback {
        void onLayouted();
    }
}
