package com.prisazo.platform.rclayout;

public final class R {

    public static final class attr {
        public static final int clip_background = 2130968773;
        public static final int round_as_circle = 2130969736;
        public static final int round_corner = 2130969737;
        public static final int round_corner_bottom_left = 2130969738;
        public static final int round_corner_bottom_right = 2130969739;
        public static final int round_corner_top_left = 2130969740;
        public static final int round_corner_top_right = 2130969741;
        public static final int stroke_color = 2130969878;
        public static final int stroke_width = 2130969879;

        private attr() {
        }
    }

    public static final class styleable {

        public static final int[] RCAttrs = new int[]{
                R.attr.clip_background,
                R.attr.round_as_circle,
                R.attr.round_corner,
                R.attr.round_corner_bottom_left,
                R.attr.round_corner_bottom_right,
                R.attr.round_corner_top_left,
                R.attr.round_corner_top_right,
                R.attr.stroke_color,
                R.attr.stroke_width
        };
        public static final int RCAttrs_clip_background = 0;
        public static final int RCAttrs_round_as_circle = 1;
        public static final int RCAttrs_round_corner = 2;
        public static final int RCAttrs_round_corner_bottom_left = 3;
        public static final int RCAttrs_round_corner_bottom_right = 4;
        public static final int RCAttrs_round_corner_top_left = 5;
        public static final int RCAttrs_round_corner_top_right = 6;
        public static final int RCAttrs_stroke_color = 7;
        public static final int RCAttrs_stroke_width = 8;

        public static final int[] RCImageView = new int[]{
                R.attr.clip_background,
                R.attr.round_as_circle,
                R.attr.round_corner,
                R.attr.round_corner_bottom_left,
                R.attr.round_corner_bottom_right,
                R.attr.round_corner_top_left,
                R.attr.round_corner_top_right,
                R.attr.stroke_color,
                R.attr.stroke_width
        };
        public static final int RCImageView_clip_background = 0;
        public static final int RCImageView_round_as_circle = 1;
        public static final int RCImageView_round_corner = 2;
        public static final int RCImageView_round_corner_bottom_left = 3;
        public static final int RCImageView_round_corner_bottom_right = 4;
        public static final int RCImageView_round_corner_top_left = 5;
        public static final int RCImageView_round_corner_top_right = 6;
        public static final int RCImageView_stroke_color = 7;
        public static final int RCImageView_stroke_width = 8;

        public static final int[] RCRelativeLayout = new int[]{
                R.attr.clip_background,
                R.attr.round_as_circle,
                R.attr.round_corner,
                R.attr.round_corner_bottom_left,
                R.attr.round_corner_bottom_right,
                R.attr.round_corner_top_left,
                R.attr.round_corner_top_right,
                R.attr.stroke_color,
                R.attr.stroke_width
        };
        public static final int RCRelativeLayout_clip_background = 0;
        public static final int RCRelativeLayout_round_as_circle = 1;
        public static final int RCRelativeLayout_round_corner = 2;
        public static final int RCRelativeLayout_round_corner_bottom_left = 3;
        public static final int RCRelativeLayout_round_corner_bottom_right = 4;
        public static final int RCRelativeLayout_round_corner_top_left = 5;
        public static final int RCRelativeLayout_round_corner_top_right = 6;
        public static final int RCRelativeLayout_stroke_color = 7;
        public static final int RCRelativeLayout_stroke_width = 8;

        private styleable() {
        }
    }
}
