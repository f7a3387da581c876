// Stand-in for the EasyFloat library (com.lzf.easyfloat): fades a float in when it shows and out when it is dismissed.
package com.lzf.easyfloat.anim;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class DefaultAnimator {

    public Animator enterAnim(View view) {
        return ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).setDuration(300);
    }

    public Animator exitAnim(View view) {
        return ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f).setDuration(300);
    }
}
