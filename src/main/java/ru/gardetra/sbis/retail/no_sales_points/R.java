package ru.gardetra.sbis.retail.no_sales_points;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int no_sales_points_title_color = 0x7f0603c1;

        private color() {
        }
    }

    public static final class dimen {
        public static final int no_sales_points_image_height = 0x7f070620;
        public static final int no_sales_points_image_width = 0x7f070621;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int no_sales_points = 0x7f0802d0;

        private drawable() {
        }
    }

    public static final class id {
        public static final int holder_no_sales_points = 0x7f0a0840;
        public static final int no_sales_points_image = 0x7f0a0977;
        public static final int no_sales_points_subtitle_part1 = 0x7f0a0978;
        public static final int no_sales_points_subtitle_part2 = 0x7f0a0979;
        public static final int no_sales_points_subtitle_part3 = 0x7f0a097a;
        public static final int no_sales_points_title = 0x7f0a097b;

        private id() {
        }
    }

    public static final class layout {
        public static final int no_sales_points_fragment_no_points = 0x7f0d0314;
        public static final int no_sales_points_holder_no_sales_points = 0x7f0d0315;

        private layout() {
        }
    }

    public static final class string {
        public static final int no_sales_points_subtitle_part1 = 0x7f120b72;
        public static final int no_sales_points_subtitle_part2 = 0x7f120b73;
        public static final int no_sales_points_subtitle_part3 = 0x7f120b74;
        public static final int no_sales_points_title = 0x7f120b75;

        private string() {
        }
    }
}
