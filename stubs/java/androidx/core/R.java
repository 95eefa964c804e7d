// Stands in for the R class that an Android build generates for the androidx.core library (its AAR
// ships none); as in such a build, its ids are the app's own.
package androidx.core;

public final class R {
    public static final class id {
        public static final int accessibility_action_clickable_span = com.solvavel.encollect_demo.R.id.accessibility_action_clickable_span;
        public static final int accessibility_custom_action_0 = com.solvavel.encollect_demo.R.id.accessibility_custom_action_0;
        public static final int accessibility_custom_action_1 = com.solvavel.encollect_demo.R.id.accessibility_custom_action_1;
        public static final int accessibility_custom_action_2 = com.solvavel.encollect_demo.R.id.accessibility_custom_action_2;
        public static final int accessibility_custom_action_3 = com.solvavel.encollect_demo.R.id.accessibility_custom_action_3;
        public static final int accessibility_custom_action_4 = com.solvavel.encollect_demo.R.id.accessibility_custom_action_4;
        public static final int accessibility_custom_action_5 = com.solvavel.encollect_demo.R.id.accessibility_custom_action_5;
        public static final int accessibility_custom_action_6 = com.solvavel.encollect_demo.R.id.accessibility_custom_action_6;
        public static final int accessibility_custom_action_7 = com.solvavel.encollect_demo.R.id.accessibility_custom_action_7;
        public static final int accessibility_custom_action_8 = com.solvavel.encollect_demo.R.id.accessibility_custom_action_8;
        public static final int accessibility_custom_action_9 = com.solvavel.encollect_demo.R.id.accessibility_custom_action_9;
        public static final int accessibility_custom_action_10 = com.solvavel.encollect_demo.R.id.accessibility_custom_action_10;
        public static final int accessibility_custom_action_11 = com.solvavel.encollect_demo.R.id.accessibility_custom_action_11;
        public static final int accessibility_custom_action_12 = com.solvavel.encollect_demo.R.id.accessibility_custom_action_12;
        public static final int accessibility_custom_action_13 = com.solvavel.encollect_demo.R.id.accessibility_custom_action_13;
        public static final int accessibility_custom_action_14 = com.solvavel.encollect_demo.R.id.accessibility_custom_action_14;
        public static final int accessibility_custom_action_15 = com.solvavel.encollect_demo.R.id.accessibility_custom_action_15;
        public static final int accessibility_custom_action_16 = com.solvavel.encollect_demo.R.id.accessibility_custom_action_16;
        public static final int accessibility_custom_action_17 = com.solvavel.encollect_demo.R.id.accessibility_custom_action_17;
        public static final int accessibility_custom_action_18 = com.solvavel.encollect_demo.R.id.accessibility_custom_action_18;
        public static final int accessibility_custom_action_19 = com.solvavel.encollect_demo.R.id.accessibility_custom_action_19;
        public static final int accessibility_custom_action_20 = com.solvavel.encollect_demo.R.id.accessibility_custom_action_20;
        public static final int accessibility_custom_action_21 = com.solvavel.encollect_demo.R.id.accessibility_custom_action_21;
        public static final int accessibility_custom_action_22 = com.solvavel.encollect_demo.R.id.accessibility_custom_action_22;
        public static final int accessibility_custom_action_23 = com.solvavel.encollect_demo.R.id.accessibility_custom_action_23;
        public static final int accessibility_custom_action_24 = com.solvavel.encollect_demo.R.id.accessibility_custom_action_24;
        public static final int accessibility_custom_action_25 = com.solvavel.encollect_demo.R.id.accessibility_custom_action_25;
        public static final int accessibility_custom_action_26 = com.solvavel.encollect_demo.R.id.accessibility_custom_action_26;
        public static final int accessibility_custom_action_27 = com.solvavel.encollect_demo.R.id.accessibility_custom_action_27;
        public static final int accessibility_custom_action_28 = com.solvavel.encollect_demo.R.id.accessibility_custom_action_28;
        public static final int accessibility_custom_action_29 = com.solvavel.encollect_demo.R.id.accessibility_custom_action_29;
        public static final int accessibility_custom_action_30 = com.solvavel.encollect_demo.R.id.accessibility_custom_action_30;
        public static final int accessibility_custom_action_31 = com.solvavel.encollect_demo.R.id.accessibility_custom_action_31;
        public static final int tag_accessibility_actions = com.solvavel.encollect_demo.R.id.tag_accessibility_actions;
        public static final int tag_accessibility_clickable_spans = com.solvavel.encollect_demo.R.id.tag_accessibility_clickable_spans;
        public static final int tag_accessibility_heading = com.solvavel.encollect_demo.R.id.tag_accessibility_heading;
        public static final int tag_accessibility_pane_title = com.solvavel.encollect_demo.R.id.tag_accessibility_pane_title;
        public static final int tag_on_apply_window_listener = com.solvavel.encollect_demo.R.id.tag_on_apply_window_listener;
        public static final int tag_on_receive_content_listener = com.solvavel.encollect_demo.R.id.tag_on_receive_content_listener;
        public static final int tag_on_receive_content_mime_types = com.solvavel.encollect_demo.R.id.tag_on_receive_content_mime_types;
        public static final int tag_screen_reader_focusable = com.solvavel.encollect_demo.R.id.tag_screen_reader_focusable;
        public static final int tag_state_description = com.solvavel.encollect_demo.R.id.tag_state_description;
        public static final int tag_transition_group = com.solvavel.encollect_demo.R.id.tag_transition_group;
        public static final int tag_unhandled_key_event_manager = com.solvavel.encollect_demo.R.id.tag_unhandled_key_event_manager;
        public static final int tag_unhandled_key_listeners = com.solvavel.encollect_demo.R.id.tag_unhandled_key_listeners;
        public static final int tag_window_insets_animation_callback = com.solvavel.encollect_demo.R.id.tag_window_insets_animation_callback;
    }
}
