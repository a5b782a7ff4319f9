/*
 * Maps a text offset from the original text to the transformed text and back.
 */
package unnamed;

public interface OffsetMapping {
    int originalToTransformed(int offset);

    int transformedToOriginal(int offset);
}
