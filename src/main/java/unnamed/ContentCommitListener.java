/*
 * Callback interface that receives committed content together with integer flags and an Android
 * option Bundle, and returns a boolean.
 */
package unnamed;

import android.os.Bundle;

public interface ContentCommitListener {
   boolean onCommitContent(CommittedContent contentManager, int flags, Bundle opts);
}
