package x.braretec.dropdown.listener;

/** Stand-in for the drop-down menu library's listener (DropDownMenu, not served): a menu's pick is done. */
public interface OnFilterDoneListener {
    void onFilterDone(int position, String positionTitle, String urlValue);
}
