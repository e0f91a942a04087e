package cn.braretec.bece.ui.main.lainci;

/**
 * A practice mode of the practice tab: its code, number, title and description.
 */
public class LainciItem {
    private final String code;
    private final int id;
    private final String title;
    private final String description;

    /**
     * All fields are final, so an item never changes after it is made.
     */
    public LainciItem(String code, int id, String title, String description) {
        this.code = code;
        this.id = id;
        this.title = title;
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
