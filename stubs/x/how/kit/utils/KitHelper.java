package x.how.kit.utils;

/** Stand-in for the device-kit library's entry point (not served): one instance, nothing to set up. */
public class KitHelper {
    private static final KitHelper INSTANCE = new KitHelper();

    public static KitHelper getInstance() {
        return INSTANCE;
    }
}
