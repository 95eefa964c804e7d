/*
 * One-method interface taking k, a File and a flag; it may throw IOException.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public interface SplitExtractor {
    void extract(com.google.android.play.core.splitcompat.k splitCompat, File splitApk, boolean reExtract) throws IOException;
}
