// Stand-in for the Flubber animation library (not served by a registry): the SHAKE preset moves
// the view left and right through an ObjectAnimator on translationX.
package com.appolica.flubber;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class Flubber {

    public enum AnimationPreset { SHAKE }

    public static AnimationBody with() {
        return new AnimationBody();
    }

    public static class AnimationBody {
        private long duration;

        public AnimationBody animation(AnimationPreset preset) {
            return this;
        }

        public AnimationBody duration(long duration) {
            this.duration = duration;
            return this;
        }

        public Animator createFor(View view) {
            return ObjectAnimator.ofFloat(view, "translationX", 0, 30, -30, 30, -30, 15, -15, 6, -6, 0)
                    .setDuration(duration);
        }
    }
}
