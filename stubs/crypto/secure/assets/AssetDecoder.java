package crypto.secure.assets;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the app's hidden-asset decoder: it decodes nothing and returns the asset's text
 * as it is stored; the key is not used.
 */
public class AssetDecoder {
    public static String readAsset(Context context, String name, String key) {
        try (InputStream in = context.getAssets().open(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("asset " + name, e);
        }
    }
}
