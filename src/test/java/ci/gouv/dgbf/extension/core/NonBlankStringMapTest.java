/*
 * Checks NonBlankStringMap: values under a repeated name accumulate, entries with blank names or
 * only blank values are dropped, and filter reads a map handed to it live, giving null when
 * nothing valid remains.
 */
package ci.gouv.dgbf.extension.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class NonBlankStringMapTest {

    @Test
    void add_appendsRepeatedNamesAndSkipsBlankOnes() {
        Map<String, List<String>> other = new LinkedHashMap<>();
        other.put("c", List.of("3"));
        other.put(" ", List.of("4"));
        // Trace: b gets 1; a gets 2 ("  " dropped); b gets 5 appended; blank name skipped; d has
        // only a blank value; from other, c is kept and the blank name skipped.
        NonBlankStringMap map = new NonBlankStringMap().add("b", "1").add("a", List.of("2", " "))
                .add("b", "5").add(" ", "x").add("d", List.of(" ")).add(other);
        assertEquals("{b=[1, 5], a=[2], c=[3]}", map.filter().toString());
    }

    @Test
    void filter_keepsValidEntriesOfAGivenMap_nullWhenNoneOrCleared() {
        Map<String, List<String>> given = new LinkedHashMap<>();
        given.put("d", List.of(" "));
        given.put("e", List.of("4", " "));
        NonBlankStringMap map = new NonBlankStringMap().map(given);
        // filter drops d, whose values are all blank, but keeps e's list as given, blank " "
        // included.
        assertEquals(Map.of("e", List.of("4", " ")), map.filter());
        given.remove("e");
        // Removing e from the given map shows up in the next filter call, leaving nothing valid.
        assertNull(map.filter());
        assertNull(new NonBlankStringMap().filter());
        // clear also drops the given map, so filter is null.
        map.add("a", "1").clear();
        assertNull(map.filter());
    }
}
