// Stand-in for AnyLayer 3.x (per.goweii.anylayer): only the members this app calls.
package per.goweii.anylayer;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A layer that drops down from under its target view: the content fills the window below the
 * target, and a tap above it dismisses the layer.
 */
public class PopupLayer extends DialogLayer {

    private final View target;

    public PopupLayer(View target) {
        super(target.getContext());
        this.target = target;
        gravity(Gravity.TOP);
    }

    @Override
    void onAttach(FrameLayout root, ViewGroup decor) {
        int[] targetLocation = new int[2];
        int[] decorLocation = new int[2];
        target.getLocationInWindow(targetLocation);
        decor.getLocationInWindow(decorLocation);
        root.setPadding(0, targetLocation[1] - decorLocation[1] + target.getHeight(), 0, 0);
    }
}
