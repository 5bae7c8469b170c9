package randomsource

import randombase.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * [RandomSource] implementation using [Random] as its source of random numbers
 */
public class ThreadLocalRandomSource : RandomSource() {
    /**
     * Note: Be sure to call this function in the thread you are going to use the `Random`
     * object. Do not create a `Random` in one thread and call [getRandom] to use it on
     * another thread.
     */
    override fun getRandom(): Random = ThreadLocalRandom.current()
}
