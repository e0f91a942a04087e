package x.how.ui.ringprogress;

/** Stand-in for a ring progress view library's listener (not served): a ring was tapped. */
public interface OnSelectRingListener {
    void onSelectRing(Ring ring);
}
