// R8-merged static holder under the name the copies use: a Kotlin class's Java class, painterResource in compiled form.
package E5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import kotlin.reflect.KClass

object b_2 {
    fun z(kClass: KClass<*>): Class<*> = kClass.java

    @Suppress("UNCHECKED_CAST")
    fun K(id: Int, composer: Composer): Painter = (@Composable { painterResource(id) } as (Composer, Int) -> Painter)(composer, 0)
}
