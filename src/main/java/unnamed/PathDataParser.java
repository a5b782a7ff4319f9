/*
 * Turns a path-data string into a list of drawing-command nodes, using a PathDataParser instance
 * only as a reusable float buffer. parsePathData trims the string and repeatedly finds the next
 * command letter. It reads the numbers that follow into the buffer through
 * DataStoreEditor.nextFloat, then cuts them into fixed-size groups and builds one node per group.
 * The buffer is the instance's values field, which parsing overwrites and may replace with a
 * larger array. The kind flag affects only toString.
 */
package unnamed;

import java.util.ArrayList;

public final class PathDataParser {
   /**
    * Shared kind 0 instance holding nine values; if it is passed to parsePathData as the buffer,
    * those values are overwritten.
    */
   public static final PathDataParser DEFAULT_VALUES = new PathDataParser(new float[]{0.8951F, -0.7502F, 0.0389F, 0.2664F, 1.7135F, -0.0685F, -0.1614F, 0.0367F, 1.0296F});
   /**
    * Set to 0 by the array constructor and to 1 by the no-argument constructor; toString gives a
    * special label only for 0.
    */
   public final int kind;
   public float[] values;

   /**
    * Leaves values null, so this instance cannot be a parsePathData buffer until values is set to
    * a non-empty array.
    */
   public PathDataParser() {
      this.kind = 1;
   }

   public PathDataParser(float[] values) {
      this.kind = 0;
      this.values = values;
   }

   public String toString() {
      switch (this.kind) {
         case 0:
            return "Bradford";
         default:
            return super.toString();
      }
   }


   /**
    * Needs result.values to be non-null with at least one slot, because the first number is
    * written before any growth check. A blank or empty string returns an empty list.
    */
   public static ArrayList parsePathData(PathDataParser result, String pathData) {
      ArrayList list = new ArrayList();
        int end = pathData.length();

        int start;
        // trim leading and trailing whitespace
        for(start = 0; start < end && ColorSpaceMatcher.compare(pathData.charAt(start), 32) <= 0; ++start) {
        }

        while(end > start && ColorSpaceMatcher.compare(pathData.charAt(end - 1), 32) <= 0) {
            --end;
        }

        // Number of values read for the current command; it is reset to 0 before each command that
        // takes numbers.
        int count = 0;

        while(start < end) {
            int next;
            char command;

            // skip ahead to the next command letter (any letter except 'e')
            while (true) {
                next = start + 1;
                command = pathData.charAt(start);
                // OR with 32 turns ASCII upper case into lower case, and the product is at most
                // zero only when the result lies between 'a' (97) and 'z' (122). For 'M' (77) this
                // gives 109, and (109-122)*(109-97) = -156, so the scan stops; for '1' (49) the
                // product is 3504, so the scan moves on.
                int lower = command | 32;
                if ((lower - 122) * (lower - 97) <= 0 && lower != 101) {
                    break;
                }

                // If the text ends with no further letter, command becomes '\0'. The outer loop
                // then ends, because start is set to next, which equals end.
                if (next >= end) {
                    command = '\0';
                    break;
                }

                start = next;
            }

            if (command != '\0') {
                int lower = command | 32;
                // 'z' and 'Z' take no numbers, so reading is skipped and count keeps its earlier
                // value, which the close case never reads.
                if (lower != 122) {
                    while (next < end && ColorSpaceMatcher.compare(pathData.charAt(next), 32) <= 0) {
                        ++next;
                    }

                    boolean isArc = lower == 97;
                    count = 0;

                    float value;
                    do {
                        // high 32 bits: next index, low 32 bits: float bits
                        long packed;
                        // the arc flags are single characters
                        if (isArc && 3 <= count % 7 && count % 7 < 5) {
                            // Limiting the read to one character lets run-together flags such as
                            // "11" in an arc give two separate values.
                            packed = DataStoreEditor.nextFloat(next, Math.min(next + 1, end), pathData);
                        } else {
                            packed = DataStoreEditor.nextFloat(next, end, pathData);
                        }

                        next = (int) (packed >>> 32);
                        value = Float.intBitsToFloat((int) (packed & 4294967295L));
                        // A NaN result counts as no more numbers: it is not stored, and it ends
                        // the loop below.
                        if (!Float.isNaN(value)) {
                            float[] values = result.values;
                            int newCount = count + 1;
                            values[count] = value;
                            // Growing as soon as the array is full keeps count below
                            // values.length, so the next write always fits. With length 4, storing
                            // the fourth value makes newCount 4 and copies the data into a new
                            // array of length 8.
                            if (newCount >= values.length) {
                                System.arraycopy(values, 0, result.values = new float[newCount * 2], 0, values.length);
                            }
                            count = newCount;
                        }

                        // Commas and whitespace both act as separators, so they are skipped before
                        // the next read.
                        while (next < end && (ColorSpaceMatcher.compare(pathData.charAt(next), 32) <= 0 || pathData.charAt(next) == 44)) {
                            ++next;
                        }
                    } while (next < end && !Float.isNaN(value));
                }

                // Read the field again, because the loop may have swapped in a larger array.
                float[] values = result.values;
                // Each case takes values in fixed-size groups and drops any partial group at the
                // end. For 'L' with count 5, last is 3, so the pairs at 0 and 2 become two line
                // nodes and the fifth value is ignored.
                switch (command) {
                    case 'A': {
                        int last = count - 7;
                        // In each group of seven, the fourth and fifth values become booleans that
                        // are true for any non-zero value.
                        for (int index = 0; index <= last; index += 7) {
                            list.add(new ArcToNode(values[index], values[index + 1], values[index + 2], Float.compare(values[index + 3], 0.0F) != 0, Float.compare(values[index + 4], 0.0F) != 0, values[index + 5], values[index + 6]));
                        }
                        break;
                    }
                    case 'C': {
                        int last = count - 6;
                        for (int index = 0; index <= last; index += 6) {
                            list.add(new CurveToNode(values[index], values[index + 1], values[index + 2], values[index + 3], values[index + 4], values[index + 5]));
                        }
                        break;
                    }
                    case 'H': {
                        int last = count - 1;
                        for (int index = 0; index <= last; index++) {
                            list.add(new HorizontalToNode(values[index]));
                        }
                        break;
                    }
                    case 'L': {
                        int last = count - 2;
                        for (int index = 0; index <= last; index += 2) {
                            list.add(new LineToNode(values[index], values[index + 1]));
                        }
                        break;
                    }
                    // The first pair becomes a move node and each later pair an absolute line
                    // node; fewer than two values add nothing.
                    case 'M': {
                        int last = count - 2;
                        if (last >= 0) {
                            list.add(new MoveToNode(values[0], values[1]));
                            for (int index = 2; index <= last; index += 2) {
                                list.add(new LineToNode(values[index], values[index + 1]));
                            }
                        }
                        break;
                    }
                    case 'Q': {
                        int last = count - 4;
                        for (int index = 0; index <= last; index += 4) {
                            list.add(new QuadToNode(values[index], values[index + 1], values[index + 2], values[index + 3]));
                        }
                        break;
                    }
                    case 'S': {
                        int last = count - 4;
                        for (int index = 0; index <= last; index += 4) {
                            list.add(new ReflectiveCurveToNode(values[index], values[index + 1], values[index + 2], values[index + 3]));
                        }
                        break;
                    }
                    case 'T': {
                        int last = count - 2;
                        for (int index = 0; index <= last; index += 2) {
                            list.add(new ReflectiveQuadToNode(values[index], values[index + 1]));
                        }
                        break;
                    }
                    case 'V': {
                        int last = count - 1;
                        for (int index = 0; index <= last; index++) {
                            list.add(new VerticalToNode(values[index]));
                        }
                        break;
                    }
                    case 'Z':
                    case 'z':
                        list.add(CloseNode.INSTANCE);
                        break;
                    // Lower-case letters build the relative node types, with the same group sizes
                    // as their upper-case forms.
                    case 'a': {
                        int last = count - 7;
                        for (int index = 0; index <= last; index += 7) {
                            list.add(new RelativeArcToNode(values[index], values[index + 1], values[index + 2], Float.compare(values[index + 3], 0.0F) != 0, Float.compare(values[index + 4], 0.0F) != 0, values[index + 5], values[index + 6]));
                        }
                        break;
                    }
                    case 'c': {
                        int last = count - 6;
                        for (int index = 0; index <= last; index += 6) {
                            list.add(new RelativeCurveToNode(values[index], values[index + 1], values[index + 2], values[index + 3], values[index + 4], values[index + 5]));
                        }
                        break;
                    }
                    case 'h': {
                        int last = count - 1;
                        for (int index = 0; index <= last; index++) {
                            list.add(new RelativeHorizontalToNode(values[index]));
                        }
                        break;
                    }
                    case 'l': {
                        int last = count - 2;
                        for (int index = 0; index <= last; index += 2) {
                            list.add(new RelativeLineToNode(values[index], values[index + 1]));
                        }
                        break;
                    }
                    case 'm': {
                        int last = count - 2;
                        if (last >= 0) {
                            list.add(new RelativeMoveToNode(values[0], values[1]));
                            for (int index = 2; index <= last; index += 2) {
                                list.add(new RelativeLineToNode(values[index], values[index + 1]));
                            }
                        }
                        break;
                    }
                    case 'q': {
                        int last = count - 4;
                        for (int index = 0; index <= last; index += 4) {
                            list.add(new RelativeQuadToNode(values[index], values[index + 1], values[index + 2], values[index + 3]));
                        }
                        break;
                    }
                    case 's': {
                        int last = count - 4;
                        for (int index = 0; index <= last; index += 4) {
                            list.add(new RelativeReflectiveCurveToNode(values[index], values[index + 1], values[index + 2], values[index + 3]));
                        }
                        break;
                    }
                    case 't': {
                        int last = count - 2;
                        for (int index = 0; index <= last; index += 2) {
                            list.add(new RelativeReflectiveQuadToNode(values[index], values[index + 1]));
                        }
                        break;
                    }
                    case 'v': {
                        int last = count - 1;
                        for (int index = 0; index <= last; index++) {
                            list.add(new RelativeVerticalToNode(values[index]));
                        }
                        break;
                    }
                    // Letters that pass the scan but have no case here, such as 'b' or 'X', end up
                    // here; 'e' and 'E' never do, because the scan skips them.
                    default:
                        throw new IllegalArgumentException("Unknown command for: " + command);
                }

                // Scanning resumes where number reading stopped; for a close command that is just
                // after its letter.
                start = next;
            } else {
                start = next;
            }
        }

        return list;
   }
}
