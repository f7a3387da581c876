// Stand-in for AnyLayer 3.x (per.goweii.anylayer): only the members this app calls.
package per.goweii.anylayer;

import android.content.Context;

public final class AnyLayer {

    private AnyLayer() {
    }

    public static DialogLayer dialog(Context context) {
        return new DialogLayer(context);
    }
}
