package com.app;

public final class a_2 {

    public static final class d {
        public static final int color_f25e3d = R.color.color_f25e3d, color_999999 = R.color.color_999999;
    }

    public static final class f {
        public static final int yuanfen_unsign_icon = R.drawable.yuanfen_unsign_icon, yuanfen_sign_icon = R.drawable.yuanfen_sign_icon;
    }

    public static final class g {
        public static final int tv_yuanfen_image = R.id.tv_yuanfen_image, tv_yuanfen_video = R.id.tv_yuanfen_video,
                frame_yuanfen_content = R.id.frame_yuanfen_content, im_yuanfen_sign_icon = R.id.im_yuanfen_sign_icon;
    }

    public static final class h {
        public static final int yuanfen_fragment_layout = R.layout.yuanfen_fragment_layout;
    }
}
