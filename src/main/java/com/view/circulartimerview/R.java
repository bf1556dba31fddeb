package com.view.circulartimerview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int backgroundColor = 2130968669;
        public static final int backgroundWidth = 2130968679;
        public static final int isClockwise = 2130969213;
        public static final int maxValue = 2130969439;
        public static final int prefix = 2130969588;
        public static final int progressBackgroundColor = 2130969596;
        public static final int progressColor = 2130969599;
        public static final int progressText = 2130969600;
        public static final int progressTextColor = 2130969601;
        public static final int roundedCorners = 2130969632;
        public static final int startingPoint = 2130969985;
        public static final int strokeWidthDimension = 2130970002;
        public static final int suffix = 2130970015;
        public static final int textSize = 2130970120;

        private attr() {
        }
    }

    public static final class id {
        public static final int bottom = 2131362044;
        public static final int left = 2131362487;
        public static final int right = 2131362819;
        public static final int top = 2131363580;

        private id() {
        }
    }

    public static final class string {
        public static final int app_name = 2132017509;

        private string() {
        }
    }

    public static final class styleable {
        public static final int[] CircularTimerView = new int[]{2130968669, 2130968679, 2130969213, 2130969439, 2130969588, 2130969596,
                2130969599, 2130969600, 2130969601, 2130969632, 2130969985, 2130970002, 2130970015, 2130970120};

        public static final int CircularTimerView_backgroundColor = 0;
        public static final int CircularTimerView_backgroundWidth = 1;
        public static final int CircularTimerView_isClockwise = 2;
        public static final int CircularTimerView_maxValue = 3;
        public static final int CircularTimerView_prefix = 4;
        public static final int CircularTimerView_progressBackgroundColor = 5;
        public static final int CircularTimerView_progressColor = 6;
        public static final int CircularTimerView_progressText = 7;
        public static final int CircularTimerView_progressTextColor = 8;
        public static final int CircularTimerView_roundedCorners = 9;
        public static final int CircularTimerView_startingPoint = 10;
        public static final int CircularTimerView_strokeWidthDimension = 11;
        public static final int CircularTimerView_suffix = 12;
        public static final int CircularTimerView_textSize = 13;

        private styleable() {
        }
    }
}
