package q.rorbin.verticaltablayout;

public final class R {
    public static final class attr {
        public static final int indicator_color = 0x7f0400fa;
        public static final int indicator_corners = 0x7f0400fb;
        public static final int indicator_gravity = 0x7f0400fc;
        public static final int indicator_width = 0x7f0400fd;
        public static final int tab_height = 0x7f040236;
        public static final int tab_margin = 0x7f040237;
        public static final int tab_mode = 0x7f040238;
    }
    public static final class color {
        public static final int colorAccent = 0x7f060038;
        public static final int colorPrimary = 0x7f06003b;
        public static final int colorPrimaryDark = 0x7f06003c;
    }
    public static final class drawable {
        public static final int man_01_none = 0x7f08013a;
        public static final int man_01_pressed = 0x7f08013b;
        public static final int man_02_none = 0x7f08013c;
        public static final int man_02_pressed = 0x7f08013d;
        public static final int man_03_none = 0x7f08013e;
        public static final int man_03_pressed = 0x7f08013f;
        public static final int man_04_none = 0x7f080140;
        public static final int man_04_pressed = 0x7f080141;
    }
    public static final class id {
        public static final int fill = 0x7f090108;
        public static final int fixed = 0x7f09010b;
        public static final int left = 0x7f090176;
        public static final int right = 0x7f090220;
        public static final int scrollable = 0x7f090261;
    }
    public static final class layout {
        public static final int item_qtabview = 0x7f0b010f;
    }
    public static final class string {
        public static final int app_name = 0x7f0f003e;
    }
    public static final class styleable {
        public static final int[] VerticalTabLayout = {0x7f0400fa, 0x7f0400fb, 0x7f0400fc, 0x7f0400fd, 0x7f040236, 0x7f040237, 0x7f040238};
        public static final int VerticalTabLayout_indicator_color = 0;
        public static final int VerticalTabLayout_indicator_corners = 1;
        public static final int VerticalTabLayout_indicator_gravity = 2;
        public static final int VerticalTabLayout_indicator_width = 3;
        public static final int VerticalTabLayout_tab_height = 4;
        public static final int VerticalTabLayout_tab_margin = 5;
        public static final int VerticalTabLayout_tab_mode = 6;
    }
}
