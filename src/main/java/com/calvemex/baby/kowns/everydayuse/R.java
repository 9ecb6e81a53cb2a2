package com.calvemex.baby.kowns.everydayuse;

public final class R {
    public static final class anim {
        public static final int popup_enter=2130968576;
        public static final int popup_exit=2130968577;
        public static final int slide_in_down=2130968578;
        public static final int slide_in_right=2130968579;
        public static final int slide_in_up=2130968580;
        public static final int zoomin=2130968581;
        public static final int zoomout=2130968582;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int bandwidth_background=2131099678;
        public static final int bandwidth_blue=2131099672;
        public static final int bandwidth_blue_stroke=2131099673;
        public static final int bandwidth_foreground=2131099679;
        public static final int bandwidth_green=2131099674;
        public static final int bandwidth_green_stroke=2131099675;
        public static final int bandwidth_red=2131099676;
        public static final int bandwidth_red_stroke=2131099677;
        public static final int black=2131099660;
        public static final int blue=2131099652;
        public static final int brown=2131099649;
        public static final int clover_normal=2131099681;
        public static final int clover_pressed=2131099680;
        public static final int green=2131099651;
        public static final int grey=2131099658;
        public static final int light_brown=2131099655;
        public static final int light_grey=2131099659;
        public static final int orange=2131099650;
        public static final int red=2131099653;
        public static final int splash_background=2131099682;
        public static final int textcolor_blue=2131099663;
        public static final int textcolor_brown=2131099664;
        public static final int textcolor_gray=2131099668;
        public static final int textcolor_green=2131099665;
        public static final int textcolor_red=2131099666;
        public static final int textcolor_white=2131099667;
        public static final int textcolor_widget_default=2131099669;
        public static final int textcolor_widget_green=2131099670;
        public static final int textcolor_widget_yellow=2131099671;
        public static final int trans=2131099648;
        public static final int trans_black=2131099657;
        public static final int trans_white=2131099656;
        public static final int white=2131099654;
        public static final int window_background=2131099661;
        public static final int window_background_dark_transparent=2131099662;
    }
    public static final class drawable {
        public static final int a=2130837504;
        public static final int anim=2130837505;
        public static final int arrow_left=2130837506;
        public static final int arrow_left_p=2130837507;
        public static final int arrow_right=2130837508;
        public static final int arrow_right_p=2130837509;
        public static final int b=2130837510;
        public static final int backgroud=2130837511;
        public static final int btn_game_next=2130837512;
        public static final int btn_game_prev=2130837513;
        public static final int btn_speaker=2130837514;
        public static final int buttom_giude=2130837515;
        public static final int button_2_bg=2130837516;
        public static final int button_2_bg_sel=2130837517;
        public static final int c=2130837518;
        public static final int correct=2130837519;
        public static final int d=2130837520;
        public static final int dialog_details_bg=2130837521;
        public static final int dialog_details_title=2130837522;
        public static final int dot=2130837523;
        public static final int dot_selected=2130837524;
        public static final int dot_unselected=2130837525;
        public static final int down=2130837526;
        public static final int giudebtn=2130837527;
        public static final int giudebtn_down=2130837528;
        public static final int icon=2130837529;
        public static final int imgbutton1=2130837530;
        public static final int imgbutton2=2130837531;
        public static final int imgbutton3=2130837532;
        public static final int ipage_1=2130837533;
        public static final int ipage_2=2130837534;
        public static final int ipage_3=2130837535;
        public static final int ipage_4=2130837536;
        public static final int more_products_prompt=2130837537;
        public static final int name0=2130837538;
        public static final int notification_1=2130837539;
        public static final int notification_2=2130837540;
        public static final int notification_3=2130837541;
        public static final int notification_4=2130837542;
        public static final int prompt=2130837543;
        public static final int question_bg=2130837544;
        public static final int question_mark=2130837545;
        public static final int question_string=2130837546;
        public static final int selector_btn_2=2130837547;
        public static final int share1=2130837548;
        public static final int share2=2130837549;
        public static final int share3=2130837550;
        public static final int speaker_third=2130837551;
        public static final int speaker_third_pressed=2130837552;
        public static final int test_title=2130837553;
        public static final int title=2130837554;
        public static final int up=2130837555;
        public static final int welbackgroud=2130837556;
        public static final int wrong=2130837557;
    }
    public static final class id {
        public static final int Lin_img1=2131296276;
        public static final int Lin_img2=2131296282;
        public static final int Lin_question=2131296289;
        public static final int Lin_selece_menu=2131296265;
        public static final int Lin_sound=2131296267;
        public static final int Lin_string=2131296279;
        public static final int Lin_string2=2131296284;
        public static final int Liner_answer=2131296298;
        public static final int Liner_answer1=2131296299;
        public static final int Liner_answer2=2131296302;
        public static final int Liner_next=2131296294;
        public static final int button=2131296258;
        public static final int button_cancel=2131296312;
        public static final int button_ok=2131296311;
        public static final int cardScroll=2131296264;
        public static final int content_main=2131296259;
        public static final int contentpage_nav_bar=2131296260;
        public static final int contentpager=2131296266;
        public static final int dialog_body=2131296307;
        public static final int dialog_body_bottom_divider=2131296309;
        public static final int dialog_bottom_buttons=2131296310;
        public static final int dialog_content=2131296308;
        public static final int dialog_title=2131296306;
        public static final int dialog_title_layout=2131296305;
        public static final int down_main=2131296272;
        public static final int img_button1=2131296277;
        public static final int img_button2=2131296278;
        public static final int img_button3=2131296283;
        public static final int img_next=2131296297;
        public static final int img_prev=2131296295;
        public static final int img_show_result=2131296296;
        public static final int img_title=2131296288;
        public static final int layout_main=2131296287;
        public static final int lin_prompt=2131296261;
        public static final int ll=2131296257;
        public static final int mainmenu_lay=2131296274;
        public static final int more_products_prompt=2131296286;
        public static final int prompt=2131296262;
        public static final int qestion_mark=2131296293;
        public static final int qestion_name=2131296292;
        public static final int qestion_str=2131296291;
        public static final int refresh=2131296290;
        public static final int select_answer1=2131296300;
        public static final int select_answer2=2131296301;
        public static final int select_answer3=2131296303;
        public static final int select_answer4=2131296304;
        public static final int select_nemu=2131296263;
        public static final int sound_bnt1=2131296268;
        public static final int sound_bnt2=2131296269;
        public static final int sound_bnt3=2131296270;
        public static final int sound_bnt4=2131296271;
        public static final int str_button1=2131296280;
        public static final int str_button2=2131296281;
        public static final int str_button3=2131296285;
        public static final int title=2131296275;
        public static final int viewpager=2131296256;
        public static final int webview=2131296273;
    }
    public static final class layout {
        public static final int boot=2130903040;
        public static final int contentpage=2130903041;
        public static final int downloadscreen=2130903042;
        public static final int main=2130903043;
        public static final int moreproducts=2130903044;
        public static final int test=2130903045;
        public static final int util_custom_dialog=2130903046;
    }
    public static final class raw {
        public static final int askani3=2131034112;
        public static final int studycard1=2131034113;
        public static final int studycard2=2131034114;
        public static final int wrong=2131034115;
        public static final int yes=2131034116;
    }
    public static final class string {
        public static final int app_name=2131165185;
        public static final int dialog_button_cancel=2131165187;
        public static final int dialog_button_ok=2131165186;
        public static final int dialog_title=2131165188;
        public static final int hello=2131165184;
        public static final int more_product1=2131165189;
        public static final int more_product2=2131165190;
        public static final int more_product3=2131165191;
    }
    public static final class style {
        public static final int button_2_style=2131230720;
    }
}
