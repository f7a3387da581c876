// Stand-in for AnyLayer 3.x (per.goweii.anylayer): only the members this app calls.
package per.goweii.anylayer;

import android.view.View;

/**
 * A layer shown over an activity's window. DialogLayer does the work.
 */
public abstract class Layer {

    public abstract void show();

    public abstract void dismiss();

    public abstract boolean isShow();

    /**
     * Finds a view in the layer's content, or null before the content is made by the first show().
     */
    public abstract <V extends View> V getView(int id);

    public interface OnShowListener {
        void onShowing(Layer layer);

        void onShown(Layer layer);
    }

    public interface OnDismissListener {
        void onDismissing(Layer layer);

        void onDismissed(Layer layer);
    }

    public interface OnClickListener {
        void onClick(Layer layer, View v);
    }
}
