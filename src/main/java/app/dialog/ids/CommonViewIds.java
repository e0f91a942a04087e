/*
 * Gives every view id this dialog package needs one public static final int field, each read from
 * the R.id field of the same name. There are no imports, so the simple name R resolves to a class
 * R in app.dialog.ids itself. The class has no methods and no instance state. Code that needs an
 * id reads it as CommonViewIds.NAME instead of reaching into R.id directly. Adding or renaming a
 * field therefore means adding the matching R.id entry first, or the class no longer compiles.
 */
package app.dialog.ids;

/**
 * Being final, the class can't be subclassed to add or hide ids. Each field is static final, so it
 * is assigned once and can never be reassigned. Callers therefore share one fixed value per name.
 * The class declares no constructor, so the default one exists, but an instance would carry
 * nothing beyond these static fields.
 */
public final class CommonViewIds {
    // Fields
    public static final int ALT = R.id.ALT;
    public static final int CTRL = R.id.CTRL;
    public static final int FUNCTION = R.id.FUNCTION;
    public static final int META = R.id.META;
    public static final int SHIFT = R.id.SHIFT;
    public static final int SYM = R.id.SYM;
    public static final int action0 = R.id.action0;
    /**
     * Names that share a prefix, such as the action_bar ones here, sit together only because of
     * the name ordering, not because of any grouping in code. Each one is an independent int.
     * Nothing in this class ties one field to another, and no field depends on another field's
     * value.
     */
    public static final int action_bar = R.id.action_bar;
    public static final int action_bar_activity_content = R.id.action_bar_activity_content;
    public static final int action_bar_container = R.id.action_bar_container;
    public static final int action_bar_root = R.id.action_bar_root;
    public static final int action_bar_spinner = R.id.action_bar_spinner;
    public static final int action_bar_subtitle = R.id.action_bar_subtitle;
    public static final int action_bar_title = R.id.action_bar_title;
    public static final int action_container = R.id.action_container;
    public static final int action_context_bar = R.id.action_context_bar;
    public static final int action_divider = R.id.action_divider;
    public static final int action_image = R.id.action_image;
    public static final int action_menu_divider = R.id.action_menu_divider;
    public static final int action_menu_presenter = R.id.action_menu_presenter;
    public static final int action_mode_bar = R.id.action_mode_bar;
    public static final int action_mode_bar_stub = R.id.action_mode_bar_stub;
    public static final int action_mode_close_button = R.id.action_mode_close_button;
    public static final int action_text = R.id.action_text;
    public static final int actions = R.id.actions;
    public static final int activity_chooser_view_content = R.id.activity_chooser_view_content;
    public static final int add = R.id.add;
    public static final int alertTitle = R.id.alertTitle;
    /**
     * Short names such as always, async, blocking, forever, never and none read like words or
     * options, but each is still only the int held by R.id under that name. Comparing one of them
     * against a view's id is an int equality test, nothing more.
     */
    public static final int always = R.id.always;
    public static final int async = R.id.async;
    public static final int beginning = R.id.beginning;
    public static final int blocking = R.id.blocking;
    public static final int bottom = R.id.bottom;
    public static final int buttonPanel = R.id.buttonPanel;
    public static final int cancel_action = R.id.cancel_action;
    public static final int center = R.id.center;
    public static final int checkbox = R.id.checkbox;
    /**
     * This is the first of the sixteen fields whose names SettingsViewIds also declares. Those are
     * checkbox_checkboxSettingsObject, the four imageView_*_icon fields,
     * seekBar_seekBarSettingsObject, switch_switchSettingsObject and the nine textView_* fields.
     * Here R resolves in app.dialog.ids, while SettingsViewIds resolves R in app.settings.ids. A
     * shared name does not by itself make the two values equal.
     */
    public static final int checkbox_checkboxSettingsObject = R.id.checkbox_checkboxSettingsObject;
    public static final int chronometer = R.id.chronometer;
    public static final int circular = R.id.circular;
    public static final int collapseActionView = R.id.collapseActionView;
    public static final int content = R.id.content;
    public static final int contentPanel = R.id.contentPanel;
    public static final int custom = R.id.custom;
    public static final int customPanel = R.id.customPanel;
    public static final int decor_content_parent = R.id.decor_content_parent;
    public static final int default_activity_button = R.id.default_activity_button;
    public static final int disableHome = R.id.disableHome;
    public static final int dynamic = R.id.dynamic;
    public static final int edit_query = R.id.edit_query;
    public static final int end = R.id.end;
    public static final int end_padder = R.id.end_padder;
    public static final int expand_activities_button = R.id.expand_activities_button;
    public static final int expanded_menu = R.id.expanded_menu;
    public static final int forever = R.id.forever;
    public static final int group_divider = R.id.group_divider;
    public static final int home = R.id.home;
    public static final int homeAsUp = R.id.homeAsUp;
    public static final int horizontal = R.id.horizontal;
    public static final int icon = R.id.icon;
    public static final int icon_group = R.id.icon_group;
    public static final int ifRoom = R.id.ifRoom;
    public static final int image = R.id.image;
    /**
     * The four icon ids follow the pattern imageView_<kind>SettingsObject_icon. The kinds differ
     * in case: basic, checkBox, seekBar and switch, while the checkbox field above uses a
     * lowercase b. Callers must use each spelling exactly as written, since a near match is a
     * different field or a compile error.
     */
    public static final int imageView_basicSettingsObject_icon = R.id.imageView_basicSettingsObject_icon;
    public static final int imageView_checkBoxSettingsObject_icon = R.id.imageView_checkBoxSettingsObject_icon;
    public static final int imageView_seekBarSettingsObject_icon = R.id.imageView_seekBarSettingsObject_icon;
    public static final int imageView_switchSettingsObject_icon = R.id.imageView_switchSettingsObject_icon;
    public static final int info = R.id.info;
    public static final int italic = R.id.italic;
    public static final int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;
    public static final int left = R.id.left;
    public static final int line1 = R.id.line1;
    public static final int line3 = R.id.line3;

    public static final int listMode = R.id.listMode;
    public static final int list_item = R.id.list_item;
    /**
     * The md_ fields keep their prefix from R.id unchanged. Because every field copies its R.id
     * name exactly, a search for a name finds both this field and its R.id source.
     */
    public static final int md_buttonDefaultNegative = R.id.md_buttonDefaultNegative;
    public static final int md_buttonDefaultNeutral = R.id.md_buttonDefaultNeutral;
    public static final int md_buttonDefaultPositive = R.id.md_buttonDefaultPositive;
    public static final int md_content = R.id.md_content;
    public static final int md_contentListViewFrame = R.id.md_contentListViewFrame;
    public static final int md_contentRecyclerView = R.id.md_contentRecyclerView;
    public static final int md_contentScrollView = R.id.md_contentScrollView;
    public static final int md_control = R.id.md_control;
    public static final int md_customViewFrame = R.id.md_customViewFrame;
    public static final int md_icon = R.id.md_icon;
    public static final int md_label = R.id.md_label;
    public static final int md_minMax = R.id.md_minMax;
    public static final int md_promptCheckbox = R.id.md_promptCheckbox;
    public static final int md_root = R.id.md_root;
    public static final int md_title = R.id.md_title;
    public static final int md_titleFrame = R.id.md_titleFrame;
    public static final int media_actions = R.id.media_actions;
    public static final int message = R.id.message;
    public static final int middle = R.id.middle;
    public static final int multiply = R.id.multiply;
    public static final int never = R.id.never;
    public static final int none = R.id.none;
    public static final int normal = R.id.normal;
    public static final int notification_background = R.id.notification_background;
    public static final int notification_main_column = R.id.notification_main_column;
    public static final int notification_main_column_container = R.id.notification_main_column_container;
    public static final int parentPanel = R.id.parentPanel;
    public static final int progress_circular = R.id.progress_circular;
    public static final int progress_horizontal = R.id.progress_horizontal;
    public static final int radio = R.id.radio;
    public static final int right = R.id.right;
    public static final int right_icon = R.id.right_icon;
    public static final int right_side = R.id.right_side;
    public static final int screen = R.id.screen;
    public static final int scrollIndicatorDown = R.id.scrollIndicatorDown;
    public static final int scrollIndicatorUp = R.id.scrollIndicatorUp;
    public static final int scrollView = R.id.scrollView;
    public static final int search_badge = R.id.search_badge;
    public static final int search_bar = R.id.search_bar;
    public static final int search_button = R.id.search_button;
    public static final int search_close_btn = R.id.search_close_btn;
    public static final int search_edit_frame = R.id.search_edit_frame;
    public static final int search_go_btn = R.id.search_go_btn;
    public static final int search_mag_icon = R.id.search_mag_icon;
    public static final int search_plate = R.id.search_plate;
    public static final int search_src_text = R.id.search_src_text;
    public static final int search_voice_btn = R.id.search_voice_btn;
    /**
     * This seekBar field and switch_switchSettingsObject below are two more of the names repeated
     * in SettingsViewIds. If a name is changed in R.id, both classes must change together, or one
     * of them stops compiling.
     */
    public static final int seekBar_seekBarSettingsObject = R.id.seekBar_seekBarSettingsObject;
    public static final int select_dialog_listview = R.id.select_dialog_listview;
    public static final int shortcut = R.id.shortcut;
    public static final int showCustom = R.id.showCustom;
    public static final int showHome = R.id.showHome;
    public static final int showTitle = R.id.showTitle;
    public static final int spacer = R.id.spacer;
    public static final int split_action_bar = R.id.split_action_bar;
    public static final int src_atop = R.id.src_atop;
    public static final int src_in = R.id.src_in;
    public static final int src_over = R.id.src_over;
    public static final int start = R.id.start;
    public static final int status_bar_latest_event_content = R.id.status_bar_latest_event_content;
    public static final int submenuarrow = R.id.submenuarrow;
    public static final int submit_area = R.id.submit_area;
    public static final int switch_switchSettingsObject = R.id.switch_switchSettingsObject;
    public static final int tabMode = R.id.tabMode;
    /**
     * The tag_ fields are ints like every other field here. Any use of them as keys or as view ids
     * is decided by the code that reads them, not by this class.
     */
    public static final int tag_transition_group = R.id.tag_transition_group;
    public static final int tag_unhandled_key_event_manager = R.id.tag_unhandled_key_event_manager;
    public static final int tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;
    public static final int text = R.id.text;
    public static final int text2 = R.id.text2;
    public static final int textSpacerNoButtons = R.id.textSpacerNoButtons;
    public static final int textSpacerNoTitle = R.id.textSpacerNoTitle;
    /**
     * The nine textView_* fields pair a title with a summary for the basic, checkbox, seekBar and
     * switch kinds. The header kind has a title only. All nine also appear in SettingsViewIds
     * under the same names.
     */
    public static final int textView_basicSettingsObject_summary = R.id.textView_basicSettingsObject_summary;
    public static final int textView_basicSettingsObject_title = R.id.textView_basicSettingsObject_title;
    public static final int textView_checkboxSettingsObject_summary = R.id.textView_checkboxSettingsObject_summary;
    public static final int textView_checkboxSettingsObject_title = R.id.textView_checkboxSettingsObject_title;
    public static final int textView_headerSettingsObject_title = R.id.textView_headerSettingsObject_title;
    public static final int textView_seekBarSettingsObject_summary = R.id.textView_seekBarSettingsObject_summary;
    public static final int textView_seekBarSettingsObject_title = R.id.textView_seekBarSettingsObject_title;
    public static final int textView_switchSettingsObject_summary = R.id.textView_switchSettingsObject_summary;
    public static final int textView_switchSettingsObject_title = R.id.textView_switchSettingsObject_title;
    public static final int time = R.id.time;
    public static final int title = R.id.title;
    public static final int titleDividerNoCustom = R.id.titleDividerNoCustom;
    public static final int title_template = R.id.title_template;
    public static final int top = R.id.top;
    public static final int topPanel = R.id.topPanel;
    public static final int uniform = R.id.uniform;
    public static final int up = R.id.up;
    public static final int useLogo = R.id.useLogo;
    public static final int withText = R.id.withText;
    /**
     * This is the last field in name order, so any new name sorting after wrap_content belongs
     * below it.
     */
    public static final int wrap_content = R.id.wrap_content;
}
