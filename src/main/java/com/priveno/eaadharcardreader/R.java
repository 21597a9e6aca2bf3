package com.priveno.eaadharcardreader;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
        public static final int logo=0x7f020001;
        public static final int qrcode=0x7f020002;
    }
    public static final class id {
        public static final int about_cards_button=0x7f080004;
        public static final int about_credits=0x7f080000;
        public static final int action_settings=0x7f080019;
        public static final int address=0x7f08000b;
        public static final int address2=0x7f08000c;
        public static final int correspondance=0x7f08000a;
        public static final int discard_card_button=0x7f08000e;
        public static final int genderanddob=0x7f080009;
        public static final int homelayout=0x7f080005;
        public static final int imageView1=0x7f080001;
        public static final int key_address=0x7f080013;
        public static final int key_city=0x7f080015;
        public static final int key_correspondance=0x7f080011;
        public static final int key_dob=0x7f080014;
        public static final int key_gender=0x7f080012;
        public static final int key_id=0x7f08000f;
        public static final int key_name=0x7f080018;
        public static final int key_pin=0x7f080016;
        public static final int key_state=0x7f080017;
        public static final int key_uid=0x7f080010;
        public static final int listView1=0x7f080006;
        public static final int name=0x7f080008;
        public static final int save_card_button=0x7f08000d;
        public static final int scan_card_button=0x7f080002;
        public static final int uid=0x7f080007;
        public static final int view_cards_button=0x7f080003;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int list_card_layout=0x7f030002;
        public static final int save_card_layout=0x7f030003;
        public static final int scan_layout=0x7f030004;
        public static final int view_card_layout=0x7f030005;
        public static final int view_member_entry=0x7f030006;
    }
    public static final class menu {
        public static final int main=0x7f070000;
    }
    public static final class string {
        public static final int about_cards_button=0x7f050004;
        public static final int about_string=0x7f050005;
        public static final int action_settings=0x7f050001;
        public static final int app_name=0x7f050000;
        public static final int credits_string=0x7f050006;
        public static final int scan_card_button=0x7f050002;
        public static final int view_cards_button=0x7f050003;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
}
