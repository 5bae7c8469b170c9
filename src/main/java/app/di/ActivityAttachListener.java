/*
 * Runs when a context becomes ready for the activity. The injected flag is set on the first
 * onAttach, so later calls do nothing. The only other work is casting the activity's generated
 * component to MainActivityInjector.
 */
package app.di;

import android.content.Context;

import com.talretix.tester.MainActivity;

import app.activity.ContextReadyListener;

public final class ActivityAttachListener implements ContextReadyListener {

    public final MainActivity activity;

    public ActivityAttachListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAttach(Context context) {
        MainActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            ((MainActivityInjector) activity.generatedComponent()).getClass();
        }
    }
}
