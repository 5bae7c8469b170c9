// kotlinx.coroutines' CancellableContinuationImpl (internal to Kotlin callers) under the name the Java copies use.
package X8;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public class l_2<T> extends CancellableContinuationImpl<T> implements k_2<T> {
    public l_2(Continuation<? super T> delegate, int resumeMode) {
        super(delegate, resumeMode);
    }
}
