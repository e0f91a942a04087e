package cn.braretec.bece.filter;

/**
 * The drop-down menu's last pick, shared by the menu and the screen that reads it.
 */
public class DropMenuState {
    private static final DropMenuState INSTANCE = new DropMenuState();

    public String parentName;
    public String childName;
    public String selectedName;
    /**
     * -1 means nothing is picked.
     */
    public int position = -1;
    public String firstGridTag;
    public String secondGridTag;

    public static DropMenuState getInstance() {
        return INSTANCE;
    }

    /**
     * The two grid tags are left as they were.
     */
    public void reset() {
        parentName = null;
        childName = null;
        selectedName = null;
        position = -1;
    }
}
