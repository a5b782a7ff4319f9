/*
 * Maps long keys to objects with open addressing. One control byte per slot is packed eight to a
 * word in the array named keys; slot keys live in values and objects in valueArray, all indexed by
 * the same slot number. Lookups mix the key's hash, compare a 7-bit fragment against eight control
 * bytes at once and confirm candidates by comparing the stored key. equals, hashCode and toString
 * scan the control words to visit occupied slots, treating bytes below 0x80 as occupied.
 */
package unnamed;

public abstract class LongObjectMap {
    // one metadata byte per slot, packed eight to a word
    public long[] keys;
    /**
     * Entry count, compared first in equals and used by toString both for the empty case and to
     * place separators.
     */
    public int size;
    /**
     * Used with & to wrap slot indices, so its low bits must all be set for the wrap to cover
     * every slot.
     */
    public int capacityMask;
    public Object[] valueArray;
    // key stored in each slot
    public long[] values;

    public final boolean containsKey(long key) {
        int hash = Long.hashCode(key);
        // The mixed hash splits in two: the low 7 bits become the byte matched against control
        // bytes, and the bits above them pick the first slot probed.
        int h = hash * -862048943;
        h ^= h << 16;

        int h2 = h & 0x7F;
        int mask = this.capacityMask;
        int index = (h >>> 7) & mask;
        int step = 0;

        while (true) {
            // Loads the eight control bytes starting at any slot, even one not aligned to a word,
            // so the word after it must exist. At slot 11, word 1 is shifted right 24 bits and
            // word 2 left 40 to fill the top. At an aligned slot Java would treat a shift by 64 as
            // 0, so the next word is masked out.
            long group = this.keys[index >> 3] >>> ((index & 7) << 3);
            long next = this.keys[(index >> 3) + 1] << (64 - ((index & 7) << 3));
            long word = group | (next & ((index & 7) == 0 ? 0L : -1L));

            // XOR turns each byte equal to the fragment into zero, and the subtract-and-mask trick
            // then sets the top bit of each zero byte. Each candidate is still confirmed against
            // the stored key.
            long matchMask = h2 * 0x0101010101010101L ^ word;
            matchMask = (matchMask - 0x0101010101010101L) & ~matchMask;
            matchMask = matchMask & 0x8080808080808080L;

            int slot = -1;
            while (matchMask != 0L) {
                // The byte position of the lowest flag gives the slot offset within the group. For
                // example, 23 trailing zeros give offset 2, so the slot is index + 2.
                int li = Long.numberOfTrailingZeros(matchMask) >> 3;
                int i = (index + li) & mask;

                if (values[i] == key) {
                    slot = i;
                    break;
                }
                matchMask &= (matchMask - 1L);
            }

            if (slot >= 0) {
                return true;
            }

            // Flags bytes whose top bit is set and whose bit 1 is clear. Such a byte ends the
            // search as absent, while set-top bytes with bit 1 set are probed past.
            long emptyMatch = word & (~word << 6);
            emptyMatch = emptyMatch & 0x8080808080808080L;
            if (emptyMatch != 0L) {
                return false;
            }

            // Steps grow by 8 each round, so groups start at offsets 8, 24 and 48 from the first.
            // The loop ends only on a match or an end-of-probe byte, so the table must always keep
            // one.
            step += 8;
            index += step;
            index = index & mask;
        }
    }

    public final Object get(long key) {
        int hash = Long.hashCode(key);
        int h = hash * -862048943;
        h ^= h << 16;

        int h2 = h & 0x7F;
        int mask = this.capacityMask;
        int index = (h >>> 7) & mask;
        int step = 0;

        while (true) {
            long group = this.keys[index >> 3] >>> ((index & 7) << 3);
            long next = this.keys[(index >> 3) + 1] << (64 - ((index & 7) << 3));
            long word = group | (next & ((index & 7) == 0 ? 0L : -1L));

            long matchMask = h2 * 0x0101010101010101L ^ word;
            matchMask = (matchMask - 0x0101010101010101L) & ~matchMask;
            matchMask = matchMask & 0x8080808080808080L;

            int slot = -1;
            while (matchMask != 0L) {
                int li = Long.numberOfTrailingZeros(matchMask) >> 3;
                int i = (index + li) & mask;

                if (values[i] == key) {
                    slot = i;
                    break;
                }
                matchMask &= (matchMask - 1L);
            }

            // A stored null and an absent key both come back as null, which is why equals also
            // asks containsKey.
            if (slot >= 0) {
                return valueArray[slot];
            } else {
                long emptyMatch = word & (~word << 6);
                emptyMatch = emptyMatch & 0x8080808080808080L;
                if (emptyMatch != 0L) {
                    // found empty sentinel -> absent
                    return null;
                }

                step += 8;
                index += step;
                index = index & mask;
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LongObjectMap)) {
            return false;
        }
        LongObjectMap o = (LongObjectMap) other;
        long[] keys;
        // Sizes must match, so checking that each entry of this map is in the other map is enough
        // to prove equality.
        if (o.size != this.size) {
            return false;
        }

        @SuppressWarnings("unchecked")
        long[] values = this.values;
        @SuppressWarnings("unchecked")
        Object[] valueArray = this.valueArray;
        keys = this.keys;
        // The final array word is left out of the scan; it exists only for the cross-word reads.
        for (int i = 0, last = keys.length - 2; i <= last; i++) {
            long word = keys[i];
            // A word is skipped when every byte has its top bit set and bit 0 clear, since such a
            // word holds no occupied slot.
            if (((~word << 7) & word & 0x8080808080808080L) != 0x8080808080808080L) {
                // Yields 8 slots for every earlier word and 7 for the last word scanned: with i ==
                // last, ~0 >>> 31 is 1, and the loop then breaks.
                int slotCount = 8 - (~(i - last) >>> 31);
                for (int j = 0; j < slotCount; j++) {
                    if ((word & 0xFF) < 0x80) {
                        long key = values[(i << 3) + j];
                        Object value = valueArray[(i << 3) + j];
                        if (value == null) {
                            // A null value matches only when the other map holds the key and also
                            // maps it to null.
                            if (o.get(key) != null || !o.containsKey(key)) {
                                return false;
                            }
                        } else if (!value.equals(o.get(key))) {
                            return false;
                        }
                    }
                    word = word >> 8;
                }
                if (slotCount != 8) {
                    break;
                }
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int result = 0;
        @SuppressWarnings("unchecked")
        long[] values = this.values;
        @SuppressWarnings("unchecked")
        Object[] valueArray = this.valueArray;
        long[] keys = this.keys;
        {
            for (int i = 0, last = keys.length - 2; i <= last; i++) {
                long word = keys[i];
                if (((~word << 7) & word & 0x8080808080808080L) != 0x8080808080808080L) {
                    int slotCount = 8 - (~(i - last) >>> 31);
                    for (int j = 0; j < slotCount; j++) {
                        if ((word & 0xFF) < 0x80) {
                            long key = values[(i << 3) + j];
                            Object value = valueArray[(i << 3) + j];
                            // Summing per-entry terms ignores slot order, so equal maps with
                            // different layouts hash alike.
                            result += Long.hashCode(key) ^ ((value != null) ? value.hashCode() : 0);
                        }
                        word = word >> 8;
                    }
                    if (slotCount != 8) {
                        break;
                    }
                }
            }
        }

        return result;
    }

    @Override
    public final String toString() {
        if (this.size == 0) {
            return "{}";
        }

        StringBuilder s = new StringBuilder();
        s.append('{');
        int index = 0;
        @SuppressWarnings("unchecked")
        long[] values = this.values;
        @SuppressWarnings("unchecked")
        Object[] valueArray = this.valueArray;
        long[] keys = this.keys;
        {
            for (int i = 0, last = keys.length - 2; i <= last; i++) {
                long word = keys[i];
                if (((~word << 7) & word & 0x8080808080808080L) != 0x8080808080808080L) {
                    int slotCount = 8 - (~(i - last) >>> 31);
                    for (int j = 0; j < slotCount; j++) {
                        if ((word & 0xFF) < 0x80) {
                            long key = values[(i << 3) + j];
                            Object value = valueArray[(i << 3) + j];
                            s.append(key);
                            s.append("=");
                            // A map that contains itself prints (this) instead of recursing
                            // forever; a null value prints as null.
                            s.append((value == this) ? "(this)" : value);
                            // Counting printed entries against size keeps a comma off the last
                            // entry, as in {1=a, 2=b}, with entries in slot order.
                            if (++index < this.size) {
                                s.append(", ");
                            }
                        }
                        word = word >> 8;
                    }
                    if (slotCount != 8) {
                        break;
                    }
                }
            }
        }

        s.append('}');
        return s.toString();
    }
}
