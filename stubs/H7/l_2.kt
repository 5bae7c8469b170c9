// R8-merged static holder under the name the copies use: the network-observer factory the Java copies call, and
// stringResource in source and compiled form.
package H7

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

object l_2 {
    /** A network observer for [context]; [listener] is not called back, the observer is polled. */
    @JvmStatic
    fun e(context: Context, listener: Any?): w2.e_2 = w2.ConnectivityObserver(context)

    @Composable
    fun Q(id: Int): String = stringResource(id)

    @Suppress("UNCHECKED_CAST")
    fun Q(id: Int, composer: Composer): String = (@Composable { stringResource(id) } as (Composer, Int) -> String)(composer, 0)
}
