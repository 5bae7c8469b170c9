/*
 * Serves several completion callbacks through one Function1 class, with caseIndex chosen at
 * construction. Case 0 cancels the okhttp3.Call held in value. Cases 1 to 3 and the default resume
 * the continuation with the stored App, Feedback, Post or Reply, and the last three log a debug
 * line first. invoke returns Unit.
 */
package app.imageloader;

import android.util.Log;

import com.talretix.tester.model.App;
import com.talretix.tester.model.Feedback;
import com.talretix.tester.model.Post;
import com.talretix.tester.model.Reply;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuation;

public final class SaveCallback implements Function1<Object, Object> {
    // Selects which callback body this instance runs
    public final int caseIndex;
    public final CancellableContinuation continuation;
    public final Object value;

    /**
     * value must match caseIndex: 2 needs a Feedback, 3 a Post, and any index other than 0 to 3 a
     * Reply. Otherwise invoke throws ClassCastException; in case 0 that is caught.
     */
    public SaveCallback(Object obj, CancellableContinuation cancellableContinuation, int i) {
        this.caseIndex = i;
        this.value = obj;
        this.continuation = cancellableContinuation;
    }

    /**
     * Shorthand for case 1, which resumes with the given App.
     */
    public SaveCallback(CancellableContinuation cancellableContinuation, App app) {
        this.caseIndex = 1;
        this.continuation = cancellableContinuation;
        this.value = app;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                // The cause is cast but not used further; only cancelling the call matters.
                Throwable cause = (Throwable) obj;
                // Any Throwable from cancel() is swallowed, so the callback still returns Unit.
                try {
                    ((okhttp3.Call) this.value).cancel();
                } catch (Throwable ignored) {
                }
                return unit;
            case 1:
                this.continuation.resumeWith((App) this.value);
                return unit;
            case 2:
                Feedback feedback = (Feedback) this.value;
                Log.d("FeedbackDataSource", "[tester20] save - success: " + feedback);
                this.continuation.resumeWith(feedback);
                return unit;
            case 3:
                Post post = (Post) this.value;
                Log.d("PostDataSource", "[tester20] save - success: " + post);
                this.continuation.resumeWith(post);
                return unit;
            default:
                // Reply uses the PostDataSource log tag, the same as case 3.
                Reply reply = (Reply) this.value;
                Log.d("PostDataSource", "[tester20] save - success: " + reply);
                this.continuation.resumeWith(reply);
                return unit;
        }
    }
}
