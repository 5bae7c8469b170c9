package app.view

import android.view.View
import com.talretix.tester.R

class ViewFinder<T>(val iteratorCreator: (View) -> T?) : (View) -> T? by iteratorCreator {

    companion object {
        /**
         * Each finder returns null when the parent or tag has another type.
         */
        val parentFinder = ViewFinder<View> { view -> view.parent as? View }
        val tagFinder = ViewFinder<AppTag> { view -> view.getTag(R.id.app_tag) as? AppTag }
    }

}
