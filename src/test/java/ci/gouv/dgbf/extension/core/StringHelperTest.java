/*
 * Checks StringHelper: blank detection, joining a list with a separator and a distinct separator
 * before the last element, their defaults, and the blank fallback.
 */
package ci.gouv.dgbf.extension.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class StringHelperTest {

    StringHelper helper = new StringHelper();

    @Test
    void isBlank_whitespaceCounts() {
        assertTrue(helper.isBlank(null));
        // Whitespace of any kind, tabs included, counts as blank.
        assertTrue(helper.isBlank(" \t"));
        assertFalse(helper.isBlank("a"));
    }

    @Test
    void concatenate_usesLastSeparatorBeforeFinalElement() {
        // ", " joins a to b, and " and " replaces it only before the final element.
        assertEquals("a, b and c", helper.concatenate(List.of("a", "b", "c"), ", ", " and "));
        // A single element gets no separator at all.
        assertEquals("a", helper.concatenate(List.of("a"), ", ", " and "));
    }

    @Test
    void concatenate_defaultsAndEmpty() {
        // A null separator defaults to a comma with no space.
        assertEquals("a,b,c", helper.concatenate(List.of("a", "b", "c"), null, null));
        // A null last separator falls back to the ordinary separator.
        assertEquals("a-b-c", helper.concatenate(List.of("a", "b", "c"), "-", null));
        // An empty list yields null, not an empty string.
        assertNull(helper.concatenate(List.of(), "-", null));
    }

    @Test
    void defaultToIfBlank() {
        // Blank input is replaced by the default, while non-blank input is returned as is.
        assertEquals("d", helper.defaultToIfBlank(" ", "d"));
        assertEquals("a", helper.defaultToIfBlank("a", "d"));
    }
}
