package org.base.app.animator;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.lzf.easyfloat.anim.AppFloatDefaultAnimator;

/**
 * The in-app push toast slides down from the top of the screen and back up.
 */
public class MyAppFloatDefaultAnimator extends AppFloatDefaultAnimator {

    @Override
    public Animator enterAnim(View view) {
        return ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, -Math.max(view.getHeight(), 1), 0f).setDuration(300);
    }

    @Override
    public Animator exitAnim(View view) {
        return ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, -Math.max(view.getHeight(), 1)).setDuration(300);
    }
}
