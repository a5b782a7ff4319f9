/*
 * Hands out the Random held in threadRandom, cast from the stored value.
 */
package unnamed;

import java.util.Random;

public final class RandomProvider extends RandomBase {

    public final ThreadLocalValue threadRandom = new ThreadLocalValue(2);

    @Override
    public final Random randomSource() {
        Object obj = this.threadRandom.get();
        // null check
        obj.getClass();
        return (Random) obj;
    }
}
