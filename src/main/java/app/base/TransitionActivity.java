/*
 * Adds slide animations to navigation: starting an activity plays the ac_right pair, and finishing
 * plays the ac_left pair.
 */
package app.base;

import android.content.Intent;

import com.obvario.xiangzhi.R;

public abstract class TransitionActivity extends androidx.appcompat.app.AppCompatActivity {

    public final void applyTransitionAnim(boolean isNext) {
        int enterAnim;
        int exitAnim;
        if (isNext) {
            enterAnim = R.anim.ac_right_in;
            exitAnim = R.anim.ac_right_out;
        } else {
            enterAnim = R.anim.ac_left_in;
            exitAnim = R.anim.ac_left_out;
        }
        // overridePendingTransition takes effect only when called right after startActivity or
        // finish, which is why each override calls it after super.
        overridePendingTransition(enterAnim, exitAnim);
    }

    @Override
    public void finish() {
        super.finish();
        applyTransitionAnim(false);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        applyTransitionAnim(true);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        applyTransitionAnim(true);
    }
}
