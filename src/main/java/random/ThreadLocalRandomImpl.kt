/*
 * Routes every random call to the calling thread's ThreadLocalRandom, looking it up fresh each
 * time, so each thread uses its own generator.
 */
package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import kotlin.random.a_2

class ThreadLocalRandomImpl : a_2() {
    /**
     * A getter rather than a stored value, so impl is never cached across threads.
     */
    override val impl: Random get() = ThreadLocalRandom.current()

    /**
     * ThreadLocalRandom throws IllegalArgumentException when from is not less than until.
     */
    override fun nextInt(from: Int, until: Int) = ThreadLocalRandom.current().nextInt(from, until)

    override fun nextLong(until: Long) = ThreadLocalRandom.current().nextLong(until)

    override fun nextLong(from: Long, until: Long) =
        ThreadLocalRandom.current().nextLong(from, until)

    override fun nextDouble(until: Double) = ThreadLocalRandom.current().nextDouble(until)
}
