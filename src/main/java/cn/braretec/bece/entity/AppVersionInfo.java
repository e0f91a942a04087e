package cn.braretec.bece.entity;

/**
 * The app's newest version as the server tells it.
 */
public class AppVersionInfo {
    /**
     * There is no setter, so this stays 0 unless a parser sets the field by reflection.
     */
    private int versionCode;

    public int getVersionCode() {
        return versionCode;
    }
}
