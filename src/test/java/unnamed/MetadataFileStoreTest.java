/*
 * parseUserMetadata yields a userId only when the key holds a non-null value; a JSON null or a
 * missing key gives null, and text that is not JSON throws JSONException. userFile and keysFile
 * put a file in the store's directory named by the session id followed by a fixed suffix.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MetadataFileStoreTest {

    @Test
    public void userIdIsReadOnlyWhenPresentAndFilesAreNamedBySession() throws JSONException {
        assertEquals("u1", MetadataFileStore.parseUserMetadata("{\"userId\":\"u1\"}").getUserId());
        assertNull(MetadataFileStore.parseUserMetadata("{\"userId\":null}").getUserId());
        assertNull(MetadataFileStore.parseUserMetadata("{}").getUserId());
        MetadataFileStore store = new MetadataFileStore(new File("meta"));
        // The name is the session id "s1" joined to "user.meta", with no separator.
        assertEquals(new File("meta", "s1user.meta"), store.userFile("s1"));
        assertEquals(new File("meta", "s1keys.meta"), store.keysFile("s1"));
    }

    @Test(expected = JSONException.class)
    public void malformedMetadataThrows() throws JSONException {
        MetadataFileStore.parseUserMetadata("not json");
    }
}
