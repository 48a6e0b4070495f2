package com.weldetec.ezconnlib;

    public final class R {
       public static final class style {
            // aapt resource value: 0x7f090001
            public static final int AppTheme = 2131296257;
        }
        public static final class string {
            // aapt resource value: 0x7f07001f
            public static final int app_name = 2131165215;
        }
        public static final class mipmap {
            // aapt resource value: 0x7f030000
            public static final int ic_launcher = 2130903040;
        }
        public static final class id {
            // aapt resource value: 0x7f0d0002
            public static final int none = 2131558402;
        }
        public static final class color {
            // aapt resource value: 0x7f0a0000
            public static final int colorAccent = 2131361792;
            // aapt resource value: 0x7f0a0001
            public static final int colorPrimary = 2131361793;
            // aapt resource value: 0x7f0a0002
            public static final int colorPrimaryDark = 2131361794;
        }
    }
