package com.talmevan.qsmy;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class anim {
        public static final int loading=0x7f040000;
        public static final int slide_in_from_bottom=0x7f040001;
        public static final int slide_in_from_top=0x7f040002;
        public static final int slide_out_to_bottom=0x7f040003;
        public static final int slide_out_to_top=0x7f040004;
    }
    public static final class attr {
        public static final int clipPadding=0x7f010002;
        public static final int customTypeface=0x7f01000b;
        public static final int footerColor=0x7f010009;
        /**  Height of the footer line 
         */
        public static final int footerLineHeight=0x7f010008;
        public static final int footerTriangleHeight=0x7f01000a;
        public static final int ptrAdapterViewBackground=0x7f01001c;
        public static final int ptrAnimationStyle=0x7f010018;
        public static final int ptrDrawable=0x7f010012;
        public static final int ptrDrawableBottom=0x7f01001e;
        public static final int ptrDrawableEnd=0x7f010014;
        public static final int ptrDrawableStart=0x7f010013;
        public static final int ptrDrawableTop=0x7f01001d;
        public static final int ptrHeaderBackground=0x7f01000d;
        public static final int ptrHeaderSubTextColor=0x7f01000f;
        public static final int ptrHeaderTextAppearance=0x7f010016;
        public static final int ptrHeaderTextColor=0x7f01000e;
        public static final int ptrListViewExtrasEnabled=0x7f01001a;
        public static final int ptrMode=0x7f010010;
        public static final int ptrOverScroll=0x7f010015;
        public static final int ptrRefreshableViewBackground=0x7f01000c;
        public static final int ptrRotateDrawableWhilePulling=0x7f01001b;
        public static final int ptrScrollingWhileRefreshingEnabled=0x7f010019;
        public static final int ptrShowIndicator=0x7f010011;
        public static final int ptrSubHeaderTextAppearance=0x7f010017;
        /**  Bold the text of the selected item 
         */
        public static final int selectedBold=0x7f010004;
        /**  Color of the text for the selected item 
         */
        public static final int selectedColor=0x7f010003;
        /**  Size of the text for the selected item 
         */
        public static final int selectedSize=0x7f010005;
        public static final int sidebuffer=0x7f010000;
        /**  Color of the text for the unselected items 
         */
        public static final int textColor=0x7f010006;
        /**  Size of the text for the unselected items 
         */
        public static final int textSize=0x7f010007;
        public static final int titlePadding=0x7f010001;
    }
    public static final class color {
        public static final int another_white=0x7f06000a;
        public static final int bg=0x7f06001f;
        public static final int black=0x7f060003;
        public static final int blue_btn=0x7f060001;
        public static final int darkgrey=0x7f060015;
        public static final int deep_alpha_black=0x7f06000f;
        public static final int divider=0x7f06000b;
        public static final int draf_delete_textcolor=0x7f06001e;
        public static final int full_transparent=0x7f06000d;
        public static final int fully_transparent=0x7f060008;
        public static final int gray=0x7f060007;
        public static final int half_transparent=0x7f060004;
        public static final int listViewGray=0x7f060002;
        public static final int main_bg_color_v3=0x7f060011;
        public static final int main_frame_color_v3=0x7f060012;
        public static final int orange=0x7f060006;
        public static final int orange_transparent=0x7f060009;
        public static final int text_color_gray=0x7f06000c;
        public static final int transparent=0x7f060014;
        public static final int two_alpha_black=0x7f060022;
        public static final int v333333=0x7f06002a;
        public static final int v3_green_font_color=0x7f060013;
        public static final int v4d000000=0x7f060032;
        public static final int v666666=0x7f060023;
        public static final int v6a9700=0x7f060025;
        public static final int v80051f37=0x7f060033;
        public static final int v999999=0x7f06002b;
        public static final int va6ffffff=0x7f060031;
        public static final int vbb000000=0x7f060021;
        public static final int vbbbbbb=0x7f060029;
        public static final int vblackhalftransparent=0x7f06000e;
        public static final int vcdcdcd=0x7f060030;
        public static final int vdddddd=0x7f060024;
        public static final int ve5e5e5=0x7f060010;
        public static final int ve8e8e8=0x7f06002f;
        public static final int vececec=0x7f06002e;
        public static final int vf0f0f0=0x7f060034;
        public static final int vf29700=0x7f06002d;
        public static final int vf2f2f2=0x7f060026;
        public static final int vf4f4f4=0x7f060027;
        public static final int vf9f9f9=0x7f06002c;
        public static final int vfa9700=0x7f060020;
        public static final int vffffff=0x7f060028;
        public static final int vpi__background_holo_dark=0x7f060016;
        public static final int vpi__background_holo_light=0x7f060017;
        public static final int vpi__bright_foreground_disabled_holo_dark=0x7f06001a;
        public static final int vpi__bright_foreground_disabled_holo_light=0x7f06001b;
        public static final int vpi__bright_foreground_holo_dark=0x7f060018;
        public static final int vpi__bright_foreground_holo_light=0x7f060019;
        public static final int vpi__bright_foreground_inverse_holo_dark=0x7f06001c;
        public static final int vpi__bright_foreground_inverse_holo_light=0x7f06001d;
        public static final int white=0x7f060000;
        public static final int white_transparent=0x7f060005;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070000;
        public static final int activity_vertical_margin=0x7f070001;
        public static final int padding_small=0x7f070002;
        public static final int padding_medium=0x7f070003;
        public static final int padding_large=0x7f070004;
        public static final int title=0x7f070005;
        public static final int indicator_corner_radius=0x7f070008;
        public static final int indicator_internal_padding=0x7f070009;
        public static final int indicator_right_padding=0x7f070007;
        public static final int header_footer_top_bottom_padding=0x7f07000b;
        public static final int test=0x7f070006;
        public static final int header_footer_left_right_padding=0x7f07000a;
    }
    public static final class drawable {
        public static final int bg_normal=0x7f020000;
        public static final int bg_press=0x7f020001;
        public static final int btn_01_normal=0x7f020002;
        public static final int btn_bg_selector=0x7f020003;
        public static final int cover=0x7f020004;
        public static final int default_ptr_flip=0x7f020005;
        public static final int default_ptr_rotate=0x7f020006;
        public static final int ic_launcher=0x7f020007;
        public static final int ic_refresh=0x7f020008;
        public static final int icon=0x7f020009;
        public static final int icon_back=0x7f02000a;
        public static final int indicator_arrow=0x7f02000b;
        public static final int indicator_bg_bottom=0x7f02000c;
        public static final int indicator_bg_top=0x7f02000d;
        public static final int loading_drawable=0x7f02000e;
        public static final int loading_drawable_base_small=0x7f02000f;
        public static final int loading_drawable_small=0x7f020010;
        public static final int loading_no_result=0x7f020011;
        public static final int progress1=0x7f020012;
        public static final int progress2=0x7f020013;
        public static final int progress3=0x7f020014;
        public static final int progress4=0x7f020015;
        public static final int transparent_selector=0x7f020016;
        public static final int v3_loading_frame1=0x7f020017;
        public static final int v3_loading_frame10=0x7f020018;
        public static final int v3_loading_frame11=0x7f020019;
        public static final int v3_loading_frame12=0x7f02001a;
        public static final int v3_loading_frame13=0x7f02001b;
        public static final int v3_loading_frame14=0x7f02001c;
        public static final int v3_loading_frame15=0x7f02001d;
        public static final int v3_loading_frame16=0x7f02001e;
        public static final int v3_loading_frame2=0x7f02001f;
        public static final int v3_loading_frame3=0x7f020020;
        public static final int v3_loading_frame4=0x7f020021;
        public static final int v3_loading_frame5=0x7f020022;
        public static final int v3_loading_frame6=0x7f020023;
        public static final int v3_loading_frame7=0x7f020024;
        public static final int v3_loading_frame8=0x7f020025;
        public static final int v3_loading_frame9=0x7f020026;
        public static final int v4_ffffff_selector=0x7f020027;
    }
    public static final class id {
        public static final int back_img=0x7f050015;
        public static final int both=0x7f050003;
        public static final int btn_back=0x7f05002b;
        public static final int btn_right=0x7f05002d;
        public static final int btn_right_tv=0x7f05002e;
        public static final int container=0x7f050011;
        public static final int data_list_layout=0x7f050018;
        public static final int disabled=0x7f050000;
        public static final int empty_view_layout=0x7f05001c;
        public static final int fail_img=0x7f050013;
        public static final int fail_text=0x7f050014;
        public static final int fl=0x7f050027;
        public static final int flip=0x7f050008;
        public static final int gridview=0x7f05000a;
        public static final int img=0x7f050012;
        public static final int listView=0x7f050010;
        public static final int list_scrolling=0x7f050009;
        public static final int loading=0x7f050029;
        public static final int loading_animate=0x7f050021;
        public static final int loading_animate_drawable=0x7f050022;
        public static final int loading_failed=0x7f050023;
        public static final int loading_frame=0x7f050020;
        public static final int loading_progress=0x7f05001f;
        public static final int loading_reload=0x7f050024;
        public static final int mainlayout=0x7f05000f;
        public static final int manualOnly=0x7f050004;
        public static final int pullDownFromTop=0x7f050005;
        public static final int pullFromEnd=0x7f050002;
        public static final int pullFromStart=0x7f050001;
        public static final int pullUpFromBottom=0x7f050006;
        public static final int pull_to_refresh_image=0x7f050025;
        public static final int pull_to_refresh_progress=0x7f050026;
        public static final int recmmend_float=0x7f05001b;
        public static final int recommend_list=0x7f05001a;
        public static final int recommend_swipe_refresh_widget=0x7f050019;
        public static final int refresh_view=0x7f050028;
        public static final int rotate=0x7f050007;
        public static final int scrollview=0x7f05000c;
        public static final int section_title_view_layout=0x7f05001d;
        public static final int text=0x7f05001e;
        public static final int title_diy_layout=0x7f05002f;
        public static final int title_layout=0x7f05000e;
        public static final int title_right_tv=0x7f050017;
        public static final int title_tv=0x7f050016;
        public static final int top_title_layout=0x7f05002a;
        public static final int tv_title=0x7f05002c;
        public static final int viewpager=0x7f05000d;
        public static final int webview=0x7f05000b;
    }
    public static final class layout {
        public static final int activity_header=0x7f030000;
        public static final int activity_list=0x7f030001;
        public static final int activity_main=0x7f030002;
        public static final int activity_root=0x7f030003;
        public static final int activity_welcome=0x7f030004;
        public static final int common_fail_layout=0x7f030005;
        public static final int common_title_layout=0x7f030006;
        public static final int data_list_layout=0x7f030007;
        public static final int list_item=0x7f030008;
        public static final int list_more_item=0x7f030009;
        public static final int loading_frame=0x7f03000a;
        public static final int loading_layout=0x7f03000b;
        public static final int pull_to_refresh_header_horizontal=0x7f03000c;
        public static final int pull_to_refresh_header_vertical=0x7f03000d;
        public static final int refresh_tpl=0x7f03000e;
        public static final int top_title_tpl=0x7f03000f;
    }
    public static final class string {
        public static final int action_settings=0x7f080001;
        public static final int app_name=0x7f080000;
        public static final int hello_world=0x7f080002;
    }
    public static final class style {
        public static final int LayoutFFStyle=0x7f090000;
        public static final int LayoutFWStyle=0x7f090001;
        public static final int LayoutWFStyle=0x7f090002;
        public static final int LayoutWWStyle=0x7f090003;
        public static final int VerticalLine=0x7f090004;
        public static final int horizontalLine=0x7f090005;
    }
    public static final class styleable {
        public static final int[] PullToRefresh = {
            0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f,
            0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013,
            0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017,
            0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b,
            0x7f01001c, 0x7f01001d, 0x7f01001e
        };
        public static final int PullToRefresh_ptrAdapterViewBackground=16;
        public static final int PullToRefresh_ptrAnimationStyle=12;
        public static final int PullToRefresh_ptrDrawable=6;
        public static final int PullToRefresh_ptrDrawableBottom=18;
        public static final int PullToRefresh_ptrDrawableEnd=8;
        public static final int PullToRefresh_ptrDrawableStart=7;
        public static final int PullToRefresh_ptrDrawableTop=17;
        public static final int PullToRefresh_ptrHeaderBackground=1;
        public static final int PullToRefresh_ptrHeaderSubTextColor=3;
        public static final int PullToRefresh_ptrHeaderTextAppearance=10;
        public static final int PullToRefresh_ptrHeaderTextColor=2;
        public static final int PullToRefresh_ptrListViewExtrasEnabled=14;
        public static final int PullToRefresh_ptrMode=4;
        public static final int PullToRefresh_ptrOverScroll=9;
        public static final int PullToRefresh_ptrRefreshableViewBackground=0;
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling=15;
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled=13;
        public static final int PullToRefresh_ptrShowIndicator=5;
        public static final int PullToRefresh_ptrSubHeaderTextAppearance=11;
        public static final int[] TitleFlowIndicator = {
            0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004,
            0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008,
            0x7f010009, 0x7f01000a, 0x7f01000b
        };
        /**  Bold the text of the selected item 
         */
        public static final int TitleFlowIndicator_selectedBold=3;
        /**  Color of the text for the selected item 
         */
        public static final int TitleFlowIndicator_selectedColor=2;
        /**  Size of the text for the selected item 
         */
        public static final int TitleFlowIndicator_selectedSize=4;
        /**  Color of the text for the unselected items 
         */
        public static final int TitleFlowIndicator_textColor=5;
        /**  Size of the text for the unselected items 
         */
        public static final int TitleFlowIndicator_textSize=6;
        /**  Height of the footer line 
         */
        public static final int TitleFlowIndicator_footerLineHeight=7;
        public static final int TitleFlowIndicator_clipPadding=1;
        public static final int TitleFlowIndicator_customTypeface=10;
        public static final int TitleFlowIndicator_footerColor=8;
        public static final int TitleFlowIndicator_footerTriangleHeight=9;
        public static final int TitleFlowIndicator_titlePadding=0;
        public static final int[] ViewFlow = {
            0x7f010000
        };
        public static final int ViewFlow_sidebuffer=0;
    }
}
