/*
 * Wraps a function from a view to an optional value and delegates calls to it, with shared finders
 * for a view's parent and its tagged lifecycle owner.
 */
package app.view

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.talretix.tester.R

class ViewFinder<T>(val iteratorCreator: (View) -> T?) : (View) -> T? by iteratorCreator {

    companion object {
        /**
         * Yields null when the parent is missing or is not a View.
         */
        val parentFinder = ViewFinder<View> { view -> view.parent as? View }
        val tagFinder = ViewFinder<LifecycleOwner> { view -> view.getTag(R.id.app_tag) as? LifecycleOwner }
    }

}
