/*
 * Keeps the current stamp layout number in a single in-memory Companion instance, which starts at
 * 1 and is not persisted, so a new process starts again at layout 1.
 */
package stamp;

import android.content.Context;

/**
 * Remembers which of the nine stamp layouts is built on screen; a photo taken now records that
 * layout number as its background style, so the preview can build the same stamp again.
 */
public final class StampLayoutHelper {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private int layoutId = 1;

        /**
         * The context argument is not read; only the number is stored.
         */
        public void setLayoutId(Context context, int layoutId) {
            this.layoutId = layoutId;
        }

        public int getBackgroundStyle(Context context) {
            return layoutId;
        }
    }
}
