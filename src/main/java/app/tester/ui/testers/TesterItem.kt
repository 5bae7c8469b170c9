package app.tester.ui.testers

import androidx.compose.runtime.Composer
import com.talretix.tester.model.Tester

/** The tester row of the testers screen, in compiled form. */
fun TesterItem(tester: Tester, onClick: () -> Unit, composer: Composer, changed: Int) =
    app.tester.ui2.TesterItem(tester, onClick, composer, changed)
