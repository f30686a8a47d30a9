// Stand-in for VerticalTabLayout (q.rorbin.verticaltablayout.VerticalTabLayout). The project only inflates it (a
// binding field; the code adds no tab and calls no member), so this is the vertically scrolling strip that holds
// the tabs. The library's R class in the tree (q.rorbin.verticaltablayout.R) is left as it is.
package q.rorbin.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class VerticalTabLayout extends ScrollView {

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        LinearLayout tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.VERTICAL);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
