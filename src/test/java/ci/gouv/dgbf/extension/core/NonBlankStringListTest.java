/*
 * Checks NonBlankStringList: its add methods for varargs and collections skip null, empty and
 * whitespace values, and a list handed to it is written through.
 */
package ci.gouv.dgbf.extension.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class NonBlankStringListTest {

    @Test
    void add_keepsOnlyNonBlankValues() {
        // Both add forms drop null, "" and " ", keeping "a" then "b" in order.
        NonBlankStringList list = new NonBlankStringList().add("a", " ", null).add(Arrays.asList("b", "", null));
        assertEquals(List.of("a", "b"), list.list());
    }

    @Test
    void list_givenIsChangedInPlace() {
        // A mutable list is needed because additions go straight into it.
        List<String> given = new ArrayList<>(List.of("x"));
        NonBlankStringList list = new NonBlankStringList().list(given).add("y", " ");
        assertEquals(List.of("x", "y"), given);
        // clear empties the caller's list too, not a copy.
        list.clear();
        assertTrue(given.isEmpty());
    }
}
