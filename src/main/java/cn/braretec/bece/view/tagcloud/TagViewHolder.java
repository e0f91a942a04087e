package cn.braretec.bece.view.tagcloud;

/**
 * Where a tag stands in the cloud: its place on the sphere, and how near the front it is (0 at
 * the back, 1 at the front).
 */
public class TagViewHolder {
    /**
     * These are package-private; together they hold the tag's starting point on the unit sphere.
     */
    float x, y, z;
    public float depth;
}
