/*
 * Maps a session id to its per-session metadata files, all kept in one directory, and parses the
 * JSON text of user metadata into a UserMetadata object. The file name for each session is built
 * from the session id, a kind ("user" or "keys") and the ".meta" suffix.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.internal.common.UserMetadata;

import java.io.File;
import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

public class MetadataFileStore {
    public static final Charset UTF8 = Charset.forName("UTF-8");
    public final File directory;

    public MetadataFileStore(File directory) {
        this.directory = directory;
    }

    public static UserMetadata parseUserMetadata(String json) throws JSONException {
        JSONObject data = new JSONObject(json);
        UserMetadata userMetadata = new UserMetadata();
        // isNull is true both when the key is absent and when it holds JSON null, so either case
        // leaves the user id null rather than text.
        userMetadata.setUserId(!data.isNull("userId") ? data.optString("userId", null) : null);
        return userMetadata;
    }

    @NonNull
    public File userFile(String sessionId) {
        return new File(this.directory, HelperUtils.concatThreeStrings(sessionId, "user", ".meta"));
    }

    @NonNull
    public File keysFile(String sessionId) {
        // Differs from userFile only in the middle part of the name, so a session's two files sit
        // side by side.
        return new File(this.directory, HelperUtils.concatThreeStrings(sessionId, "keys", ".meta"));
    }
}
