package com.ixrerix.widget;

public final class R {

    private R() {}

    public static final class attr {
        public static final int dropDownSpinnerStyle = 0x7f040175;
        public static final int spinnerStyle = 0x7f0403a5;

        private attr() {}
    }

    public static final class drawable {
        public static final int list_focused_holo = 0x7f080178;
        public static final int list_longpressed_holo = 0x7f080179;
        public static final int list_pressed_holo_dark = 0x7f08017a;
        public static final int list_pressed_holo_light = 0x7f08017b;
        public static final int list_selector_background = 0x7f08017c;
        public static final int list_selector_background_disabled = 0x7f08017d;
        public static final int list_selector_background_disabled_light = 0x7f08017e;
        public static final int list_selector_background_focus = 0x7f08017f;
        public static final int list_selector_background_focused_light = 0x7f080180;
        public static final int list_selector_background_light = 0x7f080181;
        public static final int list_selector_background_longpress = 0x7f080182;
        public static final int list_selector_background_longpress_light = 0x7f080183;
        public static final int list_selector_background_pressed = 0x7f080184;
        public static final int list_selector_background_pressed_light = 0x7f080185;
        public static final int list_selector_background_transition = 0x7f080186;
        public static final int list_selector_background_transition_holo_dark = 0x7f080187;
        public static final int list_selector_background_transition_holo_light = 0x7f080188;
        public static final int list_selector_background_transition_light = 0x7f080189;
        public static final int list_selector_disabled_holo_dark = 0x7f08018a;
        public static final int list_selector_disabled_holo_light = 0x7f08018b;
        public static final int list_selector_holo_dark = 0x7f08018c;
        public static final int list_selector_holo_light = 0x7f08018d;
        public static final int spinner_ab_default_holo_dark = 0x7f08026b;
        public static final int spinner_ab_default_holo_light = 0x7f08026c;
        public static final int spinner_ab_disabled_holo_dark = 0x7f08026d;
        public static final int spinner_ab_disabled_holo_light = 0x7f08026e;
        public static final int spinner_ab_focused_holo_dark = 0x7f08026f;
        public static final int spinner_ab_focused_holo_light = 0x7f080270;
        public static final int spinner_ab_holo_dark = 0x7f080271;
        public static final int spinner_ab_holo_light = 0x7f080272;
        public static final int spinner_ab_pressed_holo_dark = 0x7f080273;
        public static final int spinner_ab_pressed_holo_light = 0x7f080274;
        public static final int spinner_background = 0x7f080275;
        public static final int spinner_background_holo_dark = 0x7f080276;
        public static final int spinner_background_holo_light = 0x7f080277;
        public static final int spinner_default_holo_dark = 0x7f080278;
        public static final int spinner_default_holo_light = 0x7f080279;
        public static final int spinner_disabled_holo_dark = 0x7f08027a;
        public static final int spinner_disabled_holo_light = 0x7f08027b;
        public static final int spinner_dropdown_background = 0x7f08027c;
        public static final int spinner_dropdown_background_down = 0x7f08027d;
        public static final int spinner_dropdown_background_up = 0x7f08027e;
        public static final int spinner_focused_holo_dark = 0x7f08027f;
        public static final int spinner_focused_holo_light = 0x7f080280;
        public static final int spinner_normal = 0x7f080281;
        public static final int spinner_press = 0x7f080282;
        public static final int spinner_pressed_holo_dark = 0x7f080283;
        public static final int spinner_pressed_holo_light = 0x7f080284;
        public static final int spinner_select = 0x7f080285;

        private drawable() {}
    }

    public static final class style {
        public static final int Theme = 0x7f1301b9;
        public static final int Theme_Holo = 0x7f1301d6;
        public static final int Theme_Holo_Light = 0x7f1301d7;
        public static final int Widget = 0x7f130241;
        public static final int Widget_Holo_Light_Spinner = 0x7f130298;
        public static final int Widget_Holo_Light_Spinner_DropDown = 0x7f130299;
        public static final int Widget_Holo_Spinner = 0x7f13029a;
        public static final int Widget_Holo_Spinner_DropDown = 0x7f13029b;
        public static final int Widget_Spinner = 0x7f13030f;
        public static final int Widget_Spinner_DropDown = 0x7f130310;

        private style() {}
    }

    public static final class styleable {
        public static final int Theme_dropDownSpinnerStyle = 0;
        public static final int Theme_spinnerStyle = 1;
        public static final int[] Theme = new int[] {0x7f040175, 0x7f0403a5};

        private styleable() {}
    }
}
