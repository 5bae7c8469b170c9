package fieldicon

import androidx.compose.runtime.Composer
import app.nav.testerActionContent
import com.talretix.tester.model.Tester

/** The trailing icon of the tester's e-mail field: the copy button (kind 1). */
class FieldIconLambda(val kind: Int, val onClick: Function1<*, *>, val tester: Tester) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            testerActionContent(onClick as (String) -> Unit, tester, composer, 0)
        }
    }
}
