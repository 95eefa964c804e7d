/*
 * Checks AnswersInputValidator in both modes. With the last constructor argument false, strings
 * longer than 100 are cut to 100 chars, and checkNotNull returns true for null and logs under
 * "Answers". With it true, checkNotNull throws a NullPointerException naming the parameter.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnswersInputValidatorTest {

    @Test
    public void invalidInputIsLoggedAndReplacedUnlessThrowing() {
        AnswersInputValidator lenient = new AnswersInputValidator(20, 100, false);
        // Builds 150 'x' chars from a zero-filled char array.
        String longText = new String(new char[150]).replace('\0', 'x');
        assertEquals(100, lenient.truncateString(longText).length());
        assertEquals("short", lenient.truncateString("short"));
        assertFalse(lenient.checkNotNull("value", "name"));
        assertTrue(lenient.checkNotNull(null, "name"));
        // The log entry at index 1 under "Answers" holds the exception for the null check.
        assertEquals("name must not be null", ShadowLog.getLogsForTag("Answers").get(1).throwable.getMessage());

        try {
            new AnswersInputValidator(20, 100, true).checkNotNull(null, "event");
            // This line is reached only if no exception was thrown.
            throw new AssertionError("expected a NullPointerException");
        } catch (NullPointerException expected) {
            assertEquals("event must not be null", expected.getMessage());
        }
    }
}
